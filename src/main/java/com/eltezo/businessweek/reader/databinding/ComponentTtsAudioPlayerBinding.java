/*
 * Declares the binding type for the component_tts_audio_player layout: five included bindings for
 * the player, playlist and control panels, plus a FrameLayout container, all set once by the
 * constructor. The static inflate and bind methods pass the work to ViewDataBinding, using the
 * default DataBindingComponent unless a caller supplies one through the deprecated overloads. The
 * concrete subclass that maps the views and runs the bindings is supplied by the data binding
 * library for this layout.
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

public abstract class ComponentTtsAudioPlayerBinding extends ViewDataBinding {
  @NonNull
  public final FragmentTtsAudioControlPanelSecondBinding controlPanelInclude;

  @NonNull
  public final FragmentTtsAudioControlPanelSpeedSettingBinding controlPanelSpeedSettingInclude;

  @NonNull
  public final FragmentTtsAudioControlPanelVoiceSettingBinding controlPanelVoiceSettingInclude;

  @NonNull
  public final FrameLayout panelContainer;

  @NonNull
  public final FragmentTtsAudioPlayerSecondBinding playerInclude;

  @NonNull
  public final FragmentTtsAudioPlaylistBinding playlistInclude;

  /**
   * _localFieldCount is passed to ViewDataBinding to size the subclass's observed-field slots; the
   * six references are final, so they stay fixed for the life of the binding.
   */
  protected ComponentTtsAudioPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentTtsAudioControlPanelSecondBinding controlPanelInclude,
      FragmentTtsAudioControlPanelSpeedSettingBinding controlPanelSpeedSettingInclude,
      FragmentTtsAudioControlPanelVoiceSettingBinding controlPanelVoiceSettingInclude,
      FrameLayout panelContainer, FragmentTtsAudioPlayerSecondBinding playerInclude,
      FragmentTtsAudioPlaylistBinding playlistInclude) {
    super(_bindingComponent, _root, _localFieldCount);
    this.controlPanelInclude = controlPanelInclude;
    this.controlPanelSpeedSettingInclude = controlPanelSpeedSettingInclude;
    this.controlPanelVoiceSettingInclude = controlPanelVoiceSettingInclude;
    this.panelContainer = panelContainer;
    this.playerInclude = playerInclude;
    this.playlistInclude = playlistInclude;
  }

  @NonNull
  public static ComponentTtsAudioPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component, which is null unless one has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ComponentTtsAudioPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and attaches it to root only when attachToRoot is true.
    return ViewDataBinding.<ComponentTtsAudioPlayerBinding>inflateInternal(inflater, R.layout.component_tts_audio_player, root, attachToRoot, component);
  }

  @NonNull
  public static ComponentTtsAudioPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ComponentTtsAudioPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view gets no layout params from a container.
    return ViewDataBinding.<ComponentTtsAudioPlayerBinding>inflateInternal(inflater, R.layout.component_tts_audio_player, null, false, component);
  }

  @NonNull
  public static ComponentTtsAudioPlayerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ComponentTtsAudioPlayerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Expects a view tree inflated from component_tts_audio_player, since the binding is looked up
    // by that layout id and then cast to this type.
    return (ComponentTtsAudioPlayerBinding)bind(component, view, R.layout.component_tts_audio_player);
  }
}
