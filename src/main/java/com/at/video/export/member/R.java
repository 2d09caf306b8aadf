package com.at.video.export.member;

public final class R {
    private R() {
    }
}
