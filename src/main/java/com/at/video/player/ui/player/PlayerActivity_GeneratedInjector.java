/*
 * Declares one method that injects dependencies into a given PlayerActivity.
 */
package com.at.video.player.ui.player;

public interface PlayerActivity_GeneratedInjector {
  void injectPlayerActivity(PlayerActivity playerActivity);
}
