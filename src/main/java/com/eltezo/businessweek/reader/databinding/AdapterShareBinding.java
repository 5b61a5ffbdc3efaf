/*
 * Holds checked references to the image and text of the adapter_share layout, whose root is a
 * LinearLayout. inflate creates the view tree and passes it to bind, which looks up each required
 * child and throws with the missing view's resource name if one is absent.
 */
package com.eltezo.businessweek.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
public final class AdapterShareBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView adapterShareImage;

  @NonNull
  public final LinearLayout adapterShareLayout;

  @NonNull
  public final TextView adapterShareText;

  private AdapterShareBinding(@NonNull LinearLayout rootView, @NonNull ImageView adapterShareImage,
      @NonNull LinearLayout adapterShareLayout, @NonNull TextView adapterShareText) {
    this.rootView = rootView;
    this.adapterShareImage = adapterShareImage;
    this.adapterShareLayout = adapterShareLayout;
    this.adapterShareText = adapterShareText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so parent only supplies layout params; attachToParent true with
    // a null parent fails at addView.
    View root = inflater.inflate(R.layout.adapter_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterShareBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets every failed lookup jump to one shared error path below.
    missingId: {
      id = R.id.adapter_share_image;
      ImageView adapterShareImage = ViewBindings.findChildViewById(rootView, id);
      if (adapterShareImage == null) {
        break missingId;
      }

      // The root itself serves as adapterShareLayout, so that field and getRoot return the same
      // view.
      LinearLayout adapterShareLayout = (LinearLayout) rootView;

      // id is reassigned before each lookup, so the exception names whichever required view was
      // missing first.
      id = R.id.adapter_share_text;
      TextView adapterShareText = ViewBindings.findChildViewById(rootView, id);
      if (adapterShareText == null) {
        break missingId;
      }

      return new AdapterShareBinding((LinearLayout) rootView, adapterShareImage,
          adapterShareLayout, adapterShareText);
    }
    // Resolves the numeric id to its resource name so the error message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
