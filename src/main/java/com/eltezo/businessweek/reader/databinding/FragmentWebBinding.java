/*
 * Declares the typed view handles and the view-model slot for the fragment_web layout, with static
 * entry points that create them. The inflate variants inflate R.layout.fragment_web and bind it in
 * one step, while bind wraps a view that is already inflated. Each form without a component
 * argument passes DataBindingUtil's default component to the deprecated overload that does the
 * work. The protected constructor is the only place the final view fields are assigned, so they
 * never change for the life of a binding.
 */
package com.eltezo.businessweek.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.eltezo.businessweek.reader.R;
import com.eltezo.businessweek.reader.ui.web.WebViewModel;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Binding for fragment_web: the page area the WebView is added to, its app bar, the error page
 * texts and the loading spinner, bound from WebViewModel.
 */
public abstract class FragmentWebBinding extends ViewDataBinding {
  @NonNull
  public final Button bTest;

  @NonNull
  public final Button bTest1;

  @NonNull
  public final Button bTest2;

  @NonNull
  public final AppBarLayout barLayout;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final TextView errorDescription;

  @NonNull
  public final AppCompatImageView errorImage;

  @NonNull
  public final TextView errorStatus;

  @NonNull
  public final TextView errorTitle;

  @NonNull
  public final RelativeLayout loadingLayout;

  @NonNull
  public final SwipeRefreshLayout refresh;

  @NonNull
  public final RelativeLayout rvFullScreenContent;

  @Bindable
  protected WebViewModel mViewModel;

  protected FragmentWebBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button bTest, Button bTest1, Button bTest2, AppBarLayout barLayout,
      CoordinatorLayout coordinatorLayout, TextView errorDescription, AppCompatImageView errorImage,
      TextView errorStatus, TextView errorTitle, RelativeLayout loadingLayout,
      SwipeRefreshLayout refresh, RelativeLayout rvFullScreenContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bTest = bTest;
    this.bTest1 = bTest1;
    this.bTest2 = bTest2;
    this.barLayout = barLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.errorDescription = errorDescription;
    this.errorImage = errorImage;
    this.errorStatus = errorStatus;
    this.errorTitle = errorTitle;
    this.loadingLayout = loadingLayout;
    this.refresh = refresh;
    this.rvFullScreenContent = rvFullScreenContent;
  }

  /**
   * Left to the subclass, which owns how the new model reaches the views.
   */
  public abstract void setViewModel(@Nullable WebViewModel viewModel);

  @Nullable
  public WebViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null; with attachToRoot false the root only supplies layout params and the
    // returned root is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_web under root and builds the binding through the given
    // component in one call.
    return ViewDataBinding.<FragmentWebBinding>inflateInternal(inflater, R.layout.fragment_web, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWebBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and unattached, so the caller must add the returned root itself, and
    // the layout params of the XML root are not resolved against any parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentWebBinding>inflateInternal(inflater, R.layout.fragment_web, null, false, component);
  }

  @NonNull
  public static FragmentWebBinding bind(@NonNull View view) {
    // For a view inflated from fragment_web earlier; the result is cast to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWebBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentWebBinding)bind(component, view, R.layout.fragment_web);
  }
}
