/*
 * Dagger factory that constructs a BackPasswordViewModel from the Application in a stored
 * provider, reachable through an instance's get() or the static newInstance.
 */
package com.at.video.mine.ui.password.back;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BackPasswordViewModel_Factory implements Factory<BackPasswordViewModel> {
  private final Provider<Application> applicationProvider;

  public BackPasswordViewModel_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public BackPasswordViewModel get() {
    // Nothing is cached: every get() pulls the Application from the provider and returns a
    // brand-new BackPasswordViewModel.
    return newInstance(applicationProvider.get());
  }

  public static BackPasswordViewModel_Factory create(Provider<Application> applicationProvider) {
    return new BackPasswordViewModel_Factory(applicationProvider);
  }

  public static BackPasswordViewModel newInstance(Application application) {
    return new BackPasswordViewModel(application);
  }
}
