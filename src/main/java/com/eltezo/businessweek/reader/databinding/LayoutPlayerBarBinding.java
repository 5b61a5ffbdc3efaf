/*
 * Declares the binding for the player bar layout. It exposes six views (the avatar, close and play
 * images, a ConstraintLayout container, a seek bar and the title text) and holds one bindable
 * Main2ViewModel. setViewModel is abstract, so whichever subclass implements it decides what a new
 * view model refreshes; getViewModel only returns the stored field. The static factories inflate
 * layout_player_bar or bind an existing view. Each overload without a component forwards to its
 * deprecated twin with DataBindingUtil.getDefaultComponent().
 */
package com.eltezo.businessweek.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.eltezo.businessweek.reader.R;
import com.eltezo.businessweek.reader.newarch.presentation.main.Main2ViewModel;

public abstract class LayoutPlayerBarBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageAvatar;

  @NonNull
  public final AppCompatImageView imageClose;

  @NonNull
  public final AppCompatImageView imagePlay;

  @NonNull
  public final ConstraintLayout linearLayout;

  @NonNull
  public final AppCompatSeekBar seekBar;

  @NonNull
  public final AppCompatTextView textTitle;

  /**
   * Set only through the subclass setter; reading it before any setViewModel call gives null.
   */
  @Bindable
  protected Main2ViewModel mViewModel;

  /**
   * Views arrive in constructor order and are stored once. The fields are final, so a binding
   * always refers to the views it was built with.
   */
  protected LayoutPlayerBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageAvatar, AppCompatImageView imageClose, AppCompatImageView imagePlay,
      ConstraintLayout linearLayout, AppCompatSeekBar seekBar, AppCompatTextView textTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageAvatar = imageAvatar;
    this.imageClose = imageClose;
    this.imagePlay = imagePlay;
    this.linearLayout = linearLayout;
    this.seekBar = seekBar;
    this.textTitle = textTitle;
  }

  public abstract void setViewModel(@Nullable Main2ViewModel viewModel);

  @Nullable
  public Main2ViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot false, the caller must add getRoot() to a parent; root still shapes the
   * layout params.
   */
  @NonNull
  public static LayoutPlayerBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutPlayerBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutPlayerBarBinding>inflateInternal(inflater, R.layout.layout_player_bar, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutPlayerBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutPlayerBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutPlayerBarBinding>inflateInternal(inflater, R.layout.layout_player_bar, null, false, component);
  }

  /**
   * Wraps a view already inflated from layout_player_bar rather than inflating a new one.
   */
  @NonNull
  public static LayoutPlayerBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutPlayerBarBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutPlayerBarBinding)bind(component, view, R.layout.layout_player_bar);
  }
}
