/*
 * Registers SearchResultViewModel with Hilt through two Dagger modules: one binds it into a view
 * model map, the other adds its class name to a key set.
 */
package com.at.video.novel.ui.search.result;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SearchResultViewModel_HiltModules {
  private SearchResultViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This StringKey and the string KeyModule returns are the same text; changing one without the
     * other leaves the map and key set out of step.
     */
    @Binds
    @IntoMap
    @StringKey("com.at.video.novel.ui.search.result.SearchResultViewModel")
    public abstract ViewModel binds(SearchResultViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.at.video.novel.ui.search.result.SearchResultViewModel";
    }
  }
}
