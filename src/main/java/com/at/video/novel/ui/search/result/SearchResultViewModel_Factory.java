/*
 * Builds SearchResultViewModel instances for Dagger by reading the Application from the held
 * provider on every get call, so each call yields a new view model.
 */
package com.at.video.novel.ui.search.result;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchResultViewModel_Factory implements Factory<SearchResultViewModel> {
  private final Provider<Application> applicationProvider;

  public SearchResultViewModel_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SearchResultViewModel get() {
    return newInstance(applicationProvider.get());
  }

  public static SearchResultViewModel_Factory create(Provider<Application> applicationProvider) {
    return new SearchResultViewModel_Factory(applicationProvider);
  }

  /**
   * Static path for callers that already hold the Application, skipping the provider.
   */
  public static SearchResultViewModel newInstance(Application application) {
    return new SearchResultViewModel(application);
  }
}
