/*
 * Binds the action sheet layout: a LinearLayout root holding a title, a list view, a grid, a
 * nested LinearLayout and a cancel text view. inflate creates the tree unattached, optionally adds
 * it to the parent, and passes it to bind, which looks up the five children by id in a fixed
 * order. If all are found, bind returns a holder of those references plus the root. Otherwise it
 * throws a NullPointerException naming the first missing id, so a layout edit that drops or
 * renames one of these ids fails at bind time rather than later.
 */
package com.eltezo.businessweek.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eltezo.businessweek.reader.R;

/**
 * The `ViewActionsheetBinding` class is a binding class for the layout in the `view_actionsheet.xml` file.
 * It holds references to the views of that layout.
 *
 * @property rootView The root view of the layout.
 */
public final class ViewActionsheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView popCancel;

  @NonNull
  public final LinearLayout popChildLayout;

  @NonNull
  public final GridLayout popGrid;

  @NonNull
  public final ListView popListview;

  @NonNull
  public final TextView popTitle;

  private ViewActionsheetBinding(@NonNull LinearLayout rootView, @NonNull TextView popCancel,
      @NonNull LinearLayout popChildLayout, @NonNull GridLayout popGrid,
      @NonNull ListView popListview, @NonNull TextView popTitle) {
    this.rootView = rootView;
    this.popCancel = popCancel;
    this.popChildLayout = popChildLayout;
    this.popGrid = popGrid;
    this.popListview = popListview;
    this.popTitle = popTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewActionsheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewActionsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params for the root, but attaching happens on the next line, so a
    // null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.view_actionsheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewActionsheetBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its id.
    int id;
    // id is reassigned before each search, so after a break it still holds the failing child's id.
    // With several missing, the first in the order cancel, child layout, grid, list, title is the
    // one reported.
    missingId: {
      id = R.id.pop_cancel;
      // The lookup searches the views below rootView, not rootView itself.
      TextView popCancel = ViewBindings.findChildViewById(rootView, id);
      if (popCancel == null) {
        break missingId;
      }

      id = R.id.pop_child_layout;
      LinearLayout popChildLayout = ViewBindings.findChildViewById(rootView, id);
      if (popChildLayout == null) {
        break missingId;
      }

      id = R.id.pop_grid;
      GridLayout popGrid = ViewBindings.findChildViewById(rootView, id);
      if (popGrid == null) {
        break missingId;
      }

      id = R.id.pop_listview;
      ListView popListview = ViewBindings.findChildViewById(rootView, id);
      if (popListview == null) {
        break missingId;
      }

      id = R.id.pop_title;
      TextView popTitle = ViewBindings.findChildViewById(rootView, id);
      if (popTitle == null) {
        break missingId;
      }

      // Only reached once all five lookups succeed; the root must be a LinearLayout or this cast
      // throws ClassCastException.
      return new ViewActionsheetBinding((LinearLayout) rootView, popCancel, popChildLayout, popGrid,
          popListview, popTitle);
    }
    // Converts the numeric id into its full resource name so the message identifies the missing
    // layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
