/*
 * Two Dagger modules register LaunchViewModel: BindsModule puts it into a String-keyed ViewModel
 * map, and KeyModule adds a key string to a String set.
 */
package com.at.video.main.ui.launch;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class LaunchViewModel_HiltModules {
  /**
   * Only the nested modules are used, so this class is never instantiated.
   */
  private LaunchViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.at.video.main.ui.launch.LaunchViewModel")
    public abstract ViewModel binds(LaunchViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This string is kept equal to the StringKey above, so the set entry and the map key are one
      // value.
      return "com.at.video.main.ui.launch.LaunchViewModel";
    }
  }
}
