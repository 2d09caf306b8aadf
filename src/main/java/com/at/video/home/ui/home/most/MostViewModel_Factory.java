/*
 * Creates MostViewModel objects: get() takes the Application from the stored provider and gives it
 * to newInstance, and create() wraps a provider in a new factory.
 */
package com.at.video.home.ui.home.most;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

// 用于创建MostViewModel实例的工厂
public final class MostViewModel_Factory implements Factory<MostViewModel> {
  private final Provider<Application> applicationProvider;

  public MostViewModel_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public MostViewModel get() {
    // Nothing is cached, so each call returns a new view model.
    return newInstance(applicationProvider.get());
  }

  public static MostViewModel_Factory create(Provider<Application> applicationProvider) {
    return new MostViewModel_Factory(applicationProvider);
  }

  public static MostViewModel newInstance(Application application) {
    return new MostViewModel(application);
  }
}
