/*
 * View-binding holder for layout_toolbar, whose root is an AppBarLayout with no child views
 * exposed. The holder only wraps and returns that root, and both inflate overloads end in bind.
 */
package com.eltezo.businessweek.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.eltezo.businessweek.reader.R;
import com.google.android.material.appbar.AppBarLayout;

public final class LayoutToolbarBinding implements ViewBinding {

  @NonNull
  private final AppBarLayout rootView;
  
  private LayoutToolbarBinding(@NonNull AppBarLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the returned root as the toolbar itself rather than the parent.
    // With attachToParent true, a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutToolbarBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at runtime, hence the explicit check. A root that is
    // not an AppBarLayout fails the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new LayoutToolbarBinding((AppBarLayout) rootView);
  }
}
