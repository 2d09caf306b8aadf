/*
 * Dagger factory for the history package's MoviesViewModel, creating it from the Application in a
 * stored provider via get() or the static newInstance.
 */
package com.at.video.mine.ui.history;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MoviesViewModel_Factory implements Factory<MoviesViewModel> {
  private final Provider<Application> applicationProvider;

  public MoviesViewModel_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public MoviesViewModel get() {
    // Each get() reads the provider again and returns a newly constructed view model, so callers
    // get no shared instance from this factory.
    return newInstance(applicationProvider.get());
  }

  public static MoviesViewModel_Factory create(Provider<Application> applicationProvider) {
    return new MoviesViewModel_Factory(applicationProvider);
  }

  public static MoviesViewModel newInstance(Application application) {
    return new MoviesViewModel(application);
  }
}
