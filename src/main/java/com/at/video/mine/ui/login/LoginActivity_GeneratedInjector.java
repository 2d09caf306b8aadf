/*
 * Declares the one method a component implements to inject a LoginActivity.
 */
package com.at.video.mine.ui.login;

public interface LoginActivity_GeneratedInjector {
  void injectLoginActivity(LoginActivity loginActivity);
}
