/*
 * Builds SearchResultViewModel instances for Dagger from an Application provider, and holds no
 * other state.
 */
package com.at.video.home.ui.search.result;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SearchResultViewModel_Factory implements Factory<SearchResultViewModel> {
  private final Provider<Application> applicationProvider;

  public SearchResultViewModel_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SearchResultViewModel get() {
    // The provider is read on every call, so each get returns a new view model.
    return newInstance(applicationProvider.get());
  }

  // create wraps a provider in a factory, while newInstance builds the model directly from an
  // Application.
  public static SearchResultViewModel_Factory create(Provider<Application> applicationProvider) {
    return new SearchResultViewModel_Factory(applicationProvider);
  }

  public static SearchResultViewModel newInstance(Application application) {
    return new SearchResultViewModel(application);
  }
}
