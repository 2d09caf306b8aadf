/*
 * Builds ModifyPhoneViewModel instances for Dagger: get pulls an Application from the stored
 * provider on each call and passes it to newInstance, so every call yields a new view model.
 */
package com.at.video.mine.ui.phone;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ModifyPhoneViewModel_Factory implements Factory<ModifyPhoneViewModel> {
  private final Provider<Application> applicationProvider;

  public ModifyPhoneViewModel_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ModifyPhoneViewModel get() {
    return newInstance(applicationProvider.get());
  }

  public static ModifyPhoneViewModel_Factory create(Provider<Application> applicationProvider) {
    return new ModifyPhoneViewModel_Factory(applicationProvider);
  }

  /**
   * Static so code that already holds an Application can build the view model without a factory or
   * provider.
   */
  public static ModifyPhoneViewModel newInstance(Application application) {
    return new ModifyPhoneViewModel(application);
  }
}
