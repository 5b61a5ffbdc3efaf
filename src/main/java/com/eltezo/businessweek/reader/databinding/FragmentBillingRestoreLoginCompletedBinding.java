/*
 * Holds references to the five views of the restore-login-completed billing screen and the
 * BillingViewModel bound to it. Every inflate and bind overload ends at the base ViewDataBinding
 * with the layout R.layout.fragment_billing_restore_login_completed. The overloads without a
 * component pass DataBindingUtil.getDefaultComponent(). The concrete
 * FragmentBillingRestoreLoginCompletedBindingImpl stores the view model through setViewModel and
 * refreshes the views from it.
 */
package com.eltezo.businessweek.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.eltezo.businessweek.reader.R;
import com.eltezo.businessweek.reader.newarch.presentation.billing.BillingViewModel;

public abstract class FragmentBillingRestoreLoginCompletedBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imageClose;

  @NonNull
  public final ProgressBar progressLoading;

  @NonNull
  public final AppCompatTextView textDescription;

  @NonNull
  public final AppCompatTextView textFinish;

  @NonNull
  public final AppCompatTextView textTitle;

  /**
   * Written by the subclass's setViewModel, which then calls notifyPropertyChanged(7) so listeners
   * of this bindable property hear of the change.
   */
  @Bindable
  protected BillingViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass watches; the Impl passes 5,
   * one per view-model property it mirrors.
   */
  protected FragmentBillingRestoreLoginCompletedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView imageClose, ProgressBar progressLoading,
      AppCompatTextView textDescription, AppCompatTextView textFinish,
      AppCompatTextView textTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageClose = imageClose;
    this.progressLoading = progressLoading;
    this.textDescription = textDescription;
    this.textFinish = textFinish;
    this.textTitle = textTitle;
  }

  /**
   * Left to the subclass so it can mark its dirty bits and schedule a rebind as well as store the
   * value.
   */
  public abstract void setViewModel(@Nullable BillingViewModel viewModel);

  @Nullable
  public BillingViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentBillingRestoreLoginCompletedBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBillingRestoreLoginCompletedBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Passes root and attachToRoot through, so the view is added to root only when attachToRoot is
    // true.
    return ViewDataBinding.<FragmentBillingRestoreLoginCompletedBinding>inflateInternal(inflater, R.layout.fragment_billing_restore_login_completed, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBillingRestoreLoginCompletedBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBillingRestoreLoginCompletedBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must place the returned root
    // view itself.
    return ViewDataBinding.<FragmentBillingRestoreLoginCompletedBinding>inflateInternal(inflater, R.layout.fragment_billing_restore_login_completed, null, false, component);
  }

  public static FragmentBillingRestoreLoginCompletedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBillingRestoreLoginCompletedBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Hands the layout id to the base class so it can build the binding for view; the result is
    // cast to this type.
    return (FragmentBillingRestoreLoginCompletedBinding)bind(component, view, R.layout.fragment_billing_restore_login_completed);
  }
}
