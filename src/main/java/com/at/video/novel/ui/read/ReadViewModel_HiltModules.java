/*
 * Registers ReadViewModel with Dagger by its fully qualified class name. BindsModule places the
 * view model in a ViewModel map under that name, and KeyModule adds the name to a string set.
 */
package com.at.video.novel.ui.read;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ReadViewModel_HiltModules {
  private ReadViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.at.video.novel.ui.read.ReadViewModel")
    public abstract ViewModel binds(ReadViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // The same text as the StringKey on binds, so the set and the map name one view model.
      return "com.at.video.novel.ui.read.ReadViewModel";
    }
  }
}
