/*
 * Creates DynamicViewModel objects: get() fetches the Application from the stored provider and
 * passes it to newInstance, and create() wraps a provider in a new factory.
 */
package com.at.video.home.ui.home.dynamic;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

// 用于创建DynamicViewModel实例的工厂
public final class DynamicViewModel_Factory implements Factory<DynamicViewModel> {
  private final Provider<Application> applicationProvider;

  public DynamicViewModel_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public DynamicViewModel get() {
    // Nothing is cached here, so each call yields a separate view model.
    return newInstance(applicationProvider.get());
  }

  public static DynamicViewModel_Factory create(Provider<Application> applicationProvider) {
    return new DynamicViewModel_Factory(applicationProvider);
  }

  public static DynamicViewModel newInstance(Application application) {
    return new DynamicViewModel(application);
  }
}
