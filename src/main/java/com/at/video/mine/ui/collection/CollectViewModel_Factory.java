/*
 * Dagger factory that builds a CollectViewModel from the Application held by a stored provider,
 * either through an instance's get() or directly through the static newInstance.
 */
package com.at.video.mine.ui.collection;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CollectViewModel_Factory implements Factory<CollectViewModel> {
  private final Provider<Application> applicationProvider;

  public CollectViewModel_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public CollectViewModel get() {
    // The provider is asked only here, on every call, and each call returns a new CollectViewModel
    // rather than a cached one.
    return newInstance(applicationProvider.get());
  }

  public static CollectViewModel_Factory create(Provider<Application> applicationProvider) {
    return new CollectViewModel_Factory(applicationProvider);
  }

  public static CollectViewModel newInstance(Application application) {
    return new CollectViewModel(application);
  }
}
