/*
 * Registers SearchResultViewModel with Dagger under its fully qualified class name in two ways:
 * BindsModule puts the view model into a ViewModel map under that string, and KeyModule adds the
 * same string to a string set.
 */
package com.at.video.home.ui.search.result;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SearchResultViewModel_HiltModules {
  private SearchResultViewModel_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    /**
     * This key and the string in KeyModule are written out separately, so renaming one without the
     * other leaves the map entry and the set entry out of step.
     */
    @Binds
    @IntoMap
    @StringKey("com.at.video.home.ui.search.result.SearchResultViewModel")
    public abstract ViewModel binds(SearchResultViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoSet
    public static String provide() {
      return "com.at.video.home.ui.search.result.SearchResultViewModel";
    }
  }
}
