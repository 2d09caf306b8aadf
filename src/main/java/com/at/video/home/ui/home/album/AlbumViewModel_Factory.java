/*
 * Builds AlbumViewModel instances from a Provider of Application. create wraps the provider, get
 * pulls the Application and hands it to newInstance, which calls the constructor directly.
 */
package com.at.video.home.ui.home.album;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AlbumViewModel_Factory implements Factory<AlbumViewModel> {
  private final Provider<Application> applicationProvider;

  public AlbumViewModel_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AlbumViewModel get() {
    // Each get call reads the provider again and constructs a new AlbumViewModel, so instances are
    // never reused here.
    return newInstance(applicationProvider.get());
  }

  public static AlbumViewModel_Factory create(Provider<Application> applicationProvider) {
    return new AlbumViewModel_Factory(applicationProvider);
  }

  /**
   * Usable without a factory object when the Application is already in hand.
   */
  public static AlbumViewModel newInstance(Application application) {
    return new AlbumViewModel(application);
  }
}
