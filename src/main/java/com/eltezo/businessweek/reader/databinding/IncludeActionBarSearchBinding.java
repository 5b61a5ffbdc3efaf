/*
 * Typed access to a search action-bar layout: a Toolbar root holding a body, two side containers,
 * a text field and an image view. The static inflate and bind methods pass the search layout
 * resource to the parent's inflateInternal or bind, using the default binding component unless one
 * is given. The subclass must pass the views in the constructor's parameter order, which is
 * alphabetical by field name and not layout order.
 */
package com.eltezo.businessweek.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toolbar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.eltezo.businessweek.reader.R;

public abstract class IncludeActionBarSearchBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar bar;

  @NonNull
  public final LinearLayout body;

  @NonNull
  public final LinearLayout leftLayout;

  @NonNull
  public final AppCompatImageView qrcode;

  @NonNull
  public final LinearLayout rightLayout;

  @NonNull
  public final EditText search;

  /**
   * Each view reference is stored once and is final, so a new layout needs a new binding instance.
   */
  protected IncludeActionBarSearchBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Toolbar bar, LinearLayout body, LinearLayout leftLayout,
      AppCompatImageView qrcode, LinearLayout rightLayout, EditText search) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bar = bar;
    this.body = body;
    this.leftLayout = leftLayout;
    this.qrcode = qrcode;
    this.rightLayout = rightLayout;
    this.search = search;
  }

  @NonNull
  public static IncludeActionBarSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component so that all inflation paths share one implementation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeActionBarSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the search action-bar layout; with attachToRoot true the view tree is added to
    // root.
    return ViewDataBinding.<IncludeActionBarSearchBinding>inflateInternal(inflater, R.layout.include_action_bar_search, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeActionBarSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached view tree by way of the overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeActionBarSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false attach flag leave the caller to place the root view.
    return ViewDataBinding.<IncludeActionBarSearchBinding>inflateInternal(inflater, R.layout.include_action_bar_search, null, false, component);
  }

  public static IncludeActionBarSearchBinding bind(@NonNull View view) {
    // Wraps an existing view that must come from the search action-bar layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeActionBarSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the parent's result cast to this type, so a view from another layout would not yield
    // this binding.
    return (IncludeActionBarSearchBinding)bind(component, view, R.layout.include_action_bar_search);
  }
}
