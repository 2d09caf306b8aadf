/*
 * Creates NovelDetailViewModel instances from an Application provider that is held from
 * construction onward.
 */
package com.at.video.novel.ui.detail;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NovelDetailViewModel_Factory implements Factory<NovelDetailViewModel> {
  private final Provider<Application> applicationProvider;

  public NovelDetailViewModel_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public NovelDetailViewModel get() {
    // Reads the provider on every call and builds a new view model each time, so no instance is
    // cached or shared between calls.
    return newInstance(applicationProvider.get());
  }

  public static NovelDetailViewModel_Factory create(Provider<Application> applicationProvider) {
    return new NovelDetailViewModel_Factory(applicationProvider);
  }

  /**
   * Builds directly from an Application already at hand, without going through the provider.
   */
  public static NovelDetailViewModel newInstance(Application application) {
    return new NovelDetailViewModel(application);
  }
}
