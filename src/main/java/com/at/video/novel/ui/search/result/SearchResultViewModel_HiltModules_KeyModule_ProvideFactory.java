/*
 * Supplies the view model key string to Dagger by delegating to KeyModule.provide and rejecting a
 * null result.
 */
package com.at.video.novel.ui.search.result;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SearchResultViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SearchResultViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(SearchResultViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Java's lazy class initialization creates the single shared factory only when create first
   * runs.
   */
  private static final class InstanceHolder {
    private static final SearchResultViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SearchResultViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
