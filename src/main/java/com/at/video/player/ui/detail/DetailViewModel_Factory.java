/*
 * Dagger factory for DetailViewModel. get() takes an Application from the provider on every call
 * and builds a new DetailViewModel each time. create wraps a provider, and newInstance builds
 * directly from a given Application.
 */
package com.at.video.player.ui.detail;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DetailViewModel_Factory implements Factory<DetailViewModel> {
  private final Provider<Application> applicationProvider;

  public DetailViewModel_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public DetailViewModel get() {
    return newInstance(applicationProvider.get());
  }

  public static DetailViewModel_Factory create(Provider<Application> applicationProvider) {
    return new DetailViewModel_Factory(applicationProvider);
  }

  public static DetailViewModel newInstance(Application application) {
    return new DetailViewModel(application);
  }
}
