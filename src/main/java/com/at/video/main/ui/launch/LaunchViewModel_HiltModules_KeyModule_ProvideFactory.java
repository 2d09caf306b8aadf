/*
 * Exposes KeyModule's LaunchViewModel key string as a Factory, sharing one lazily created
 * instance.
 */
package com.at.video.main.ui.launch;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LaunchViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static LaunchViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the @Provides method returns null, so null never reaches
    // the String set.
    return Preconditions.checkNotNullFromProvides(LaunchViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * INSTANCE is built on first create() call, and JVM class initialization makes that setup happen
   * once.
   */
  private static final class InstanceHolder {
    private static final LaunchViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LaunchViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
