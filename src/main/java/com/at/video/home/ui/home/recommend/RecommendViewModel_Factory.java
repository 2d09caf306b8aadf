/*
 * Creates RecommendViewModel objects: get() fetches the Application from the stored provider and
 * passes it to newInstance, and create() wraps any given provider in a new factory.
 */
package com.at.video.home.ui.home.recommend;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

// 用于创建RecommendViewModel实例的工厂
public final class RecommendViewModel_Factory implements Factory<RecommendViewModel> {
  private final Provider<Application> applicationProvider;

  public RecommendViewModel_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public RecommendViewModel get() {
    // Nothing is cached, so every call builds a separate view model instance.
    return newInstance(applicationProvider.get());
  }

  public static RecommendViewModel_Factory create(Provider<Application> applicationProvider) {
    return new RecommendViewModel_Factory(applicationProvider);
  }

  public static RecommendViewModel newInstance(Application application) {
    return new RecommendViewModel(application);
  }
}
