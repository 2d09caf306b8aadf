/*
 * Creates ConversationViewModel instances for Dagger from a Provider of Application.
 */
package com.at.video.service.ui.service.conversation;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ConversationViewModel_Factory implements Factory<ConversationViewModel> {
  private final Provider<Application> applicationProvider;

  public ConversationViewModel_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ConversationViewModel get() {
    // The Application is fetched from the provider on every get(), and each call returns a new
    // view model, never a cached one.
    return newInstance(applicationProvider.get());
  }

  public static ConversationViewModel_Factory create(
      Provider<Application> applicationProvider) {
    return new ConversationViewModel_Factory(applicationProvider);
  }

  // Lets callers that already hold an Application skip the provider.
  public static ConversationViewModel newInstance(Application application) {
    return new ConversationViewModel(application);
  }
}
