/*
 * Builds PlayerViewModel instances for Dagger. Each call to get() takes an Application from the
 * injected provider and passes it to newInstance, so every call constructs a new view model. The
 * static create() and newInstance() give the same construction without holding an instance.
 */
package com.at.video.player.ui.player;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlayerViewModel_Factory implements Factory<PlayerViewModel> {
  private final Provider<Application> applicationProvider;

  public PlayerViewModel_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public PlayerViewModel get() {
    return newInstance(applicationProvider.get());
  }

  public static PlayerViewModel_Factory create(Provider<Application> applicationProvider) {
    return new PlayerViewModel_Factory(applicationProvider);
  }

  public static PlayerViewModel newInstance(Application application) {
    return new PlayerViewModel(application);
  }
}
