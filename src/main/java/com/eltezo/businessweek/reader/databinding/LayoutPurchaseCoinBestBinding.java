/*
 * Declares the binding type for the best-offer coin purchase layout: ten non-null view references
 * fixed at construction, a bindable view model slot, and static factories. The factories either
 * inflate R.layout.layout_purchase_coin_best or attach to an existing view. Each overload without
 * a component passes DataBindingUtil's default component to its deprecated twin. Those twins call
 * into ViewDataBinding, which returns the concrete subclass that implements setViewModel.
 */
package com.eltezo.businessweek.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.eltezo.businessweek.reader.R;
import com.eltezo.businessweek.reader.newarch.presentation.billing.BillingCoinViewModel;

public abstract class LayoutPurchaseCoinBestBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final AppCompatImageView imageBestPrice;

  @NonNull
  public final ImageView imageCard;

  @NonNull
  public final View layoutItem;

  @NonNull
  public final View planAlignView;

  @NonNull
  public final AppCompatTextView textSubscribe;

  @NonNull
  public final AppCompatTextView textSubscribeCurrency;

  @NonNull
  public final AppCompatTextView textSubscribePlanDescription;

  @NonNull
  public final AppCompatTextView textSubscribePlanTitle;

  @NonNull
  public final AppCompatTextView textSubscribePrice;

  /**
   * Written only by the subclass's setViewModel. getViewModel returns it as is, so it stays null
   * until a view model is set.
   */
  @Bindable
  protected BillingCoinViewModel mViewModel;

  /**
   * The views must arrive in this parameter order, already cast by the subclass. The local field
   * count tells the base class how many observable slots to track.
   */
  protected LayoutPurchaseCoinBestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, AppCompatImageView imageBestPrice, ImageView imageCard, View layoutItem,
      View planAlignView, AppCompatTextView textSubscribe, AppCompatTextView textSubscribeCurrency,
      AppCompatTextView textSubscribePlanDescription, AppCompatTextView textSubscribePlanTitle,
      AppCompatTextView textSubscribePrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.imageBestPrice = imageBestPrice;
    this.imageCard = imageCard;
    this.layoutItem = layoutItem;
    this.planAlignView = planAlignView;
    this.textSubscribe = textSubscribe;
    this.textSubscribeCurrency = textSubscribeCurrency;
    this.textSubscribePlanDescription = textSubscribePlanDescription;
    this.textSubscribePlanTitle = textSubscribePlanTitle;
    this.textSubscribePrice = textSubscribePrice;
  }

  public abstract void setViewModel(@Nullable BillingCoinViewModel viewModel);

  @Nullable
  public BillingCoinViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LayoutPurchaseCoinBestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new tree is added to root; with false, root only supplies layout
    // params, as with LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutPurchaseCoinBestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutPurchaseCoinBestBinding>inflateInternal(inflater, R.layout.layout_purchase_coin_best, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutPurchaseCoinBestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutPurchaseCoinBestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false leave the inflated tree detached and without parent layout params.
    return ViewDataBinding.<LayoutPurchaseCoinBestBinding>inflateInternal(inflater, R.layout.layout_purchase_coin_best, null, false, component);
  }

  public static LayoutPurchaseCoinBestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutPurchaseCoinBestBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root view inflated from this layout. The cast assumes the base lookup returns
    // this binding type.
    return (LayoutPurchaseCoinBestBinding)bind(component, view, R.layout.layout_purchase_coin_best);
  }
}
