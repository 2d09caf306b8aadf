/*
 * Registers UserInfoViewModel with Dagger multibindings: BindsModule adds it to a String-keyed map
 * of ViewModel bindings, and KeyModule contributes the same key string to a set of strings.
 */
package com.at.video.mine.ui.userinfo;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class UserInfoViewModel_HiltModules {
  /**
   * The private constructor means the class only groups the two nested modules and is never
   * instantiated.
   */
  private UserInfoViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key must stay identical to the string KeyModule.provide returns, since both name the
     * same view model.
     */
    @Binds
    @IntoMap
    @StringKey("com.at.video.mine.ui.userinfo.UserInfoViewModel")
    public abstract ViewModel binds(UserInfoViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.at.video.mine.ui.userinfo.UserInfoViewModel";
    }
  }
}
