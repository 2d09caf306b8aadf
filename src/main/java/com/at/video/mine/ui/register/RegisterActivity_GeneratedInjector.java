/*
 * Declares the one hook a Dagger component implements to inject RegisterActivity.
 */
package com.at.video.mine.ui.register;

public interface RegisterActivity_GeneratedInjector {
  void injectRegisterActivity(RegisterActivity registerActivity);
}
