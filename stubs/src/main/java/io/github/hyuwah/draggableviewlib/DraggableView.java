// Stand-in for DraggableView (com.github.hyuwah:DraggableView), which the registry does not serve.
package io.github.hyuwah.draggableviewlib;

import android.view.View;

/**
 * A draggable wrapper around a view. The app only declares fields of this type and never builds
 * one, so it has no members here.
 */
public class DraggableView<T extends View> {
}
