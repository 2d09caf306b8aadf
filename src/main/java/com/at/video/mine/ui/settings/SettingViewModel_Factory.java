/*
 * Builds SettingViewModel instances for Dagger: each get call asks the stored provider for an
 * Application and passes it to newInstance, so every call yields a fresh view model.
 */
package com.at.video.mine.ui.settings;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingViewModel_Factory implements Factory<SettingViewModel> {
  private final Provider<Application> applicationProvider;

  public SettingViewModel_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SettingViewModel get() {
    return newInstance(applicationProvider.get());
  }

  public static SettingViewModel_Factory create(Provider<Application> applicationProvider) {
    return new SettingViewModel_Factory(applicationProvider);
  }

  /**
   * Static so code that already holds an Application can build the view model without a factory or
   * provider.
   */
  public static SettingViewModel newInstance(Application application) {
    return new SettingViewModel(application);
  }
}
