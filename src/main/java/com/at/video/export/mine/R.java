package com.at.video.export.mine;

public final class R {
    private R() {
    }
}
