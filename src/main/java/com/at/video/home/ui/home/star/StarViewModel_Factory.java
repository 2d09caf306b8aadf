/*
 * Creates StarViewModel objects: get() takes the Application from the stored provider and gives it
 * to newInstance, and create() wraps a provider in a new factory.
 */
package com.at.video.home.ui.home.star;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

// 用于创建StarViewModel实例的工厂
public final class StarViewModel_Factory implements Factory<StarViewModel> {
  private final Provider<Application> applicationProvider;

  public StarViewModel_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public StarViewModel get() {
    // Nothing is cached, so each call returns a new view model.
    return newInstance(applicationProvider.get());
  }

  public static StarViewModel_Factory create(Provider<Application> applicationProvider) {
    return new StarViewModel_Factory(applicationProvider);
  }

  public static StarViewModel newInstance(Application application) {
    return new StarViewModel(application);
  }
}
