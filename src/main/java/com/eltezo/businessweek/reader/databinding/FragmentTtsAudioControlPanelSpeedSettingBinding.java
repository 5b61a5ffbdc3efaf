/*
 * Typed handle on the playback-speed panel: six speed RadioButtons, their RadioGroup and a back
 * ImageView. The constructor that the generated subclass calls stores each view once in a final
 * field. Static inflate overloads build a new tree from
 * fragment_tts_audio_control_panel_speed_setting, and bind overloads wrap a tree that is already
 * inflated. The component-free forms pass DataBindingUtil.getDefaultComponent() to the deprecated
 * forms, and no variable feeds data into the views.
 */
package com.eltezo.businessweek.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.eltezo.businessweek.reader.R;

/**
 * Binding for fragment_tts_audio_control_panel_speed_setting. The six radio buttons share the
 * ll_playback_rate group, so checking one clears the others.
 */
public abstract class FragmentTtsAudioControlPanelSpeedSettingBinding extends ViewDataBinding {
  /**
   * Fields are ordered alphabetically by name, so ibFifth precedes ibFirst, and the constructor
   * parameters follow the same order.
   */
  @NonNull
  public final RadioButton ibFifth;

  @NonNull
  public final RadioButton ibFirst;

  @NonNull
  public final RadioButton ibFourth;

  @NonNull
  public final RadioButton ibSecond;

  @NonNull
  public final RadioButton ibSixth;

  @NonNull
  public final RadioButton ibThird;

  @NonNull
  public final ImageView ivSettingBack;

  /**
   * Typed as RadioGroup, so getCheckedRadioButtonId() gives the selected button's id for
   * comparison with the ib_ ids.
   */
  @NonNull
  public final RadioGroup llPlaybackRate;

  /**
   * Each argument is the view cast from its binding slot. The subclass picks the slots, so
   * reordering these parameters requires matching changes there.
   */
  protected FragmentTtsAudioControlPanelSpeedSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RadioButton ibFifth, RadioButton ibFirst, RadioButton ibFourth,
      RadioButton ibSecond, RadioButton ibSixth, RadioButton ibThird, ImageView ivSettingBack,
      RadioGroup llPlaybackRate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ibFifth = ibFifth;
    this.ibFirst = ibFirst;
    this.ibFourth = ibFourth;
    this.ibSecond = ibSecond;
    this.ibSixth = ibSixth;
    this.ibThird = ibThird;
    this.ivSettingBack = ivSettingBack;
    this.llPlaybackRate = llPlaybackRate;
  }

  @NonNull
  public static FragmentTtsAudioControlPanelSpeedSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTtsAudioControlPanelSpeedSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false the returned root is in no hierarchy yet, and the caller must add
    // it.
    return ViewDataBinding.<FragmentTtsAudioControlPanelSpeedSettingBinding>inflateInternal(inflater, R.layout.fragment_tts_audio_control_panel_speed_setting, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTtsAudioControlPanelSpeedSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTtsAudioControlPanelSpeedSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root's layout_ attributes produce no LayoutParams.
    return ViewDataBinding.<FragmentTtsAudioControlPanelSpeedSettingBinding>inflateInternal(inflater, R.layout.fragment_tts_audio_control_panel_speed_setting, null, false, component);
  }

  @NonNull
  public static FragmentTtsAudioControlPanelSpeedSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTtsAudioControlPanelSpeedSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the view to the library with this layout's id and casts the binding it returns to
    // this type.
    return (FragmentTtsAudioControlPanelSpeedSettingBinding)bind(component, view, R.layout.fragment_tts_audio_control_panel_speed_setting);
  }
}
