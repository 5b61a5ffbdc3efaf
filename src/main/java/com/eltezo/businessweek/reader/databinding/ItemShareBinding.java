/*
 * Declares the binding for the share item layout. It exposes the icon image, the LinearLayout and
 * the title text view, holds a ShareData and a ShareViewModel as bindable variables, and provides
 * static factories that inflate item_share or bind an existing view. The setters are abstract and
 * implemented by ItemShareBindingImpl, which decides which changes trigger a rebind. The getters
 * just return the stored fields. Factories without a component delegate to the deprecated
 * overloads with DataBindingUtil.getDefaultComponent().
 */
package com.eltezo.businessweek.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.eltezo.businessweek.reader.R;
import com.eltezo.businessweek.reader.newarch.data.model.common.ShareData;
import com.eltezo.businessweek.reader.newarch.presentation.share.ShareViewModel;

public abstract class ItemShareBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageIcon;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final AppCompatTextView textTitle;

  /**
   * Source of the title text in the subclass; getShare reads it back unchanged.
   */
  @Bindable
  protected ShareData mShare;

  @Bindable
  protected ShareViewModel mViewModel;

  protected ItemShareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageIcon, LinearLayout linearLayout, AppCompatTextView textTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageIcon = imageIcon;
    this.linearLayout = linearLayout;
    this.textTitle = textTitle;
  }

  public abstract void setShare(@Nullable ShareData share);

  @Nullable
  public ShareData getShare() {
    return mShare;
  }

  public abstract void setViewModel(@Nullable ShareViewModel viewModel);

  @Nullable
  public ShareViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * When attachToRoot is false, the caller adds getRoot() to a parent itself; root is still used
   * for the layout params.
   */
  @NonNull
  public static ItemShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemShareBinding>inflateInternal(inflater, R.layout.item_share, root, attachToRoot, component);
  }

  @NonNull
  public static ItemShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemShareBinding>inflateInternal(inflater, R.layout.item_share, null, false, component);
  }

  /**
   * Binds a view already inflated from item_share instead of creating a new hierarchy.
   */
  @NonNull
  public static ItemShareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemShareBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemShareBinding)bind(component, view, R.layout.item_share);
  }
}
