/*
 * Declares the one method a component implements to inject a BackPasswordActivity.
 */
package com.at.video.mine.ui.password.back;

public interface BackPasswordActivity_GeneratedInjector {
  void injectBackPasswordActivity(BackPasswordActivity backPasswordActivity);
}
