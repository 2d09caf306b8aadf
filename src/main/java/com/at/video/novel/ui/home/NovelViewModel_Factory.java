/*
 * Creates NovelViewModel instances from an Application provider given at construction.
 */
package com.at.video.novel.ui.home;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NovelViewModel_Factory implements Factory<NovelViewModel> {
  private final Provider<Application> applicationProvider;

  public NovelViewModel_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public NovelViewModel get() {
    // The provider is queried on each call, and a fresh view model is built every time.
    return newInstance(applicationProvider.get());
  }

  public static NovelViewModel_Factory create(Provider<Application> applicationProvider) {
    return new NovelViewModel_Factory(applicationProvider);
  }

  /**
   * Builds straight from an Application, for callers that skip the provider.
   */
  public static NovelViewModel newInstance(Application application) {
    return new NovelViewModel(application);
  }
}
