/*
 * Registers MostViewModel in two multibindings: BindsModule puts it in a ViewModel map under its
 * class-name key, and KeyModule adds the same name to a string set. Private constructors stop
 * instantiation.
 */
package com.at.video.home.ui.home.most;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

// MostViewModel的Hilt模块
public final class MostViewModel_HiltModules {
  private MostViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    // 以类名为键把MostViewModel绑定进ViewModel映射
    @Binds
    @IntoMap
    @StringKey("com.at.video.home.ui.home.most.MostViewModel")
    public abstract ViewModel binds(MostViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    // 把MostViewModel的类名提供进键集合
    @Provides
    @IntoSet
    public static String provide() {
      // Must stay identical to the StringKey in BindsModule.
      return "com.at.video.home.ui.home.most.MostViewModel";
    }
  }
}
