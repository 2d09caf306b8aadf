/*
 * Registers MainViewModel with Dagger: BindsModule binds it into a ViewModel map under a string
 * key, and KeyModule contributes a string to a String set.
 */
package com.at.video.main.ui.main;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MainViewModel_HiltModules {
  private MainViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.at.video.main.ui.main.MainViewModel")
    public abstract ViewModel binds(MainViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Same text as the StringKey on binds; changing one without the other splits the map key
      // from the set entry.
      return "com.at.video.main.ui.main.MainViewModel";
    }
  }
}
