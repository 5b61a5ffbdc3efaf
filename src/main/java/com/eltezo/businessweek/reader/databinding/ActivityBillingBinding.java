/*
 * Gives the billing activity typed access to its inflated views, and a concrete subclass
 * implements setViewModel. Each inflate overload ends in ViewDataBinding.inflateInternal for
 * R.layout.activity_billing, and each bind overload casts what the base bind lookup returns.
 * Overloads without a component argument pass DataBindingUtil's default component.
 */
package com.eltezo.businessweek.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.eltezo.businessweek.reader.R;
import com.eltezo.businessweek.reader.newarch.presentation.billing.BillingViewModel;

/**
 * Binding for R.layout.activity_billing. It exposes the fragment container and holds a
 * BillingViewModel variable that no expression in the layout reads.
 */
public abstract class ActivityBillingBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  /**
   * Only the subclass's setViewModel writes this field, and getViewModel returns it as is.
   */
  @Bindable
  protected BillingViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable fields it must track; container
   * arrives already found among the inflated views.
   */
  protected ActivityBillingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }

  public abstract void setViewModel(@Nullable BillingViewModel viewModel);

  @Nullable
  public BillingViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot false, root only supplies layout params, and the returned root view is not
   * added to it.
   */
  @NonNull
  public static ActivityBillingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBillingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBillingBinding>inflateInternal(inflater, R.layout.activity_billing, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the root view gets no layout params from a container.
   */
  @NonNull
  public static ActivityBillingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBillingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityBillingBinding>inflateInternal(inflater, R.layout.activity_billing, null, false, component);
  }

  /**
   * Attaches a binding to views that already exist instead of inflating new ones.
   */
  public static ActivityBillingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBillingBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_billing layout, or the cast fails.
    return (ActivityBillingBinding)bind(component, view, R.layout.activity_billing);
  }
}
