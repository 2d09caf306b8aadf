/*
 * Stateless Dagger factory returning the MineViewModel key string from KeyModule; both get() and
 * the static provide() route through a null check that throws on a null result.
 */
package com.at.video.mine.ui.mine;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MineViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MineViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(MineViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Loaded only when create() is first called, giving a single lazily built INSTANCE with no
   * explicit synchronisation.
   */
  private static final class InstanceHolder {
    private static final MineViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MineViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
