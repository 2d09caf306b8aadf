/*
 * Declares the one hook a Dagger component implements to inject ModifyPhoneActivity.
 */
package com.at.video.mine.ui.phone;

public interface ModifyPhoneActivity_GeneratedInjector {
  void injectModifyPhoneActivity(ModifyPhoneActivity modifyPhoneActivity);
}
