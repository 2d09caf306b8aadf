/*
 * Registers PlayerViewModel with Hilt's view model lookup. BindsModule puts the view model into a
 * map of ViewModel keyed by its fully qualified class name. KeyModule adds that same name string
 * to a set of strings, so both bindings carry an identical key.
 */
package com.at.video.player.ui.player;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class PlayerViewModel_HiltModules {
  private PlayerViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.at.video.player.ui.player.PlayerViewModel")
    public abstract ViewModel binds(PlayerViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.at.video.player.ui.player.PlayerViewModel";
    }
  }
}
