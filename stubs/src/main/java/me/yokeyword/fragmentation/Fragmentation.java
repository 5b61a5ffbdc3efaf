// Stand-in for Fragmentation (me.yokeyword:fragmentationx), which the registry does not serve.
package me.yokeyword.fragmentation;

import me.yokeyword.fragmentation.helper.ExceptionHandler;

/**
 * Global settings. This stand-in never shows a stack view, so only the exception handler has an
 * effect: transaction exceptions go to it, and without one they are thrown.
 */
public class Fragmentation {

    public static final int NONE = 0;

    private static volatile Fragmentation sInstance;

    private final ExceptionHandler handler;

    private Fragmentation(FragmentationBuilder builder) {
        handler = builder.handler;
    }

    public static FragmentationBuilder builder() {
        return new FragmentationBuilder();
    }

    static void handleException(RuntimeException e) {
        Fragmentation fragmentation = sInstance;
        if (fragmentation == null || fragmentation.handler == null) {
            throw e;
        }
        fragmentation.handler.onException(e);
    }

    public static class FragmentationBuilder {
        private ExceptionHandler handler;

        /** Accepted for NONE; no stack view exists here. */
        public FragmentationBuilder stackViewMode(int mode) {
            return this;
        }

        public FragmentationBuilder debug(boolean debug) {
            return this;
        }

        public FragmentationBuilder handleException(ExceptionHandler handler) {
            this.handler = handler;
            return this;
        }

        public Fragmentation install() {
            sInstance = new Fragmentation(this);
            return sInstance;
        }
    }
}
