/*
 * Exposes the fragment_operation tree as typed fields. The subclass constructor hands in the
 * Banner, the next-step Button and the skip TextView once, and they stay final afterwards. A
 * LandingViewModel is held in a protected field that the subclass's setViewModel fills. The static
 * inflate and bind overloads route through ViewDataBinding with either the default component or a
 * given one.
 */
package com.eltezo.businessweek.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.eltezo.businessweek.reader.R;
import com.eltezo.businessweek.reader.ui.landing.LandingViewModel;

import com.ms.banner.Banner;

/**
 * Binding for fragment_operation, the first-launch guide pages.
 */
public abstract class FragmentOperationBinding extends ViewDataBinding {
  /**
   * Filled from the view with id banner; the field is final, so a rebind never replaces it.
   */
  @NonNull
  public final Banner banner;

  @NonNull
  public final Button nextStep;

  @NonNull
  public final TextView skip;

  /**
   * Held for getViewModel; the subclass stores it here without requesting a rebind.
   */
  @Bindable
  protected LandingViewModel mViewModel;

  /**
   * Parameters come in field-name order (banner, nextStep, skip), not in the slot order the
   * subclass assigns, so the subclass reorders its slots to match.
   */
  protected FragmentOperationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner banner, Button nextStep, TextView skip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.nextStep = nextStep;
    this.skip = skip;
  }

  /**
   * Abstract so the generated subclass decides whether a new model needs a rebind.
   */
  public abstract void setViewModel(@Nullable LandingViewModel viewModel);

  @Nullable
  public LandingViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentOperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is read on every call, so one set later through DataBindingUtil
    // applies to later inflations.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentOperationBinding>inflateInternal(inflater, R.layout.fragment_operation, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOperationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentOperationBinding>inflateInternal(inflater, R.layout.fragment_operation, null, false, component);
  }

  @NonNull
  public static FragmentOperationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOperationBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the library's result; the view must be the root of an inflated fragment_operation for
    // the type to match.
    return (FragmentOperationBinding)bind(component, view, R.layout.fragment_operation);
  }
}
