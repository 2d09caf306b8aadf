/*
 * Registers HomeViewModel with Dagger multibindings in two ways: KeyModule adds its fully
 * qualified class name to a set of strings, and BindsModule puts HomeViewModel into a ViewModel
 * map under that same string.
 */
package com.at.video.home.ui.home;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class HomeViewModel_HiltModules {
  private HomeViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This string must match the StringKey below so the set entry and the map key refer to the
      // same ViewModel.
      return "com.at.video.home.ui.home.HomeViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.at.video.home.ui.home.HomeViewModel")
    public abstract ViewModel binds(HomeViewModel vm);
  }
}
