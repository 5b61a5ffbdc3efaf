/*
 * Wraps the bottom-sheet layout with a plain view binding. The inflated root is itself the
 * FrameLayout container, so rootView and bottomSheetContainer refer to the same view.
 */
package com.eltezo.businessweek.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.eltezo.businessweek.reader.R;

public final class LayoutBottomSheetBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout bottomSheetContainer;

  private LayoutBottomSheetBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout bottomSheetContainer) {
    this.rootView = rootView;
    this.bottomSheetContainer = bottomSheetContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and then adds the view manually. As a result, attachToParent true
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.layout_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomSheetBinding bind(@NonNull View rootView) {
    // A null view fails here with a NullPointerException. A root that is not a FrameLayout fails
    // at the cast below with a ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FrameLayout bottomSheetContainer = (FrameLayout) rootView;

    return new LayoutBottomSheetBinding((FrameLayout) rootView, bottomSheetContainer);
  }
}
