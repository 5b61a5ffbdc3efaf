package com.eltezo.businessweek.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.eltezo.businessweek.reader.R;

/**
 * Exposes the rows of dialog_media_picker_menu. The layout declares no variables, so this class
 * only holds view references.
 */
public abstract class DialogMediaPickerMenuBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rlPickPhoto;

  @NonNull
  public final RelativeLayout rlPickVideo;

  @NonNull
  public final RelativeLayout rlTakePicture;

  @NonNull
  public final TextView tvCancel;

  protected DialogMediaPickerMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rlPickPhoto, RelativeLayout rlPickVideo, RelativeLayout rlTakePicture,
      TextView tvCancel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlPickPhoto = rlPickPhoto;
    this.rlPickVideo = rlPickVideo;
    this.rlTakePicture = rlTakePicture;
    this.tvCancel = tvCancel;
  }

  @NonNull
  public static DialogMediaPickerMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the view is not attached to anything yet.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   * @deprecated Use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static DialogMediaPickerMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogMediaPickerMenuBinding>inflateInternal(inflater, R.layout.dialog_media_picker_menu, null, false, component);
  }

  @NonNull
  public static DialogMediaPickerMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static DialogMediaPickerMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogMediaPickerMenuBinding>inflateInternal(inflater, R.layout.dialog_media_picker_menu, root, attachToRoot, component);
  }

  @NonNull
  public static DialogMediaPickerMenuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   * @deprecated Use {@link #bind(View)}
   */
  @Deprecated
  @NonNull
  public static DialogMediaPickerMenuBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view whose layout is dialog_media_picker_menu.
    return (DialogMediaPickerMenuBinding)bind(component, view, R.layout.dialog_media_picker_menu);
  }
}
