/*
 * Supplies the NovelOtherViewModel key string to Dagger through a single shared factory. Both get
 * and provide return KeyModule.provide's string, passed through checkNotNullFromProvides so that a
 * null result is rejected.
 */
package com.at.video.novel.ui.other;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NovelOtherViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static NovelOtherViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(NovelOtherViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Initialized on first access, so the shared instance exists only once create has been called.
   */
  private static final class InstanceHolder {
    private static final NovelOtherViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NovelOtherViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
