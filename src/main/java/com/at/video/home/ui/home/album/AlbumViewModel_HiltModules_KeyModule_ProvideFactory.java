/*
 * Supplies the AlbumViewModel key string as a Dagger Factory. Every path ends in
 * KeyModule.provide, and create always returns the one shared instance kept in InstanceHolder.
 */
package com.at.video.home.ui.home.album;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AlbumViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AlbumViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The holder class is initialized on first access, so the single instance is built lazily, and
    // only once.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws NullPointerException if provide ever returns null; with the
    // literal string it returns that value unchanged.
    return Preconditions.checkNotNullFromProvides(AlbumViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Kept in a nested class so the instance is created only when create is first called, not when
   * the outer class loads.
   */
  private static final class InstanceHolder {
    private static final AlbumViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AlbumViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
