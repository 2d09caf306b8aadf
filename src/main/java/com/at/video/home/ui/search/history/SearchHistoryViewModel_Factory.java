/*
 * Creates SearchHistoryViewModel objects: get() fetches the Application from the stored provider
 * and passes it to newInstance, while create() wraps any given provider in a new factory.
 */
package com.at.video.home.ui.search.history;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

// 用于创建SearchHistoryViewModel实例的工厂
public final class SearchHistoryViewModel_Factory implements Factory<SearchHistoryViewModel> {
  private final Provider<Application> applicationProvider;

  public SearchHistoryViewModel_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SearchHistoryViewModel get() {
    // Nothing is cached, so every call to get() builds a separate view model instance.
    return newInstance(applicationProvider.get());
  }

  public static SearchHistoryViewModel_Factory create(Provider<Application> applicationProvider) {
    return new SearchHistoryViewModel_Factory(applicationProvider);
  }

  public static SearchHistoryViewModel newInstance(Application application) {
    return new SearchHistoryViewModel(application);
  }
}
