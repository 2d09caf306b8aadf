/*
 * Two Dagger modules register ClassifyViewModel under its fully qualified class name. BindsModule
 * adds the injected instance to a ViewModel map under that string key. KeyModule adds the same
 * string to a set of strings. The outer class only groups the modules.
 */
package com.at.video.novel.ui.classify;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ClassifyViewModel_HiltModules {
  private ClassifyViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Keep this key identical to the string KeyModule.provide returns, since both identify this
     * ViewModel by name.
     */
    @Binds
    @IntoMap
    @StringKey("com.at.video.novel.ui.classify.ClassifyViewModel")
    public abstract ViewModel binds(ClassifyViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.at.video.novel.ui.classify.ClassifyViewModel";
    }
  }
}
