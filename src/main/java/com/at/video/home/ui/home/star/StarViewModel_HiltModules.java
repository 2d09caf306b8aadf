/*
 * Registers StarViewModel in two multibindings: BindsModule puts it in a ViewModel map under its
 * class-name key, and KeyModule adds the same name to a string set. Private constructors stop
 * instantiation.
 */
package com.at.video.home.ui.home.star;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

// StarViewModel的Hilt模块
public final class StarViewModel_HiltModules {
  private StarViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    // 以类名为键把StarViewModel绑定进ViewModel映射
    @Binds
    @IntoMap
    @StringKey("com.at.video.home.ui.home.star.StarViewModel")
    public abstract ViewModel binds(StarViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    // 把StarViewModel的类名提供进键集合
    @Provides
    @IntoSet
    public static String provide() {
      // Must stay identical to the StringKey in BindsModule.
      return "com.at.video.home.ui.home.star.StarViewModel";
    }
  }
}
