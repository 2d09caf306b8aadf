package com.at.video.export.home;

public final class R {
    private R() {
    }
}
