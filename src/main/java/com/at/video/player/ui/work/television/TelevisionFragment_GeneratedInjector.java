/*
 * Declares one method that injects dependencies into a given TelevisionFragment.
 */
package com.at.video.player.ui.work.television;

public interface TelevisionFragment_GeneratedInjector {
  void injectTelevisionFragment(TelevisionFragment televisionFragment);
}
