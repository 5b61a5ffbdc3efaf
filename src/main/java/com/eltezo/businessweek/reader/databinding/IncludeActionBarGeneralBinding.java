/*
 * Gives typed access to the five views of layout include_action_bar_general, including a platform
 * android.widget.Toolbar rather than the AndroidX one. Its static inflate and bind entry points
 * all reach ViewDataBinding with that layout id. Overloads lacking a component argument forward
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads that take one.
 */
package com.eltezo.businessweek.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toolbar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.eltezo.businessweek.reader.R;

public abstract class IncludeActionBarGeneralBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar bar;

  @NonNull
  public final ImageView ivLogoWhite;

  @NonNull
  public final LinearLayout leftLayout;

  @NonNull
  public final LinearLayout rightLayout;

  @NonNull
  public final TextView title;

  /**
   * leftLayout and rightLayout are plain containers; this class adds nothing to them, so any
   * content comes from callers.
   */
  protected IncludeActionBarGeneralBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Toolbar bar, ImageView ivLogoWhite, LinearLayout leftLayout,
      LinearLayout rightLayout, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bar = bar;
    this.ivLogoWhite = ivLogoWhite;
    this.leftLayout = leftLayout;
    this.rightLayout = rightLayout;
    this.title = title;
  }

  /**
   * attachToRoot true attaches the tree to root. With false, root (which may be null) is used only
   * for layout parameters.
   */
  @NonNull
  public static IncludeActionBarGeneralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeActionBarGeneralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IncludeActionBarGeneralBinding>inflateInternal(inflater, R.layout.include_action_bar_general, root, attachToRoot, component);
  }

  /**
   * With no parent, the inflated root has no container layout parameters until it is added
   * somewhere.
   */
  @NonNull
  public static IncludeActionBarGeneralBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeActionBarGeneralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<IncludeActionBarGeneralBinding>inflateInternal(inflater, R.layout.include_action_bar_general, null, false, component);
  }

  /**
   * The view must already be inflated from include_action_bar_general, and the result is cast to
   * this type.
   */
  public static IncludeActionBarGeneralBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeActionBarGeneralBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (IncludeActionBarGeneralBinding)bind(component, view, R.layout.include_action_bar_general);
  }
}
