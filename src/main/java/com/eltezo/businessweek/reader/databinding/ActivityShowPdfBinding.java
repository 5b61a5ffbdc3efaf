/*
 * Holds typed references to the views of the activity_show_pdf layout, plus a bindable
 * PdfViewModel. The views include a page pager, navigation and page-number buttons, title texts
 * and an included toolbar binding. The static inflate and bind factories build an instance from
 * that layout id through ViewDataBinding. A concrete subclass fills the fields through the
 * protected constructor and implements setViewModel.
 */
package com.eltezo.businessweek.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

public abstract class ActivityShowPdfBinding extends ViewDataBinding {

  @NonNull
  public final com.eltezo.businessweek.reader.databinding.LayoutPdfToolbarBinding includeLayout;

  @NonNull
  public final androidx.viewpager2.widget.ViewPager2 viewPager;

  @NonNull
  public final android.widget.LinearLayout layoutFullScreen;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView imageFullScreen;

  @NonNull
  public final androidx.appcompat.widget.AppCompatButton buttonPrevious;

  @NonNull
  public final androidx.appcompat.widget.AppCompatButton buttonNext;

  @NonNull
  public final androidx.appcompat.widget.AppCompatButton buttonBack;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView textMainTitle;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView textSubTitle;

  @NonNull
  public final androidx.appcompat.widget.AppCompatButton buttonShowPageNumber;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView textPageNumber;

  /**
   * getViewModel returns this field as is; writing it is left to the subclass's setViewModel.
   */
  @Bindable
  protected com.eltezo.businessweek.reader.newarch.presentation.pdf.PdfViewModel mViewModel;

  /**
   * Parameters are ordered alphabetically by name, not as the fields are declared, so callers must
   * match this order exactly. Swapping two parameters of the same type, such as two of the four
   * buttons, would still compile but would bind the wrong views.
   */
  protected ActivityShowPdfBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton buttonBack, AppCompatButton buttonNext, AppCompatButton buttonPrevious,
      AppCompatButton buttonShowPageNumber, AppCompatImageView imageFullScreen,
      LayoutPdfToolbarBinding includeLayout, android.widget.LinearLayout layoutFullScreen,
      AppCompatTextView textMainTitle, AppCompatTextView textPageNumber,
      AppCompatTextView textSubTitle, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonBack = buttonBack;
    this.buttonNext = buttonNext;
    this.buttonPrevious = buttonPrevious;
    this.buttonShowPageNumber = buttonShowPageNumber;
    this.imageFullScreen = imageFullScreen;
    this.includeLayout = includeLayout;
    this.layoutFullScreen = layoutFullScreen;
    this.textMainTitle = textMainTitle;
    this.textPageNumber = textPageNumber;
    this.textSubTitle = textSubTitle;
    this.viewPager = viewPager;
  }

  public abstract void setViewModel(@Nullable com.eltezo.businessweek.reader.newarch.presentation.pdf.PdfViewModel viewModel);

  @Nullable
  public com.eltezo.businessweek.reader.newarch.presentation.pdf.PdfViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityShowPdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the component-taking form, passing the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityShowPdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_show_pdf under root, attaching only when attachToRoot is
    // true, and returns the binding typed as this class.
    return ViewDataBinding.<ActivityShowPdfBinding>inflateInternal(inflater, com.eltezo.businessweek.reader.R.layout.activity_show_pdf, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityShowPdfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityShowPdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, no layout params from a parent are applied to the inflated root.
    return ViewDataBinding.<ActivityShowPdfBinding>inflateInternal(inflater, com.eltezo.businessweek.reader.R.layout.activity_show_pdf, null, false, component);
  }

  public static ActivityShowPdfBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityShowPdfBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated activity_show_pdf view tree; the cast relies on the view coming
    // from that layout.
    return (ActivityShowPdfBinding)bind(component, view, com.eltezo.businessweek.reader.R.layout.activity_show_pdf);
  }
}
