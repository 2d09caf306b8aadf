/*
 * Turns KeyModule's string into a Dagger Factory whose get and static provide both call
 * KeyModule.provide and throw if it returns null.
 */
package com.at.video.home.ui.search.result;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SearchResultViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  // Every call returns the same shared instance.
  public static SearchResultViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(SearchResultViewModel_HiltModules.KeyModule.provide());
  }

  // The JVM initializes this holder once, on the first call to create, so the shared instance is
  // not built until then.
  private static final class InstanceHolder {
    private static final SearchResultViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SearchResultViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
