/*
 * Registers ConversationViewModel with Dagger in two ways: its instance goes into a map of
 * ViewModels under a string key, and the same string goes into a set of keys.
 */
package com.at.video.service.ui.service.conversation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ConversationViewModel_HiltModules {
  private ConversationViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.at.video.service.ui.service.conversation.ConversationViewModel")
    public abstract ViewModel binds(ConversationViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Matches the StringKey above, so the set entry and the map entry name the same view model.
      return "com.at.video.service.ui.service.conversation.ConversationViewModel";
    }
  }
}
