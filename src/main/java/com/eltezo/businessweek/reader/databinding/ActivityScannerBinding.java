/*
 * Holds typed references to the views of the activity_scanner layout, including a nested toolbar
 * binding, plus a bindable ScannerViewModel. Static inflate and bind methods create an instance
 * from the layout id through ViewDataBinding. A concrete subclass fills the fields through the
 * protected constructor and implements setViewModel.
 */
package com.eltezo.businessweek.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;

public abstract class ActivityScannerBinding extends ViewDataBinding {

  @NonNull
  public final com.eltezo.businessweek.reader.databinding.LayoutQrcodeToolbarBinding includeLayout;

  @NonNull
  public final com.journeyapps.barcodescanner.DecoratedBarcodeView barcodeView;

  @NonNull
  public final View arred;

  @NonNull
  public final ImageView imagear;

  @NonNull
  public final ImageView imageqr;

  @NonNull
  public final android.widget.LinearLayout llar;

  @NonNull
  public final TextView titlear;

  @NonNull
  public final TextView titleqr;

  /**
   * Read by getViewModel and written by the subclass's setViewModel.
   */
  @Bindable
  protected com.eltezo.businessweek.reader.newarch.presentation.qrcode.ScannerViewModel mViewModel;

  /**
   * Parameters come in alphabetical order of name, not in field order, so a subclass must pass the
   * views in this sequence. _localFieldCount is the number of observables the subclass tracks.
   */
  protected ActivityScannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View arred, DecoratedBarcodeView barcodeView, ImageView imagear,
      ImageView imageqr, LayoutQrcodeToolbarBinding includeLayout,
      android.widget.LinearLayout llar, TextView titlear, TextView titleqr) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arred = arred;
    this.barcodeView = barcodeView;
    this.imagear = imagear;
    this.imageqr = imageqr;
    this.includeLayout = includeLayout;
    this.llar = llar;
    this.titlear = titlear;
    this.titleqr = titleqr;
  }

  public abstract void setViewModel(@Nullable com.eltezo.businessweek.reader.newarch.presentation.qrcode.ScannerViewModel viewModel);

  @Nullable
  public com.eltezo.businessweek.reader.newarch.presentation.qrcode.ScannerViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityScannerBinding>inflateInternal(inflater, com.eltezo.businessweek.reader.R.layout.activity_scanner, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityScannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityScannerBinding>inflateInternal(inflater, com.eltezo.businessweek.reader.R.layout.activity_scanner, null, false, component);
  }

  public static ActivityScannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityScannerBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view tree already inflated from activity_scanner; the cast relies on the view coming
    // from that layout.
    return (ActivityScannerBinding)bind(component, view, com.eltezo.businessweek.reader.R.layout.activity_scanner);
  }
}
