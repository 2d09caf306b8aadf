/*
 * Creates SearchHistoryViewModel instances from an Application provider that is held from
 * construction.
 */
package com.at.video.novel.ui.search.history;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchHistoryViewModel_Factory implements Factory<SearchHistoryViewModel> {
  private final Provider<Application> applicationProvider;

  public SearchHistoryViewModel_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SearchHistoryViewModel get() {
    // Queries the provider on every call and builds a new view model each time, so no instance is
    // cached or shared between callers.
    return newInstance(applicationProvider.get());
  }

  public static SearchHistoryViewModel_Factory create(
      Provider<Application> applicationProvider) {
    return new SearchHistoryViewModel_Factory(applicationProvider);
  }

  /**
   * Builds directly from an Application already at hand, skipping the provider entirely.
   */
  public static SearchHistoryViewModel newInstance(Application application) {
    return new SearchHistoryViewModel(application);
  }
}
