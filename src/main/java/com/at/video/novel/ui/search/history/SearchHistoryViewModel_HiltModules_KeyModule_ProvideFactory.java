/*
 * Supplies the SearchHistoryViewModel key string to Dagger through one shared factory object. Both
 * get and provide return KeyModule.provide's string after checkNotNullFromProvides rejects a null
 * result.
 */
package com.at.video.novel.ui.search.history;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SearchHistoryViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SearchHistoryViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(SearchHistoryViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class is initialized on first access, so the shared instance is created only when
   * create is first called.
   */
  private static final class InstanceHolder {
    private static final SearchHistoryViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SearchHistoryViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
