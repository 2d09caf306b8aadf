/*
 * Declares the one hook a Dagger component implements to inject UserInfoActivity.
 */
package com.at.video.mine.ui.userinfo;

public interface UserInfoActivity_GeneratedInjector {
  void injectUserInfoActivity(UserInfoActivity userInfoActivity);
}
