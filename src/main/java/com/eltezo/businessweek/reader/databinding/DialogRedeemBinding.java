/*
 * Holds typed references to the six views of the dialog_redeem layout and offers static factories
 * that either inflate that layout or wrap a view that is already inflated. Each inflate overload
 * without a component argument passes DataBindingUtil's default component to its deprecated twin.
 * Both twins end in ViewDataBinding.inflateInternal, which inflates the layout and builds the
 * binding, while bind goes through ViewDataBinding's bind for an existing view. The fields are
 * final and are filled once by the protected constructor, which the concrete subclass calls after
 * it has located each view.
 */
package com.eltezo.businessweek.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.eltezo.businessweek.reader.R;

/**
 * Binding for dialog_redeem. The content block and the completion message are shown one at a
 * time by RedeemDialog.
 */
public abstract class DialogRedeemBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final LinearLayout llRedeemContentLayout;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvRedeemCompleteMsg;

  @NonNull
  public final TextView tvTitle;

  /**
   * Arguments arrive in field-name order, not layout order, and the subclass picks each one out of
   * its mapped array by slot.
   */
  protected DialogRedeemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCancel, Button btnConfirm, LinearLayout llRedeemContentLayout, TextView tvMsg,
      TextView tvRedeemCompleteMsg, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.llRedeemContentLayout = llRedeemContentLayout;
    this.tvMsg = tvMsg;
    this.tvRedeemCompleteMsg = tvRedeemCompleteMsg;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DialogRedeemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // the layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRedeemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogRedeemBinding>inflateInternal(inflater, R.layout.dialog_redeem, root, attachToRoot, component);
  }

  @NonNull
  public static DialogRedeemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRedeemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogRedeemBinding>inflateInternal(inflater, R.layout.dialog_redeem, null, false, component);
  }

  @NonNull
  public static DialogRedeemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRedeemBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogRedeemBinding)bind(component, view, R.layout.dialog_redeem);
  }
}
