/*
 * Dagger factory that builds UpdateViewModel from the Application. get fetches the Application
 * from its provider on every call and passes it to newInstance, so each call returns a new view
 * model; create builds the factory itself.
 */
package com.at.video.update.dialog;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UpdateViewModel_Factory implements Factory<UpdateViewModel> {
  private final Provider<Application> applicationProvider;

  public UpdateViewModel_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public UpdateViewModel get() {
    return newInstance(applicationProvider.get());
  }

  public static UpdateViewModel_Factory create(Provider<Application> applicationProvider) {
    return new UpdateViewModel_Factory(applicationProvider);
  }

  public static UpdateViewModel newInstance(Application application) {
    return new UpdateViewModel(application);
  }
}
