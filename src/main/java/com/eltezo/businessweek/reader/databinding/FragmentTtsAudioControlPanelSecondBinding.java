/*
 * Exposes the twenty named views of the fragment_tts_audio_control_panel_second layout as final
 * typed fields. These include speed, voice-type, original-text and playlist LinearLayout blocks
 * with their icons and voice-type label, a duration bar with seek bar, time labels and loading
 * spinner, and a control block with rewind, previous, play/pause, next and forward buttons. The
 * static inflate and bind methods resolve the layout resource through the ViewDataBinding base.
 * The base builds the concrete subclass and passes every view into the protected constructor,
 * after which callers use the fields directly.
 */
package com.eltezo.businessweek.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.eltezo.businessweek.reader.R;

public abstract class FragmentTtsAudioControlPanelSecondBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clDurationBar;

  @NonNull
  public final ImageView forward15;

  @NonNull
  public final ImageView ivVoiceSpeed;

  @NonNull
  public final ImageView ivVoiceType;

  @NonNull
  public final LinearLayout llControlBlock;

  @NonNull
  public final LinearLayout llFunctionBlock;

  @NonNull
  public final ImageView nextButton;

  @NonNull
  public final LinearLayout originalTextBlock;

  @NonNull
  public final ProgressBar pbAudioLoading;

  @NonNull
  public final ImageView playPauseButton;

  @NonNull
  public final LinearLayout playlistBlock;

  @NonNull
  public final ImageView previousButton;

  @NonNull
  public final ImageView rewind15;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final LinearLayout speedBlock;

  @NonNull
  public final TextView textViewCurrent;

  @NonNull
  public final TextView textViewDuration;

  @NonNull
  public final TextView tvArticleTitle;

  @NonNull
  public final TextView tvVoiceTypeText;

  @NonNull
  public final LinearLayout voiceTypeBlock;

  /**
   * Parameters follow the alphabetical field order, so clDurationBar comes first and
   * voiceTypeBlock last. A subclass must pass views in exactly this order, because several
   * neighbouring parameters share a type and a swap would not fail at compile time.
   */
  protected FragmentTtsAudioControlPanelSecondBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clDurationBar, ImageView forward15,
      ImageView ivVoiceSpeed, ImageView ivVoiceType, LinearLayout llControlBlock,
      LinearLayout llFunctionBlock, ImageView nextButton, LinearLayout originalTextBlock,
      ProgressBar pbAudioLoading, ImageView playPauseButton, LinearLayout playlistBlock,
      ImageView previousButton, ImageView rewind15, SeekBar seekBar, LinearLayout speedBlock,
      TextView textViewCurrent, TextView textViewDuration, TextView tvArticleTitle,
      TextView tvVoiceTypeText, LinearLayout voiceTypeBlock) {
    // _localFieldCount sets how many observable fields the base watches. The concrete subclass
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.clDurationBar = clDurationBar;
    this.forward15 = forward15;
    this.ivVoiceSpeed = ivVoiceSpeed;
    this.ivVoiceType = ivVoiceType;
    this.llControlBlock = llControlBlock;
    this.llFunctionBlock = llFunctionBlock;
    this.nextButton = nextButton;
    this.originalTextBlock = originalTextBlock;
    this.pbAudioLoading = pbAudioLoading;
    this.playPauseButton = playPauseButton;
    this.playlistBlock = playlistBlock;
    this.previousButton = previousButton;
    this.rewind15 = rewind15;
    this.seekBar = seekBar;
    this.speedBlock = speedBlock;
    this.textViewCurrent = textViewCurrent;
    this.textViewDuration = textViewDuration;
    this.tvArticleTitle = tvArticleTitle;
    this.tvVoiceTypeText = tvVoiceTypeText;
    this.voiceTypeBlock = voiceTypeBlock;
  }

  @NonNull
  public static FragmentTtsAudioControlPanelSecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTtsAudioControlPanelSecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout under root and attaches it only if attachToRoot is true.
    // It returns the binding created for it, already typed through the explicit type argument.
    return ViewDataBinding.<FragmentTtsAudioControlPanelSecondBinding>inflateInternal(inflater, R.layout.fragment_tts_audio_control_panel_second, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTtsAudioControlPanelSecondBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes to the overload below with no parent and no attaching. The root's layout parameters are
    // therefore not resolved against a parent, and the caller adds the returned root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTtsAudioControlPanelSecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false returns a detached view tree wrapped in its binding.
    return ViewDataBinding.<FragmentTtsAudioControlPanelSecondBinding>inflateInternal(inflater, R.layout.fragment_tts_audio_control_panel_second, null, false, component);
  }

  public static FragmentTtsAudioControlPanelSecondBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTtsAudioControlPanelSecondBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind returns a general ViewDataBinding for this layout id. The cast holds only when
    // view came from fragment_tts_audio_control_panel_second.
    return (FragmentTtsAudioControlPanelSecondBinding)bind(component, view, R.layout.fragment_tts_audio_control_panel_second);
  }
}
