// Stand-in for Fragmentation's ExceptionHandler (me.yokeyword:fragmentationx), which the registry does not serve.
package me.yokeyword.fragmentation.helper;

import androidx.annotation.NonNull;

/**
 * Receives the exceptions of fragment transactions instead of letting them crash the app.
 */
public interface ExceptionHandler {
    void onException(@NonNull Exception e);
}
