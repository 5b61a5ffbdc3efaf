/*
 * Holds the app bar layout's back and home images, title text and toolbar, found by id under an
 * AppBarLayout root. inflate builds the view tree without attaching it, attaches it to parent on
 * request, then hands it to bind. bind resolves the four children in a fixed order and builds the
 * holder only when all are present. A missing child aborts with a NullPointerException naming its
 * resource id.
 */
package com.eltezo.businessweek.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eltezo.businessweek.reader.R;
import com.google.android.material.appbar.AppBarLayout;

public final class ToolbarGeneralBinding implements ViewBinding {
  @NonNull
  private final AppBarLayout rootView;

  @NonNull
  public final AppCompatImageView imageBack;

  @NonNull
  public final AppCompatImageView imageHome;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final Toolbar toolbar;

  private ToolbarGeneralBinding(@NonNull AppBarLayout rootView,
      @NonNull AppCompatImageView imageBack, @NonNull AppCompatImageView imageHome,
      @NonNull TextView textTitle, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.imageBack = imageBack;
    this.imageHome = imageHome;
    this.textTitle = textTitle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarGeneralBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarGeneralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only for layout params and attaches manually, so parent must not be null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.toolbar_general, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarGeneralBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its id.
    int id;
    // id is set before each search, so breaking out of this block leaves it naming the child that
    // was not found. When several are missing, the check order decides which one is reported.
    missingId: {
      id = R.id.image_back;
      AppCompatImageView imageBack = ViewBindings.findChildViewById(rootView, id);
      if (imageBack == null) {
        break missingId;
      }

      id = R.id.image_home;
      AppCompatImageView imageHome = ViewBindings.findChildViewById(rootView, id);
      if (imageHome == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all four children were found; the root must itself be an AppBarLayout or
      // the cast throws.
      return new ToolbarGeneralBinding((AppBarLayout) rootView, imageBack, imageHome, textTitle,
          toolbar);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
