/*
 * Dagger modules that bind the history MoviesViewModel into a string-keyed ViewModel map and
 * contribute its qualified name to a string set.
 */
package com.at.video.mine.ui.history;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MoviesViewModel_HiltModules {
  private MoviesViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Because the key includes the history package, it does not collide with the collection
     * package's MoviesViewModel; keep it equal to the KeyModule literal.
     */
    @Binds
    @IntoMap
    @StringKey("com.at.video.mine.ui.history.MoviesViewModel")
    public abstract ViewModel binds(MoviesViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.at.video.mine.ui.history.MoviesViewModel";
    }
  }
}
