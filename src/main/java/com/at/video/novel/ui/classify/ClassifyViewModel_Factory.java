/*
 * Dagger factory that builds a ClassifyViewModel from an Application provider. get asks the
 * provider for the Application on every call and passes it to newInstance, so each call yields a
 * new ViewModel. create wraps a provider in a new factory.
 */
package com.at.video.novel.ui.classify;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ClassifyViewModel_Factory implements Factory<ClassifyViewModel> {
  private final Provider<Application> applicationProvider;

  public ClassifyViewModel_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ClassifyViewModel get() {
    // The Application is resolved at call time, not when the factory is built, so the provider is
    // consulted on each get.
    return newInstance(applicationProvider.get());
  }

  public static ClassifyViewModel_Factory create(Provider<Application> applicationProvider) {
    return new ClassifyViewModel_Factory(applicationProvider);
  }

  // Constructs the ViewModel directly from an Application already in hand, without going through a
  // provider.
  public static ClassifyViewModel newInstance(Application application) {
    return new ClassifyViewModel(application);
  }
}
