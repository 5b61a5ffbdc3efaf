/*
 * Wraps the fragment_base_container layout, whose only referenced view is a FrameLayout exposed as
 * baseContainer, and provides the usual inflate and bind factories. The non-deprecated overloads
 * fill in DataBindingUtil's default component and delegate to the deprecated ones. Those call
 * ViewDataBinding.inflateInternal for a fresh layout or ViewDataBinding's bind for an existing
 * view. The subclass passes the FrameLayout to the protected constructor, which stores it once in
 * the final field.
 */
package com.eltezo.businessweek.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.eltezo.businessweek.reader.R;

/**
 * Binding for fragment_base_container. The root FrameLayout, named baseContainer, hosts the
 * tab's child fragment.
 */
public abstract class FragmentBaseContainerBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout baseContainer;

  protected FragmentBaseContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout baseContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.baseContainer = baseContainer;
  }

  @NonNull
  public static FragmentBaseContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBaseContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBaseContainerBinding>inflateInternal(inflater, R.layout.fragment_base_container, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBaseContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBaseContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false means the returned root gets no layout parameters from
    // any container until the caller adds it somewhere.
    return ViewDataBinding.<FragmentBaseContainerBinding>inflateInternal(inflater, R.layout.fragment_base_container, null, false, component);
  }

  @NonNull
  public static FragmentBaseContainerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBaseContainerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only when view is the root of a fragment_base_container layout.
    return (FragmentBaseContainerBinding)bind(component, view, R.layout.fragment_base_container);
  }
}
