/*
 * Creates NovelOtherViewModel instances from an Application provider that is stored when the
 * factory is constructed.
 */
package com.at.video.novel.ui.other;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NovelOtherViewModel_Factory implements Factory<NovelOtherViewModel> {
  private final Provider<Application> applicationProvider;

  public NovelOtherViewModel_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public NovelOtherViewModel get() {
    // Asks the provider for the Application on every call and constructs a new view model each
    // time, with nothing cached.
    return newInstance(applicationProvider.get());
  }

  public static NovelOtherViewModel_Factory create(Provider<Application> applicationProvider) {
    return new NovelOtherViewModel_Factory(applicationProvider);
  }

  /**
   * Builds directly from a supplied Application, bypassing the provider.
   */
  public static NovelOtherViewModel newInstance(Application application) {
    return new NovelOtherViewModel(application);
  }
}
