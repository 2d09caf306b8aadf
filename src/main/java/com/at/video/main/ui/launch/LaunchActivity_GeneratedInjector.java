/*
 * Declares one method that injects dependencies into a given LaunchActivity.
 */
package com.at.video.main.ui.launch;

public interface LaunchActivity_GeneratedInjector {
  void injectLaunchActivity(LaunchActivity launchActivity);
}
