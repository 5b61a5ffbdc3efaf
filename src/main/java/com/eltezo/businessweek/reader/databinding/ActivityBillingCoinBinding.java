/*
 * Declares the typed binding for the coin purchase layout, holding the container, the toolbar's
 * own binding and the view model slot. Each inflate or bind overload ends in inflateInternal or a
 * cast bind lookup for R.layout.activity_billing_coin. Overloads without a component argument pass
 * DataBindingUtil's default component.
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
import com.eltezo.businessweek.reader.newarch.presentation.billing.BillingCoinViewModel;

/**
 * Binding for R.layout.activity_billing_coin: the fragment container plus the included toolbar as
 * its own binding. ActivityBillingCoinBindingImpl passes the view model on to the toolbar.
 */
public abstract class ActivityBillingCoinBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  /**
   * A nested binding object, not a View: the toolbar's views are reached through its own fields,
   * and its root sits inside this layout.
   */
  @NonNull
  public final LayoutToolbarBillingCoinBinding includeLayout;

  @Bindable
  protected BillingCoinViewModel mViewModel;

  /**
   * _localFieldCount sizes the base class's table of observed fields; includeLayout arrives
   * already bound to the included views.
   */
  protected ActivityBillingCoinBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, LayoutToolbarBillingCoinBinding includeLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.includeLayout = includeLayout;
  }

  /**
   * The concrete binding stores the value and pushes it to the included toolbar.
   */
  public abstract void setViewModel(@Nullable BillingCoinViewModel viewModel);

  @Nullable
  public BillingCoinViewModel getViewModel() {
    // Returns the last value given to setViewModel, and null until one is set.
    return mViewModel;
  }

  @NonNull
  public static ActivityBillingCoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The parent only lends layout params unless attachToRoot is true, in which case the new root
    // is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBillingCoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBillingCoinBinding>inflateInternal(inflater, R.layout.activity_billing_coin, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBillingCoinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBillingCoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root view gets no layout params from a container.
    return ViewDataBinding.<ActivityBillingCoinBinding>inflateInternal(inflater, R.layout.activity_billing_coin, null, false, component);
  }

  public static ActivityBillingCoinBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBillingCoinBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from activity_billing_coin.
    return (ActivityBillingCoinBinding)bind(component, view, R.layout.activity_billing_coin);
  }
}
