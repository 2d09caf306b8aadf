package com.at.video.game;

import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;

public final class R {
    private R() {
    }

    public static final class drawable {
        @DrawableRes
        public static final int game_top_bg = 2131230909;

        private drawable() {
        }
    }

    public static final class id {
        @IdRes
        public static final int ad_root = 2131296336;

        @IdRes
        public static final int div_ad = 2131296475;

        @IdRes
        public static final int div_image = 2131296482;

        @IdRes
        public static final int msv_view = 2131296756;

        @IdRes
        public static final int rv_list = 2131296889;

        @IdRes
        public static final int srl_refresh = 2131296989;

        @IdRes
        public static final int tv_content = 2131297149;

        private id() {
        }
    }

    public static final class layout {
        @LayoutRes
        public static final int game_ad_image_view = 2131492969;

        @LayoutRes
        public static final int game_ad_text_view = 2131492970;

        @LayoutRes
        public static final int game_fragment = 2131492971;

        @LayoutRes
        public static final int game_item_game = 2131492972;

        private layout() {
        }
    }
}
