/*
 * Builds UserInfoViewModel instances for Dagger: each get call asks the stored provider for an
 * Application and passes it to newInstance, so every call yields a fresh view model.
 */
package com.at.video.mine.ui.userinfo;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserInfoViewModel_Factory implements Factory<UserInfoViewModel> {
  private final Provider<Application> applicationProvider;

  public UserInfoViewModel_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public UserInfoViewModel get() {
    return newInstance(applicationProvider.get());
  }

  public static UserInfoViewModel_Factory create(Provider<Application> applicationProvider) {
    return new UserInfoViewModel_Factory(applicationProvider);
  }

  /**
   * Static so code that already holds an Application can build the view model without a factory or
   * provider.
   */
  public static UserInfoViewModel newInstance(Application application) {
    return new UserInfoViewModel(application);
  }
}
