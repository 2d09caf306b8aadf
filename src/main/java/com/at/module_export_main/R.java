package com.at.module_export_main;

public final class R {
    private R() {
    }
}
