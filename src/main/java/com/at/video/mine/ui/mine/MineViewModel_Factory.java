/*
 * Dagger factory that creates a MineViewModel from the Application held by a stored provider,
 * through get() or the static newInstance.
 */
package com.at.video.mine.ui.mine;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MineViewModel_Factory implements Factory<MineViewModel> {
  private final Provider<Application> applicationProvider;

  public MineViewModel_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public MineViewModel get() {
    // The provider is consulted on each get(), and each call yields a separate MineViewModel
    // instance.
    return newInstance(applicationProvider.get());
  }

  public static MineViewModel_Factory create(Provider<Application> applicationProvider) {
    return new MineViewModel_Factory(applicationProvider);
  }

  public static MineViewModel newInstance(Application application) {
    return new MineViewModel(application);
  }
}
