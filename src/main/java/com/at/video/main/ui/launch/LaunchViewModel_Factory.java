/*
 * Builds LaunchViewModel instances for Dagger, reading the Application from its provider on each
 * get() call instead of at construction.
 */
package com.at.video.main.ui.launch;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LaunchViewModel_Factory implements Factory<LaunchViewModel> {
  private final Provider<Application> applicationProvider;

  public LaunchViewModel_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public LaunchViewModel get() {
    // Nothing is cached here, so each call yields a new LaunchViewModel.
    return newInstance(applicationProvider.get());
  }

  public static LaunchViewModel_Factory create(Provider<Application> applicationProvider) {
    return new LaunchViewModel_Factory(applicationProvider);
  }

  /**
   * Static path that skips the provider, for callers already holding an Application.
   */
  public static LaunchViewModel newInstance(Application application) {
    return new LaunchViewModel(application);
  }
}
