package com.at.video.export.game;

public final class R {
    private R() {
    }
}
