/*
 * Registers DynamicViewModel in two multibindings: BindsModule adds it to a ViewModel map under
 * its class-name key, and KeyModule adds that same name to a string set. Private constructors keep
 * these holders from being instantiated.
 */
package com.at.video.home.ui.home.dynamic;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

// DynamicViewModel的Hilt模块
public final class DynamicViewModel_HiltModules {
  private DynamicViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    // 以类名为键把DynamicViewModel绑定进ViewModel映射
    @Binds
    @IntoMap
    @StringKey("com.at.video.home.ui.home.dynamic.DynamicViewModel")
    public abstract ViewModel binds(DynamicViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    // 把DynamicViewModel的类名提供进键集合
    @Provides
    @IntoSet
    public static String provide() {
      // Keep this identical to the StringKey in BindsModule when renaming.
      return "com.at.video.home.ui.home.dynamic.DynamicViewModel";
    }
  }
}
