/*
 * Holds typed references to the sixteen named views of the fragment_tts_audio_control_panel
 * layout: title and writer labels, playback-speed, document and volume icons, a duration bar with
 * seek bar, time labels and loading spinner, and the rewind, previous, play/pause, next and
 * forward controls. Every static factory ends in the ViewDataBinding base. The base inflates or
 * binds the layout, creates the concrete subclass, and fills these final fields through the
 * protected constructor. Callers then read the fields directly instead of looking views up by id.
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

public abstract class FragmentTtsAudioControlPanelBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clDurationBar;

  @NonNull
  public final ImageView documentIcon;

  @NonNull
  public final ImageView forward15;

  @NonNull
  public final LinearLayout llPlaybackSpeed;

  @NonNull
  public final ImageView nextButton;

  @NonNull
  public final ProgressBar pbAudioLoading;

  @NonNull
  public final ImageView playPauseButton;

  @NonNull
  public final ImageView playbackSpeed;

  @NonNull
  public final ImageView previousButton;

  @NonNull
  public final ImageView rewind15;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView textViewCurrent;

  @NonNull
  public final TextView textViewDuration;

  @NonNull
  public final TextView tvArticleTitle;

  @NonNull
  public final TextView tvArticleWriter;

  @NonNull
  public final ImageView volumeIcon;

  /**
   * Subclasses pass each view already found in the inflated tree. The fields are final and
   * non-null, so this constructor is the only place they are set, and a wrong view passed here
   * stays for the binding's lifetime.
   */
  protected FragmentTtsAudioControlPanelBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clDurationBar, ImageView documentIcon,
      ImageView forward15, LinearLayout llPlaybackSpeed, ImageView nextButton,
      ProgressBar pbAudioLoading, ImageView playPauseButton, ImageView playbackSpeed,
      ImageView previousButton, ImageView rewind15, SeekBar seekBar, TextView textViewCurrent,
      TextView textViewDuration, TextView tvArticleTitle, TextView tvArticleWriter,
      ImageView volumeIcon) {
    // _localFieldCount tells the base how many observable fields it must watch. The concrete
    // subclass passes 0, so no observer slots are allocated.
    super(_bindingComponent, _root, _localFieldCount);
    this.clDurationBar = clDurationBar;
    this.documentIcon = documentIcon;
    this.forward15 = forward15;
    this.llPlaybackSpeed = llPlaybackSpeed;
    this.nextButton = nextButton;
    this.pbAudioLoading = pbAudioLoading;
    this.playPauseButton = playPauseButton;
    this.playbackSpeed = playbackSpeed;
    this.previousButton = previousButton;
    this.rewind15 = rewind15;
    this.seekBar = seekBar;
    this.textViewCurrent = textViewCurrent;
    this.textViewDuration = textViewDuration;
    this.tvArticleTitle = tvArticleTitle;
    this.tvArticleWriter = tvArticleWriter;
    this.volumeIcon = volumeIcon;
  }

  @NonNull
  public static FragmentTtsAudioControlPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default binding component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTtsAudioControlPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout resource under root and attaches it only when
    // attachToRoot is true. It returns the binding made for that layout. The explicit type
    // argument fixes the return type, so no cast is needed here.
    return ViewDataBinding.<FragmentTtsAudioControlPanelBinding>inflateInternal(inflater, R.layout.fragment_tts_audio_control_panel, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTtsAudioControlPanelBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes to the overload below, which inflates with a null parent and attachToRoot false.
    // Because no parent is given, LayoutInflater does not resolve the root's layout parameters
    // against a parent, and the caller must add the returned root view somewhere itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTtsAudioControlPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentTtsAudioControlPanelBinding>inflateInternal(inflater, R.layout.fragment_tts_audio_control_panel, null, false, component);
  }

  public static FragmentTtsAudioControlPanelBinding bind(@NonNull View view) {
    // Binds a view that was already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTtsAudioControlPanelBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind looks up or creates a binding keyed by this layout id and returns it as a
    // general ViewDataBinding. The cast relies on view having been inflated from
    // fragment_tts_audio_control_panel.
    return (FragmentTtsAudioControlPanelBinding)bind(component, view, R.layout.fragment_tts_audio_control_panel);
  }
}
