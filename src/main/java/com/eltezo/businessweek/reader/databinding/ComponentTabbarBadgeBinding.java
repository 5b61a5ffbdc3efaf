package com.eltezo.businessweek.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eltezo.businessweek.reader.R;

/**
 * A view binding for a layout that can be inflated, bound, and attached to the
 * view hierarchy.
 * 
 * Call the static bind() or inflate() methods to obtain an instance.
 */
public final class ComponentTabbarBadgeBinding implements ViewBinding {

  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView notificationsBadgeTextView;

  private ComponentTabbarBadgeBinding(@NonNull FrameLayout rootView,
      @NonNull TextView notificationsBadgeTextView) {
    this.rootView = rootView;
    this.notificationsBadgeTextView = notificationsBadgeTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates a new instance of this view binding.

   * @param inflater The LayoutInflater object that can be used to inflate
   * the layout.
   * @return The new instance of this binding.
   */
  @NonNull
  public static ComponentTabbarBadgeBinding inflate(@NonNull LayoutInflater inflater
) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a new instance of this view binding.

   * @param inflater The LayoutInflater object that can be used to inflate
   * the layout.
   * @param parent Optional view to be the parent of the inflated hierarchy.
   * If the parent is supplied, then you must specify whether to attach the
   * inflated hierarchy to that parent as well.
   * @param attachToParent Whether to attach the inflated hierarchy to the
   * parent view. If false, parent is only used to create the correct subclass
   * of LayoutParams for the root view in the XML.
   * @return The new instance of this binding.
   */
  @NonNull
  public static ComponentTabbarBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here only shapes the root's LayoutParams; the add below is what attaches it.
    View root = inflater.inflate(R.layout.component_tabbar_badge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the given View to a new instance of this class.

   * @param rootView The view to bind to.
   * @return A new instance of this binding.
   */
  @NonNull
  public static ComponentTabbarBadgeBinding bind(@NonNull View rootView) {
    int id;
    // If the badge text view is not found, control breaks to the throw below with its id, so the
    // error names the missing resource.
    missingId: {
      id = R.id.notificationsBadgeTextView;
      // The lookup searches the views beneath the root, so the root itself cannot satisfy it.
      TextView notificationsBadgeTextView = ViewBindings.findChildViewById(rootView, id);
      if (notificationsBadgeTextView == null) {
        break missingId;
      }

      // The layout root must be a FrameLayout, otherwise the cast throws ClassCastException.
      return new ComponentTabbarBadgeBinding((FrameLayout) rootView, notificationsBadgeTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
