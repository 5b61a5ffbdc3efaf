/*
 * Holds typed references to the views of the fragment_billing_coin_detail layout, plus two
 * bindable variables: a BillingCoinViewModel and the BillingCoin being shown. The getters return
 * whatever the subclass's setters last stored, and those setters decide when the views are
 * refreshed. Instances come from the static inflate and bind methods. Each overload without a
 * component argument passes DataBindingUtil.getDefaultComponent() to the one that takes a
 * component, which then calls ViewDataBinding with this layout's id.
 */
package com.eltezo.businessweek.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.eltezo.businessweek.reader.R;
import com.eltezo.businessweek.reader.newarch.data.model.common.BillingCoin;
import com.eltezo.businessweek.reader.newarch.presentation.billing.BillingCoinViewModel;

public abstract class FragmentBillingCoinDetailBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final AppCompatImageView imageBestPrice;

  @NonNull
  public final ImageView imageCard;

  @NonNull
  public final AppCompatImageView imageInAppBilling;

  @NonNull
  public final LinearLayout layoutBuy;

  /**
   * Typed as a plain View rather than a nested binding, so only View methods are reachable through
   * this field.
   */
  @NonNull
  public final View layoutDescription;

  @NonNull
  public final ConstraintLayout layoutMain;

  /**
   * Also a plain View, like layoutDescription.
   */
  @NonNull
  public final View layoutNotice;

  @NonNull
  public final View line;

  @NonNull
  public final ProgressBar progressLoading;

  @NonNull
  public final TextView textContactUs;

  @NonNull
  public final AppCompatTextView textDescriptionTitle;

  @NonNull
  public final AppCompatTextView textDescriptionValue;

  @NonNull
  public final AppCompatTextView textNoticeTitle;

  @NonNull
  public final AppCompatTextView textNoticeValue;

  @NonNull
  public final AppCompatTextView textProductPrice;

  @NonNull
  public final AppCompatTextView textProductTitle;

  /**
   * Written only by the subclass's setViewModel, and null until that is called.
   */
  @Bindable
  protected BillingCoinViewModel mViewModel;

  /**
   * The coin whose details fill this screen, kept apart from the view model so a caller can bind
   * each one separately.
   */
  @Bindable
  protected BillingCoin mCoin;

  /**
   * _localFieldCount tells the base class how many observable slots the subclass registers. Every
   * view argument is stored in a final field, so these references never change afterwards.
   */
  protected FragmentBillingCoinDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView cardView, AppCompatImageView imageBestPrice,
      ImageView imageCard, AppCompatImageView imageInAppBilling, LinearLayout layoutBuy,
      View layoutDescription, ConstraintLayout layoutMain, View layoutNotice, View line,
      ProgressBar progressLoading, TextView textContactUs,
      AppCompatTextView textDescriptionTitle, AppCompatTextView textDescriptionValue,
      AppCompatTextView textNoticeTitle, AppCompatTextView textNoticeValue,
      AppCompatTextView textProductPrice, AppCompatTextView textProductTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.imageBestPrice = imageBestPrice;
    this.imageCard = imageCard;
    this.imageInAppBilling = imageInAppBilling;
    this.layoutBuy = layoutBuy;
    this.layoutDescription = layoutDescription;
    this.layoutMain = layoutMain;
    this.layoutNotice = layoutNotice;
    this.line = line;
    this.progressLoading = progressLoading;
    this.textContactUs = textContactUs;
    this.textDescriptionTitle = textDescriptionTitle;
    this.textDescriptionValue = textDescriptionValue;
    this.textNoticeTitle = textNoticeTitle;
    this.textNoticeValue = textNoticeValue;
    this.textProductPrice = textProductPrice;
    this.textProductTitle = textProductTitle;
  }

  public abstract void setViewModel(@Nullable BillingCoinViewModel viewModel);

  @Nullable
  public BillingCoinViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Implemented by the subclass, which stores the coin in mCoin and schedules a refresh of the
   * views that read it.
   */
  public abstract void setCoin(@Nullable BillingCoin coin);

  @Nullable
  public BillingCoin getCoin() {
    // Returns the last coin passed to setCoin, or null before the first call.
    return mCoin;
  }

  @NonNull
  public static FragmentBillingCoinDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the caller must add the returned root view to a parent itself,
    // while root still supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBillingCoinDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBillingCoinDetailBinding>inflateInternal(inflater, R.layout.fragment_billing_coin_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBillingCoinDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBillingCoinDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false means no parent layout parameters reach the inflated
    // root.
    return ViewDataBinding.<FragmentBillingCoinDetailBinding>inflateInternal(inflater, R.layout.fragment_billing_coin_detail, null, false, component);
  }

  public static FragmentBillingCoinDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBillingCoinDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view came from fragment_billing_coin_detail, since that layout id is
    // passed in with the view.
    return (FragmentBillingCoinDetailBinding)bind(component, view, R.layout.fragment_billing_coin_detail);
  }
}
