/*
 * Dagger factory for the string that KeyModule contributes. It holds no state, so create always
 * returns one shared instance kept in a nested holder class. get and the static provide both
 * return the module's string.
 */
package com.at.video.novel.ui.classify;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ClassifyViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ClassifyViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the @Provides method returns null, so get never hands out
    // a null key.
    return Preconditions.checkNotNullFromProvides(ClassifyViewModel_HiltModules.KeyModule.provide());
  }

  // The holder class is initialized on the first create call, and JVM class initialization runs
  // only once, so every create returns the same INSTANCE.
  private static final class InstanceHolder {
    private static final ClassifyViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ClassifyViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
