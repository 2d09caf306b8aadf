/*
 * Two Hilt modules that register DetailViewModel. BindsModule puts it into a ViewModel map keyed
 * by its fully qualified class name. KeyModule adds that same name to a string set. The two string
 * literals are identical.
 */
package com.at.video.player.ui.detail;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class DetailViewModel_HiltModules {
  private DetailViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.at.video.player.ui.detail.DetailViewModel")
    public abstract ViewModel binds(DetailViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.at.video.player.ui.detail.DetailViewModel";
    }
  }
}
