/*
 * Declares the binding type for the QR scanner toolbar layout: a back image and a title text fixed
 * at construction, a bindable scanner view model, and inflate and bind factories for
 * R.layout.layout_qrcode_toolbar. The overloads without a component pass DataBindingUtil's default
 * component to the deprecated ones, which delegate to ViewDataBinding.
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
import com.eltezo.businessweek.reader.newarch.presentation.qrcode.ScannerViewModel;

public abstract class LayoutQrcodeToolbarBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imageBack;

  @NonNull
  public final AppCompatTextView textTitle;

  /**
   * Written only by the subclass's setViewModel. It is null until then, and getViewModel hands it
   * back as is.
   */
  @Bindable
  protected ScannerViewModel mViewModel;

  /**
   * The views arrive already located and cast by the subclass, in this parameter order.
   */
  protected LayoutQrcodeToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imageBack, AppCompatTextView textTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageBack = imageBack;
    this.textTitle = textTitle;
  }

  public abstract void setViewModel(@Nullable ScannerViewModel viewModel);

  @Nullable
  public ScannerViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LayoutQrcodeToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params for the inflated toolbar.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutQrcodeToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutQrcodeToolbarBinding>inflateInternal(inflater, R.layout.layout_qrcode_toolbar, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutQrcodeToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutQrcodeToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root is left detached and without parent layout params.
    return ViewDataBinding.<LayoutQrcodeToolbarBinding>inflateInternal(inflater, R.layout.layout_qrcode_toolbar, null, false, component);
  }

  public static LayoutQrcodeToolbarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutQrcodeToolbarBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root view of this layout. The cast assumes the lookup returns this binding type.
    return (LayoutQrcodeToolbarBinding)bind(component, view, R.layout.layout_qrcode_toolbar);
  }
}
