/*
 * Declares the one hook a Dagger component implements to inject SettingsActivity.
 */
package com.at.video.mine.ui.settings;

public interface SettingsActivity_GeneratedInjector {
  void injectSettingsActivity(SettingsActivity settingsActivity);
}
