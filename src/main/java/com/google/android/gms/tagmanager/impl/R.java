package com.google.android.gms.tagmanager.impl;

public final class R {
    private R() {
    }

    public static final class string {
        public static final int tagmanager_preview_dialog_button = 2131952253;
        public static final int tagmanager_preview_dialog_message = 2131952254;
        public static final int tagmanager_preview_dialog_title = 2131952255;

        private string() {
        }
    }
}
