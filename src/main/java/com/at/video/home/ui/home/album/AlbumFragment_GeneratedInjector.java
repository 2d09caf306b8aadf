/*
 * Declares one method taking an AlbumFragment, through which an implementing component fills that
 * fragment's injected members.
 */
package com.at.video.home.ui.home.album;

public interface AlbumFragment_GeneratedInjector {
  void injectAlbumFragment(AlbumFragment albumFragment);
}
