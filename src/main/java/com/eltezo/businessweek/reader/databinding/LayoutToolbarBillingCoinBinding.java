/*
 * Abstract data-binding holder for the layout_toolbar_billing_coin layout. It exposes the back
 * image and title text views as final fields and keeps the BillingCoinViewModel bound to it. Every
 * static inflate and bind overload funnels into ViewDataBinding with that one layout id, and uses
 * DataBindingUtil's default component when none is passed. A concrete subclass supplies
 * setViewModel and the work of pushing view model values into the views.
 */
package com.eltezo.businessweek.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.eltezo.businessweek.reader.R;
import com.eltezo.businessweek.reader.newarch.presentation.billing.BillingCoinViewModel;

public abstract class LayoutToolbarBillingCoinBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imageBack;

  @NonNull
  public final AppCompatTextView textTitle;

  @Bindable
  protected BillingCoinViewModel mViewModel;

  /**
   * _localFieldCount tells the ViewDataBinding base how many observable fields the subclass may
   * register listeners for.
   */
  protected LayoutToolbarBillingCoinBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView imageBack, AppCompatTextView textTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageBack = imageBack;
    this.textTitle = textTitle;
  }

  public abstract void setViewModel(@Nullable BillingCoinViewModel viewModel);

  @Nullable
  public BillingCoinViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LayoutToolbarBillingCoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutToolbarBillingCoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot act as in LayoutInflater.inflate, and component is passed to the
    // binding runtime unchanged.
    return ViewDataBinding.<LayoutToolbarBillingCoinBinding>inflateInternal(inflater, R.layout.layout_toolbar_billing_coin, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutToolbarBillingCoinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutToolbarBillingCoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutToolbarBillingCoinBinding>inflateInternal(inflater, R.layout.layout_toolbar_billing_coin, null, false, component);
  }

  public static LayoutToolbarBillingCoinBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutToolbarBillingCoinBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for a view inflated from layout_toolbar_billing_coin; the
    // cast assumes that layout.
    return (LayoutToolbarBillingCoinBinding)bind(component, view, R.layout.layout_toolbar_billing_coin);
  }
}
