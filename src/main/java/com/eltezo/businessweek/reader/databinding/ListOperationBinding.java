/*
 * Abstract data-binding holder for the list_operation layout. It exposes an image and six text
 * views (top, center and bottom title and description pairs) as final fields and holds the
 * OperationViewModel bound to it. Inflation and binding all go through ViewDataBinding with the
 * list_operation layout id, using DataBindingUtil's default component when none is given. A
 * concrete subclass implements setViewModel and the updates of these views.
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

import com.eltezo.businessweek.reader.R;
import com.eltezo.businessweek.reader.ui.operation.OperationViewModel;

public abstract class ListOperationBinding extends ViewDataBinding {
  @NonNull
  public final TextView bottomDes;

  @NonNull
  public final TextView bottomTitle;

  @NonNull
  public final TextView centerDescription;

  @NonNull
  public final TextView centerTitle;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView topDescription;

  @NonNull
  public final TextView topTitle;

  /**
   * Read through getViewModel and assigned only by the subclass's setViewModel, so it is null
   * until a view model is set.
   */
  @Bindable
  protected OperationViewModel mViewModel;

  /**
   * The subclass locates the views and passes them in the same order as the fields.
   * _localFieldCount sizes the base class's table of observed fields.
   */
  protected ListOperationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView bottomDes, TextView bottomTitle, TextView centerDescription, TextView centerTitle,
      ImageView image, TextView topDescription, TextView topTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomDes = bottomDes;
    this.bottomTitle = bottomTitle;
    this.centerDescription = centerDescription;
    this.centerTitle = centerTitle;
    this.image = image;
    this.topDescription = topDescription;
    this.topTitle = topTitle;
  }

  public abstract void setViewModel(@Nullable OperationViewModel viewModel);

  @Nullable
  public OperationViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ListOperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListOperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root. component is handed to the
    // binding runtime in place of the default.
    return ViewDataBinding.<ListOperationBinding>inflateInternal(inflater, R.layout.list_operation, root, attachToRoot, component);
  }

  @NonNull
  public static ListOperationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListOperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is used, so a container's layout params are not applied at inflation time.
    return ViewDataBinding.<ListOperationBinding>inflateInternal(inflater, R.layout.list_operation, null, false, component);
  }

  public static ListOperationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListOperationBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for a view already inflated from list_operation; the cast
    // assumes that layout.
    return (ListOperationBinding)bind(component, view, R.layout.list_operation);
  }
}
