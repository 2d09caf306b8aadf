/*
 * Dagger modules that register UpdateViewModel for lookup by name. BindsModule puts the injected
 * view model into a map keyed by the class's fully qualified name, and KeyModule adds that same
 * string to a set. The two strings must stay identical for the key to match the map entry.
 */
package com.at.video.update.dialog;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class UpdateViewModel_HiltModules {
  private UpdateViewModel_HiltModules() {
  }

  @dagger.Module
  @SuppressWarnings("deprecation")
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.at.video.update.dialog.UpdateViewModel")
    public abstract ViewModel binds(UpdateViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @SuppressWarnings("deprecation")
    public static String provide() {
      return "com.at.video.update.dialog.UpdateViewModel";    }
  }
}
