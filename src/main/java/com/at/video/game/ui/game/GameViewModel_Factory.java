/*
 * Supplies GameViewModel instances for dependency injection: get pulls an Application from the
 * stored provider on each call and hands it to newInstance, which calls the constructor.
 */
package com.at.video.game.ui.game;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GameViewModel_Factory implements Factory<GameViewModel> {
    private final Provider<Application> applicationProvider;

    public GameViewModel_Factory(Provider<Application> applicationProvider) {
        this.applicationProvider = applicationProvider;
    }

    @Override
    public GameViewModel get() {
        // A fresh view model is built on every get; nothing is cached here.
        return newInstance(applicationProvider.get());
    }

    public static GameViewModel_Factory create(Provider<Application> applicationProvider) {
        return new GameViewModel_Factory(applicationProvider);
    }

    public static GameViewModel newInstance(Application application) {
        return new GameViewModel(application);
    }
}
