/*
 * Returns the StarViewModel key string from KeyModule, null-checked, through both get() and the
 * static provide().
 */
package com.at.video.home.ui.home.star;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

// 提供KeyModule中StarViewModel的键
public final class StarViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static StarViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(StarViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Holder idiom: the shared instance is built once, on the first create() call.
   */
  private static final class InstanceHolder {
    private static final StarViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new StarViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
