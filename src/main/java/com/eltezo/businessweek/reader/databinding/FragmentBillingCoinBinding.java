/*
 * Holds typed references to the views of the fragment_billing_coin layout and the
 * BillingCoinViewModel that feeds them. Callers get an instance only through the static inflate or
 * bind methods. Each overload without a component argument passes
 * DataBindingUtil.getDefaultComponent() to the overload that takes one. The concrete subclass
 * supplies setViewModel and decides when the stored model is pushed into these views.
 */
package com.eltezo.businessweek.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.eltezo.businessweek.reader.R;
import com.eltezo.businessweek.reader.newarch.presentation.billing.BillingCoinViewModel;

public abstract class FragmentBillingCoinBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageCoin;

  /**
   * This is a nested binding for an included layout, not a View, so its views are reached through
   * its own fields or getRoot().
   */
  @NonNull
  public final LayoutPurchaseCoinBestBinding layoutBest;

  @NonNull
  public final ConstraintLayout layoutMain;

  @NonNull
  public final View line;

  @NonNull
  public final ProgressBar progressLoading;

  @NonNull
  public final RecyclerView recyclerCoin;

  @NonNull
  public final TextView textContactUs;

  @NonNull
  public final TextView textDescriptionTitle;

  @NonNull
  public final TextView textDescriptionValue;

  @NonNull
  public final TextView textViewCoinRemained;

  @NonNull
  public final TextView textViewCoinsTitle;

  @NonNull
  public final TextView textViewCoinsValue;

  @Bindable
  protected BillingCoinViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable slots the subclass will register.
   * The remaining arguments are stored once, so these references stay fixed for the binding's
   * life.
   */
  protected FragmentBillingCoinBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageCoin, LayoutPurchaseCoinBestBinding layoutBest,
      ConstraintLayout layoutMain, View line, ProgressBar progressLoading,
      RecyclerView recyclerCoin, TextView textContactUs, TextView textDescriptionTitle,
      TextView textDescriptionValue, TextView textViewCoinRemained, TextView textViewCoinsTitle,
      TextView textViewCoinsValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageCoin = imageCoin;
    this.layoutBest = layoutBest;
    this.layoutMain = layoutMain;
    this.line = line;
    this.progressLoading = progressLoading;
    this.recyclerCoin = recyclerCoin;
    this.textContactUs = textContactUs;
    this.textDescriptionTitle = textDescriptionTitle;
    this.textDescriptionValue = textDescriptionValue;
    this.textViewCoinRemained = textViewCoinRemained;
    this.textViewCoinsTitle = textViewCoinsTitle;
    this.textViewCoinsValue = textViewCoinsValue;
  }

  public abstract void setViewModel(@Nullable BillingCoinViewModel viewModel);

  @Nullable
  public BillingCoinViewModel getViewModel() {
    // Returns whatever setViewModel last stored, or null if it has not been called.
    return mViewModel;
  }

  @NonNull
  public static FragmentBillingCoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the caller adds the
    // returned root view to a parent itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBillingCoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBillingCoinBinding>inflateInternal(inflater, R.layout.fragment_billing_coin, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBillingCoinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBillingCoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so no parent layout parameters are applied to the inflated
    // root.
    return ViewDataBinding.<FragmentBillingCoinBinding>inflateInternal(inflater, R.layout.fragment_billing_coin, null, false, component);
  }

  public static FragmentBillingCoinBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBillingCoinBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_billing_coin, because the layout id is
    // passed along with the view.
    return (FragmentBillingCoinBinding)bind(component, view, R.layout.fragment_billing_coin);
  }
}
