/*
 * Builds TelevisionViewModel instances for Dagger. Each call to get() takes an Application from
 * the injected provider and hands it to newInstance, so every call constructs a new view model.
 * The static create() and newInstance() give the same construction without keeping a factory
 * instance.
 */
package com.at.video.player.ui.work.television;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TelevisionViewModel_Factory implements Factory<TelevisionViewModel> {
  private final Provider<Application> applicationProvider;

  public TelevisionViewModel_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public TelevisionViewModel get() {
    return newInstance(applicationProvider.get());
  }

  public static TelevisionViewModel_Factory create(Provider<Application> applicationProvider) {
    return new TelevisionViewModel_Factory(applicationProvider);
  }

  public static TelevisionViewModel newInstance(Application application) {
    return new TelevisionViewModel(application);
  }
}
