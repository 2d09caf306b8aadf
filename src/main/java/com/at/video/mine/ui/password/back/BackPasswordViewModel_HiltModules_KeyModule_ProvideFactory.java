/*
 * Stateless Dagger factory for the BackPasswordViewModel key string; get() delegates to the static
 * provide(), which null-checks the KeyModule result and throws if it is null.
 */
package com.at.video.mine.ui.password.back;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BackPasswordViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static BackPasswordViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(BackPasswordViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The nested holder defers building INSTANCE until create() first touches it, so one shared
   * factory exists without locking.
   */
  private static final class InstanceHolder {
    private static final BackPasswordViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BackPasswordViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
