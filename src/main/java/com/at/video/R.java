package com.at.video;

public final class R {
    private R() {
    }

    public static final class drawable {
        public static final int vector_drawable_shaixuan = 2131231477;

        private drawable() {
        }
    }

    public static final class string {
        public static final int app_name = 2131820591;

        private string() {
        }
    }
}
