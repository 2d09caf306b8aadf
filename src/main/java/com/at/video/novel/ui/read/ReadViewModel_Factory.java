/*
 * Creates ReadViewModel instances from an Application provider kept since construction.
 */
package com.at.video.novel.ui.read;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReadViewModel_Factory implements Factory<ReadViewModel> {
  private final Provider<Application> applicationProvider;

  public ReadViewModel_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ReadViewModel get() {
    // Each call fetches the Application from the provider and builds a new view model, so
    // instances are never reused.
    return newInstance(applicationProvider.get());
  }

  public static ReadViewModel_Factory create(Provider<Application> applicationProvider) {
    return new ReadViewModel_Factory(applicationProvider);
  }

  /**
   * Builds straight from an Application that is already available, without the provider.
   */
  public static ReadViewModel newInstance(Application application) {
    return new ReadViewModel(application);
  }
}
