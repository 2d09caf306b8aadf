/*
 * Dagger modules that add LoginViewModel to a string-keyed ViewModel map and its fully qualified
 * name to a string set, both under one identical key.
 */
package com.at.video.mine.ui.login;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class LoginViewModel_HiltModules {
  private LoginViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key and the string KeyModule.provide returns are the same literal; renaming or
     * moving the class means updating both.
     */
    @Binds
    @IntoMap
    @StringKey("com.at.video.mine.ui.login.LoginViewModel")
    public abstract ViewModel binds(LoginViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.at.video.mine.ui.login.LoginViewModel";
    }
  }
}
