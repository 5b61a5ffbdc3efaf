/*
 * Holds a checked reference to the single text view of the adapter_pop layout, whose root must be
 * a LinearLayout. Instances come only from inflate or bind, since the constructor is private.
 */
package com.eltezo.businessweek.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eltezo.businessweek.reader.R;

/**
 * A view binding for a layout that can be inflated, bound, and attached to the
 * view hierarchy.
 */
public final class AdapterPopBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView popDesp;

  private AdapterPopBinding(@NonNull LinearLayout rootView, @NonNull TextView popDesp) {
    this.rootView = rootView;
    this.popDesp = popDesp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so parent only supplies layout params, then adds the view
    // explicitly; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.adapter_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterPopBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block exits early when the child is absent, leaving id set to the missing
    // view's id for the error message.
    missingId: {
      id = R.id.pop_desp;
      TextView popDesp = ViewBindings.findChildViewById(rootView, id);
      if (popDesp == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new AdapterPopBinding((LinearLayout) rootView, popDesp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
