/*
 * Registers GameViewModel with Hilt's view model lookup in two parts: BindsModule maps the
 * class-name key to the GameViewModel binding in the view model component, and KeyModule adds the
 * same key to a string set in the activity-retained component.
 */
package com.at.video.game.ui.game;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.internal.DaggerGenerated;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

@DaggerGenerated
public final class GameViewModel_HiltModules {
    @Module
    @InstallIn(ViewModelComponent.class)
    public abstract static class BindsModule {
        private BindsModule() {
        }

        @Binds
        @IntoMap
        @StringKey("com.at.video.game.ui.game.GameViewModel")
        public abstract ViewModel binds(GameViewModel vm);
    }

    @Module
    @InstallIn(ActivityRetainedComponent.class)
    public static final class KeyModule {
        private KeyModule() {
        }

        /**
         * This string must match the StringKey on binds so the set entry and the map entry refer
         * to the same view model.
         */
        @Provides
        @IntoSet
        public static String provide() {
            return "com.at.video.game.ui.game.GameViewModel";
        }
    }

    private GameViewModel_HiltModules() {
    }
}
