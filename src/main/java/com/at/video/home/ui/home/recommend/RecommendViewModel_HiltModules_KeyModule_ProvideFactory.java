/*
 * Returns the RecommendViewModel key string from KeyModule, checked against null, through both
 * get() and the static provide().
 */
package com.at.video.home.ui.home.recommend;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

// 提供KeyModule中RecommendViewModel的键
public final class RecommendViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static RecommendViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // A null from the module would throw NullPointerException here.
    return Preconditions.checkNotNullFromProvides(RecommendViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Holder idiom: the one shared instance is created lazily, on the first create() call.
   */
  private static final class InstanceHolder {
    private static final RecommendViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RecommendViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
