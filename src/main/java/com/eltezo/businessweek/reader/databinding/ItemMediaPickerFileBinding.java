/*
 * Declares the view fields of the media picker file item layout and the static entry points that
 * create a binding for it, either by inflating the layout or by binding an existing view. Each
 * non-deprecated inflate and bind overload passes the default component from DataBindingUtil to
 * the deprecated overload of the same shape. That overload does the work through ViewDataBinding
 * with the item_media_picker_file layout.
 */
package com.eltezo.businessweek.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.eltezo.businessweek.reader.R;

public abstract class ItemMediaPickerFileBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clMediaFile;

  @NonNull
  public final ImageView ivMediaFilePhoto;

  @NonNull
  public final TextView tvMediaFileSelection;

  @NonNull
  public final TextView tvVideoLength;

  @NonNull
  public final View vSelectedMask;

  /**
   * The five views arrive already resolved by the subclass and are stored in final fields;
   * _localFieldCount is the number of watched observable fields.
   */
  protected ItemMediaPickerFileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clMediaFile, ImageView ivMediaFilePhoto, TextView tvMediaFileSelection,
      TextView tvVideoLength, View vSelectedMask) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clMediaFile = clMediaFile;
    this.ivMediaFilePhoto = ivMediaFilePhoto;
    this.tvMediaFileSelection = tvMediaFileSelection;
    this.tvVideoLength = tvVideoLength;
    this.vSelectedMask = vSelectedMask;
  }

  @NonNull
  public static ItemMediaPickerFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   * @deprecated Use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static ItemMediaPickerFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned binding's root view is left
    // unattached.
    return ViewDataBinding.<ItemMediaPickerFileBinding>inflateInternal(inflater, R.layout.item_media_picker_file, null, false, component);
  }

  @NonNull
  public static ItemMediaPickerFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static ItemMediaPickerFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the root is added to the given parent during inflation; with false
    // the parent only supplies layout parameters.
    return ViewDataBinding.<ItemMediaPickerFileBinding>inflateInternal(inflater, R.layout.item_media_picker_file, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMediaPickerFileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   * @deprecated Use {@link #bind(View)}
   */
  @Deprecated
  @NonNull
  public static ItemMediaPickerFileBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view is the root of an item_media_picker_file layout.
    return (ItemMediaPickerFileBinding)bind(component, view, R.layout.item_media_picker_file);
  }
}
