/*
 * Registers AlbumViewModel with Dagger multibindings: KeyModule adds its fully qualified class
 * name to a string set, and BindsModule places AlbumViewModel into a ViewModel map under the
 * identical string key.
 */
package com.at.video.home.ui.home.album;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AlbumViewModel_HiltModules {
  private AlbumViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must stay equal to the StringKey on binds so the key set and map keys line up.
      return "com.at.video.home.ui.home.album.AlbumViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.at.video.home.ui.home.album.AlbumViewModel")
    public abstract ViewModel binds(AlbumViewModel vm);
  }
}
