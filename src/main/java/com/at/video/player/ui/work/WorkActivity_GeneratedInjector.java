/*
 * Declares one method that injects dependencies into a given WorkActivity.
 */
package com.at.video.player.ui.work;

public interface WorkActivity_GeneratedInjector {
  void injectWorkActivity(WorkActivity workActivity);
}
