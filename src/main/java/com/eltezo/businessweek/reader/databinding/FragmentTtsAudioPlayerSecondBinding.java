/*
 * Gives callers typed, non-null references to the thirteen views of layout
 * fragment_tts_audio_player_second, plus static entry points that inflate or bind that layout.
 * Each inflate overload ends in ViewDataBinding.inflateInternal with that layout id. Each bind
 * overload ends in ViewDataBinding.bind, which returns the concrete subclass that fills these
 * fields through the protected constructor. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads that take one.
 */
package com.eltezo.businessweek.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.eltezo.businessweek.reader.R;

import me.tankery.lib.circularseekbar.CircularSeekBar;

public abstract class FragmentTtsAudioPlayerSecondBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clMediaPlayPause;

  @NonNull
  public final CircularSeekBar csbMediaPlayPause;

  @NonNull
  public final ImageView ivMediaClose;

  @NonNull
  public final ImageView ivMediaExpandable;

  @NonNull
  public final ImageView ivMediaPlayPause;

  @NonNull
  public final ImageView ivMediaPlayPauseBg;

  @NonNull
  public final ImageView ivPlayerVoiceType;

  @NonNull
  public final LinearLayout llContentTextArea;

  @NonNull
  public final ProgressBar pbMediaBusy;

  @NonNull
  public final TextView tvContentTitle;

  @NonNull
  public final TextView tvVoiceDuration;

  @NonNull
  public final TextView tvVoiceSpeed;

  @NonNull
  public final View vMediaHead;

  /**
   * Only subclasses call this, and each view must already be cast to its field type.
   * _localFieldCount is the number of observable slots the subclass tracks and goes straight to
   * ViewDataBinding.
   */
  protected FragmentTtsAudioPlayerSecondBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clMediaPlayPause, CircularSeekBar csbMediaPlayPause,
      ImageView ivMediaClose, ImageView ivMediaExpandable, ImageView ivMediaPlayPause,
      ImageView ivMediaPlayPauseBg, ImageView ivPlayerVoiceType, LinearLayout llContentTextArea,
      ProgressBar pbMediaBusy, TextView tvContentTitle, TextView tvVoiceDuration,
      TextView tvVoiceSpeed, View vMediaHead) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clMediaPlayPause = clMediaPlayPause;
    this.csbMediaPlayPause = csbMediaPlayPause;
    this.ivMediaClose = ivMediaClose;
    this.ivMediaExpandable = ivMediaExpandable;
    this.ivMediaPlayPause = ivMediaPlayPause;
    this.ivMediaPlayPauseBg = ivMediaPlayPauseBg;
    this.ivPlayerVoiceType = ivPlayerVoiceType;
    this.llContentTextArea = llContentTextArea;
    this.pbMediaBusy = pbMediaBusy;
    this.tvContentTitle = tvContentTitle;
    this.tvVoiceDuration = tvVoiceDuration;
    this.tvVoiceSpeed = tvVoiceSpeed;
    this.vMediaHead = vMediaHead;
  }

  /**
   * With attachToRoot true the inflated tree is added to root. With false, root only supplies
   * layout parameters, and a null root is allowed.
   */
  @NonNull
  public static FragmentTtsAudioPlayerSecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTtsAudioPlayerSecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTtsAudioPlayerSecondBinding>inflateInternal(inflater, R.layout.fragment_tts_audio_player_second, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the root view has no layout parameters from
   * a container until the caller adds it somewhere.
   */
  @NonNull
  public static FragmentTtsAudioPlayerSecondBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTtsAudioPlayerSecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentTtsAudioPlayerSecondBinding>inflateInternal(inflater, R.layout.fragment_tts_audio_player_second, null, false, component);
  }

  /**
   * The view must be the root of a tree inflated from this layout. The binding found for it is
   * cast to this type.
   */
  public static FragmentTtsAudioPlayerSecondBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTtsAudioPlayerSecondBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds because the lookup is keyed by this layout id, which yields the subclass made
    // for fragment_tts_audio_player_second.
    return (FragmentTtsAudioPlayerSecondBinding)bind(component, view, R.layout.fragment_tts_audio_player_second);
  }
}
