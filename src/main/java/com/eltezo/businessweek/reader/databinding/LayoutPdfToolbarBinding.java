/*
 * Declares the binding for the PDF toolbar layout. It exposes the back and home images and the
 * title text view, holds one bindable PdfViewModel, and offers static factories that inflate
 * layout_pdf_toolbar or bind an existing view. setViewModel is abstract;
 * LayoutPdfToolbarBindingImpl implements it and wires the view model's title and click listener
 * into these views. Factories without a component forward to the deprecated overloads using
 * DataBindingUtil.getDefaultComponent().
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
import com.eltezo.businessweek.reader.newarch.presentation.pdf.PdfViewModel;

public abstract class LayoutPdfToolbarBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imageBack;

  @NonNull
  public final AppCompatImageView imageHome;

  @NonNull
  public final AppCompatTextView textTitle;

  /**
   * Written by the subclass setter, which also marks the toolbar for rebinding; getViewModel
   * returns it as is.
   */
  @Bindable
  protected PdfViewModel mViewModel;

  protected LayoutPdfToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imageBack, AppCompatImageView imageHome, AppCompatTextView textTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageBack = imageBack;
    this.imageHome = imageHome;
    this.textTitle = textTitle;
  }

  public abstract void setViewModel(@Nullable PdfViewModel viewModel);

  @Nullable
  public PdfViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot false, the caller still has to add the returned getRoot() to a parent.
   */
  @NonNull
  public static LayoutPdfToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutPdfToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutPdfToolbarBinding>inflateInternal(inflater, R.layout.layout_pdf_toolbar, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the root gets no layout params from a container.
   */
  @NonNull
  public static LayoutPdfToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutPdfToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutPdfToolbarBinding>inflateInternal(inflater, R.layout.layout_pdf_toolbar, null, false, component);
  }

  /**
   * Attaches a binding to a view already inflated from layout_pdf_toolbar.
   */
  @NonNull
  public static LayoutPdfToolbarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutPdfToolbarBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutPdfToolbarBinding)bind(component, view, R.layout.layout_pdf_toolbar);
  }
}
