package com.eltezo.businessweek.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.eltezo.businessweek.reader.R;

import me.tankery.lib.circularseekbar.CircularSeekBar;

/**
 * The `TabTtsAudioPlayerBinding` class is the data binding class for the `tab_tts_audio_player` layout.
 * It provides inflate and bind methods for using the Data Binding library.
 *
 * This class provides the following public properties:
 * - `centerImage`: An ImageView for displaying the center image.
 * - `csbMediaProgress`: A CircularSeekBar for displaying the media progress.
 * - `flMediaProgress`: A FrameLayout for wrapping the media progress.
 * - `ivMediaClose`: An ImageView for the close button.
 * - `ivMediaPlayPause`: An ImageView for the play/pause button.
 */
public abstract class TabTtsAudioPlayerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView centerImage;

  @NonNull
  public final CircularSeekBar csbMediaProgress;

  @NonNull
  public final FrameLayout flMediaProgress;

  @NonNull
  public final ImageView ivMediaClose;

  @NonNull
  public final ImageView ivMediaPlayPause;

  /**
   * Holds the views that the concrete binding found by mapBindings. They are assigned once and
   * never change.
   */
  protected TabTtsAudioPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView centerImage, CircularSeekBar csbMediaProgress, FrameLayout flMediaProgress,
      ImageView ivMediaClose, ImageView ivMediaPlayPause) {
    super(_bindingComponent, _root, _localFieldCount);
    this.centerImage = centerImage;
    this.csbMediaProgress = csbMediaProgress;
    this.flMediaProgress = flMediaProgress;
    this.ivMediaClose = ivMediaClose;
    this.ivMediaPlayPause = ivMediaPlayPause;
  }

  @NonNull
  public static TabTtsAudioPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component registered through DataBindingUtil. When none is registered, null is
    // passed on.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TabTtsAudioPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.tab_tts_audio_player and returns the binding generated for
    // it. The cast to this type relies on that layout.
    return ViewDataBinding.<TabTtsAudioPlayerBinding>inflateInternal(inflater, R.layout.tab_tts_audio_player, root, attachToRoot, component);
  }

  @NonNull
  public static TabTtsAudioPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no layout parameters from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TabTtsAudioPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false flag mean the caller must add the root to a parent itself.
    return ViewDataBinding.<TabTtsAudioPlayerBinding>inflateInternal(inflater, R.layout.tab_tts_audio_player, null, false, component);
  }

  public static TabTtsAudioPlayerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TabTtsAudioPlayerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from tab_tts_audio_player. A view from another layout
    // yields a different binding type.
    return (TabTtsAudioPlayerBinding)bind(component, view, R.layout.tab_tts_audio_player);
  }
}
