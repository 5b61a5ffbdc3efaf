/*
 * Typed handle on the voice setting panel: two RadioButtons and a back ImageView. The constructor
 * that the generated subclass calls stores each view once in a final field. The inflate overloads
 * create the tree from fragment_tts_audio_control_panel_voice_setting, and the bind overloads wrap
 * an existing one. Each component-free form passes DataBindingUtil.getDefaultComponent() to its
 * deprecated counterpart, and there is no variable, so no data flows from this binding into the
 * views.
 */
package com.eltezo.businessweek.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.eltezo.businessweek.reader.R;

/**
 * Binding for fragment_tts_audio_control_panel_voice_setting: the female and male voice buttons
 * and the back button.
 */
public abstract class FragmentTtsAudioControlPanelVoiceSettingBinding extends ViewDataBinding {
  @NonNull
  public final RadioButton btnFemale;

  @NonNull
  public final RadioButton btnMale;

  @NonNull
  public final ImageView ivVoiceSettingBack;

  /**
   * The parameter order (btnFemale, btnMale, ivVoiceSettingBack) is the field order, and the
   * subclass passes slots 2, 3 and 1 to match it.
   */
  protected FragmentTtsAudioControlPanelVoiceSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RadioButton btnFemale, RadioButton btnMale,
      ImageView ivVoiceSettingBack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnFemale = btnFemale;
    this.btnMale = btnMale;
    this.ivVoiceSettingBack = ivVoiceSettingBack;
  }

  @NonNull
  public static FragmentTtsAudioControlPanelVoiceSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is read on every call, so one set later through DataBindingUtil
    // applies to later inflations.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTtsAudioControlPanelVoiceSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true and a non-null root, the new tree is also added to root before the
    // binding is returned.
    return ViewDataBinding.<FragmentTtsAudioControlPanelVoiceSettingBinding>inflateInternal(inflater, R.layout.fragment_tts_audio_control_panel_voice_setting, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTtsAudioControlPanelVoiceSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTtsAudioControlPanelVoiceSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root is detached and its layout_ attributes produce no
    // LayoutParams.
    return ViewDataBinding.<FragmentTtsAudioControlPanelVoiceSettingBinding>inflateInternal(inflater, R.layout.fragment_tts_audio_control_panel_voice_setting, null, false, component);
  }

  @NonNull
  public static FragmentTtsAudioControlPanelVoiceSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTtsAudioControlPanelVoiceSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the library's result; the view must be this layout's root for the cast to hold.
    return (FragmentTtsAudioControlPanelVoiceSettingBinding)bind(component, view, R.layout.fragment_tts_audio_control_panel_voice_setting);
  }
}
