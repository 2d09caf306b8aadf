/*
 * Builds RegisterViewModel instances for Dagger: each get call asks the stored provider for an
 * Application and passes it to newInstance, so every call yields a fresh view model.
 */
package com.at.video.mine.ui.register;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegisterViewModel_Factory implements Factory<RegisterViewModel> {
  private final Provider<Application> applicationProvider;

  public RegisterViewModel_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public RegisterViewModel get() {
    return newInstance(applicationProvider.get());
  }

  public static RegisterViewModel_Factory create(Provider<Application> applicationProvider) {
    return new RegisterViewModel_Factory(applicationProvider);
  }

  /**
   * Static so code that already holds an Application can build the view model without a factory or
   * provider.
   */
  public static RegisterViewModel newInstance(Application application) {
    return new RegisterViewModel(application);
  }
}
