/*
 * Declares the typed view references and the MediaPickerViewModel variable for the
 * activity_media_picker layout, plus static factories that inflate or bind that layout. Each
 * factory ends in ViewDataBinding.inflateInternal or bind with R.layout.activity_media_picker, and
 * the object returned is the subclass the data binding library maps to that layout, which fills
 * these final fields through the constructor. setViewModel is abstract so that subclass can mark
 * its bindings dirty when the variable changes.
 */
package com.eltezo.businessweek.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toolbar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.eltezo.businessweek.reader.R;
import com.eltezo.businessweek.reader.newarch.utils.media.MediaPickerViewModel;

public abstract class ActivityMediaPickerBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar bar;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ProgressBar pbMediaFileList;

  @NonNull
  public final RecyclerView rvMediaFileList;

  @NonNull
  public final TextView tvAddMedia;

  @NonNull
  public final TextView tvToolbarTitle;

  /**
   * Read by getViewModel and written by the subclass's setViewModel; it stays null until a view
   * model is set.
   */
  @Bindable
  protected MediaPickerViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable values the subclass watches; the view arguments
   * are stored exactly as given.
   */
  protected ActivityMediaPickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Toolbar bar, ImageView ivClose, ProgressBar pbMediaFileList, RecyclerView rvMediaFileList,
      TextView tvAddMedia, TextView tvToolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bar = bar;
    this.ivClose = ivClose;
    this.pbMediaFileList = pbMediaFileList;
    this.rvMediaFileList = rvMediaFileList;
    this.tvAddMedia = tvAddMedia;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  public abstract void setViewModel(@Nullable MediaPickerViewModel viewModel);

  @Nullable
  public MediaPickerViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates with no parent and without attaching, using the default binding component.
   */
  @NonNull
  public static ActivityMediaPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMediaPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMediaPickerBinding>inflateInternal(inflater, R.layout.activity_media_picker, null, false, component);
  }

  /**
   * Same as the deprecated overload below, but using the default binding component.
   */
  @NonNull
  public static ActivityMediaPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMediaPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMediaPickerBinding>inflateInternal(inflater, R.layout.activity_media_picker, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMediaPickerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds an already inflated view tree to this layout with an explicit component and casts the
   * result to this type.
   */
  @NonNull
  @Deprecated
  public static ActivityMediaPickerBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMediaPickerBinding)bind(component, view, R.layout.activity_media_picker);
  }
}
