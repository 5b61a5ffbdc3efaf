// Stand-in for DraggableView's listener (com.github.hyuwah:DraggableView), which the registry does not serve.
package io.github.hyuwah.draggableviewlib;

import android.view.View;

/**
 * Told when a dragged view has moved and when it is long-pressed.
 */
public interface DraggableListener {
    void onPositionChanged(View view);

    void onLongPress(View view);
}
