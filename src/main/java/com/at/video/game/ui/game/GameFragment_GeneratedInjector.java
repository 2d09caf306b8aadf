/*
 * Declares the hook through which Hilt's fragment component injects members into a GameFragment.
 */
package com.at.video.game.ui.game;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
        topLevelClass = GameFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface GameFragment_GeneratedInjector {
    void injectGameFragment(GameFragment gameFragment);
}
