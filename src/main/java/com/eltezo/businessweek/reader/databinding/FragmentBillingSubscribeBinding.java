/*
 * Holds references to the fifteen views of the subscribe billing screen and the BillingViewModel
 * bound to it, giving callers typed access without finding views by id. Every inflate and bind
 * overload resolves to R.layout.fragment_billing_subscribe through the base ViewDataBinding. The
 * overloads without a component use DataBindingUtil.getDefaultComponent(). The bound view model is
 * read through getViewModel, while setViewModel is left abstract for a subclass to implement.
 */
package com.eltezo.businessweek.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.eltezo.businessweek.reader.R;
import com.eltezo.businessweek.reader.newarch.presentation.billing.BillingViewModel;

public abstract class FragmentBillingSubscribeBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imageClose;

  @NonNull
  public final AppCompatImageView imageInAppBilling;

  @NonNull
  public final LinearLayout layoutBottomBar;

  @NonNull
  public final LinearLayout layoutLogin;

  @NonNull
  public final ConstraintLayout layoutMain;

  /**
   * Typed as plain View, so only the View API is available without a cast.
   */
  @NonNull
  public final View layoutPlan;

  @NonNull
  public final ProgressBar progressLoading;

  /**
   * The three RecyclerViews arrive bare; adapters and layout managers must be set by the caller.
   */
  @NonNull
  public final RecyclerView recyclerProduct;

  @NonNull
  public final RecyclerView recyclerSubTitle;

  @NonNull
  public final RecyclerView recyclerTitle;

  @NonNull
  public final AppCompatTextView textIsMemberLogin;

  @NonNull
  public final AppCompatTextView textIsMemberTitle;

  @NonNull
  public final AppCompatTextView textNoticeContent;

  @NonNull
  public final AppCompatTextView textNoticeTitle;

  @NonNull
  public final AppCompatTextView textRestoreSubscription;

  /**
   * Protected and bindable; a subclass assigns it in its setViewModel and getViewModel returns it
   * unchanged.
   */
  @Bindable
  protected BillingViewModel mViewModel;

  /**
   * The parameter order must match the order a subclass passes the mapped views; each is stored
   * once in a final field.
   */
  protected FragmentBillingSubscribeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView imageClose, AppCompatImageView imageInAppBilling,
      LinearLayout layoutBottomBar, LinearLayout layoutLogin, ConstraintLayout layoutMain,
      View layoutPlan, ProgressBar progressLoading, RecyclerView recyclerProduct,
      RecyclerView recyclerSubTitle, RecyclerView recyclerTitle, AppCompatTextView textIsMemberLogin,
      AppCompatTextView textIsMemberTitle, AppCompatTextView textNoticeContent,
      AppCompatTextView textNoticeTitle, AppCompatTextView textRestoreSubscription) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageClose = imageClose;
    this.imageInAppBilling = imageInAppBilling;
    this.layoutBottomBar = layoutBottomBar;
    this.layoutLogin = layoutLogin;
    this.layoutMain = layoutMain;
    this.layoutPlan = layoutPlan;
    this.progressLoading = progressLoading;
    this.recyclerProduct = recyclerProduct;
    this.recyclerSubTitle = recyclerSubTitle;
    this.recyclerTitle = recyclerTitle;
    this.textIsMemberLogin = textIsMemberLogin;
    this.textIsMemberTitle = textIsMemberTitle;
    this.textNoticeContent = textNoticeContent;
    this.textNoticeTitle = textNoticeTitle;
    this.textRestoreSubscription = textRestoreSubscription;
  }

  /**
   * Abstract so the concrete binding can mark itself dirty and schedule a rebind along with
   * storing the value.
   */
  public abstract void setViewModel(@Nullable BillingViewModel viewModel);

  @Nullable
  public BillingViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentBillingSubscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Convenience overload that forwards to the deprecated four-argument form with the default
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBillingSubscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Adds the inflated view to root only when attachToRoot is true.
    return ViewDataBinding.<FragmentBillingSubscribeBinding>inflateInternal(inflater, R.layout.fragment_billing_subscribe, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBillingSubscribeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBillingSubscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a container.
    return ViewDataBinding.<FragmentBillingSubscribeBinding>inflateInternal(inflater, R.layout.fragment_billing_subscribe, null, false, component);
  }

  public static FragmentBillingSubscribeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBillingSubscribeBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the layout id so the base class can create the binding for view; the result is cast
    // to this type.
    return (FragmentBillingSubscribeBinding)bind(component, view, R.layout.fragment_billing_subscribe);
  }
}
