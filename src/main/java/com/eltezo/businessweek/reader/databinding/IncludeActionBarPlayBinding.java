/*
 * Typed access to an action-bar layout made of a Toolbar with a left and a right LinearLayout. The
 * inflate and bind factories all resolve to the parent's inflateInternal or bind with the same
 * layout resource, either passing a binding component or falling back to the default one. A
 * subclass supplies the concrete views to the constructor, and the fields stay fixed after that.
 */
package com.eltezo.businessweek.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toolbar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.eltezo.businessweek.reader.R;

public abstract class IncludeActionBarPlayBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar bar;

  @NonNull
  public final LinearLayout leftLayout;

  @NonNull
  public final LinearLayout rightLayout;

  /**
   * Stores the views given by the subclass; the local field count goes to the parent.
   */
  protected IncludeActionBarPlayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Toolbar bar, LinearLayout leftLayout, LinearLayout rightLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bar = bar;
    this.leftLayout = leftLayout;
    this.rightLayout = rightLayout;
  }

  @NonNull
  public static IncludeActionBarPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default binding component, and attachToRoot decides whether the view is
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeActionBarPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the play action-bar layout and returns its binding, cast to this type.
    return ViewDataBinding.<IncludeActionBarPlayBinding>inflateInternal(inflater, R.layout.include_action_bar_play, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeActionBarPlayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeActionBarPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent with attachToRoot false returns a detached view tree.
    return ViewDataBinding.<IncludeActionBarPlayBinding>inflateInternal(inflater, R.layout.include_action_bar_play, null, false, component);
  }

  /**
   * Binds an already inflated view instead of inflating a new one.
   */
  public static IncludeActionBarPlayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeActionBarPlayBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from this same layout.
    return (IncludeActionBarPlayBinding)bind(component, view, R.layout.include_action_bar_play);
  }
}
