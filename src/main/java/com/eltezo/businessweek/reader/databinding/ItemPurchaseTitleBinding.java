/*
 * Declares the binding for the purchase-title item layout. It exposes the title text view, holds
 * two bindable variables (a BillingCopywritingTitle and a BillingViewModel), and offers static
 * factories that either inflate the layout or bind an existing view. The setters are abstract, so
 * a subclass such as ItemPurchaseTitleBindingImpl decides which variable changes refresh the
 * views. The getters just return the stored fields. Each factory without a component argument
 * forwards to its deprecated twin with DataBindingUtil.getDefaultComponent().
 */
package com.eltezo.businessweek.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.eltezo.businessweek.reader.R;
import com.eltezo.businessweek.reader.newarch.data.model.common.BillingCopywritingTitle;
import com.eltezo.businessweek.reader.newarch.presentation.billing.BillingViewModel;

public abstract class ItemPurchaseTitleBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView textTitle;

  /**
   * Read back by getCopywritingTitle. Only the subclass setter writes it, and that setter also
   * schedules the rebind.
   */
  @Bindable
  protected BillingCopywritingTitle mCopywritingTitle;

  @Bindable
  protected BillingViewModel mViewModel;

  protected ItemPurchaseTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView textTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textTitle = textTitle;
  }

  public abstract void setCopywritingTitle(
      @Nullable BillingCopywritingTitle copywritingTitle);

  @Nullable
  public BillingCopywritingTitle getCopywritingTitle() {
    return mCopywritingTitle;
  }

  public abstract void setViewModel(@Nullable BillingViewModel viewModel);

  @Nullable
  public BillingViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates into root. With attachToRoot false, the caller must add the returned getRoot()
   * itself, while root still supplies the layout params.
   */
  @NonNull
  public static ItemPurchaseTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPurchaseTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPurchaseTitleBinding>inflateInternal(inflater, R.layout.item_purchase_title, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the root view gets no layout params from a
   * container.
   */
  @NonNull
  public static ItemPurchaseTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPurchaseTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemPurchaseTitleBinding>inflateInternal(inflater, R.layout.item_purchase_title, null, false, component);
  }

  /**
   * Wraps a view already inflated from item_purchase_title instead of inflating a new one, using
   * the default component.
   */
  @NonNull
  public static ItemPurchaseTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPurchaseTitleBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemPurchaseTitleBinding)bind(component, view, R.layout.item_purchase_title);
  }
}
