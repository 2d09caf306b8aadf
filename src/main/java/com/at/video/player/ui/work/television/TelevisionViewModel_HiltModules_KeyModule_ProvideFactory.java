/*
 * Supplies the TelevisionViewModel key string from KeyModule.provide, passed through Dagger's null
 * check for provides methods. The factory keeps no state, so create() always returns one shared
 * instance that the holder class builds on first access.
 */
package com.at.video.player.ui.work.television;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TelevisionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static TelevisionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(TelevisionViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final TelevisionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TelevisionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
