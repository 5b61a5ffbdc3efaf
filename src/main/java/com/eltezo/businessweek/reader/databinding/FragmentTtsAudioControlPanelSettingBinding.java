/*
 * Gives typed access to the fifteen named views of the fragment_tts_audio_control_panel_setting
 * layout: a back icon, three title labels, two RadioGroups, six RadioButtons named first to sixth,
 * and three AppCompatRadioButtons named female, machine and male. The static factories inflate or
 * bind that layout resource through the ViewDataBinding base. The base creates the binding and
 * supplies each view to the protected constructor, and callers then read the final fields instead
 * of searching by id.
 */
package com.eltezo.businessweek.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.eltezo.businessweek.reader.R;

public abstract class FragmentTtsAudioControlPanelSettingBinding extends ViewDataBinding {
  /**
   * Fields are in alphabetical order, so ibFifth comes before ibFirst. Field position never
   * follows the first-to-sixth sequence of the names.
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
   * Typed as a RadioGroup, so it exposes group methods such as getCheckedRadioButtonId.
   */
  @NonNull
  public final RadioGroup llPlaybackRate;

  /**
   * AppCompatRadioButton extends RadioButton, so these three can be used wherever a RadioButton is
   * expected.
   */
  @NonNull
  public final AppCompatRadioButton radioFemale;

  @NonNull
  public final AppCompatRadioButton radioMachine;

  @NonNull
  public final AppCompatRadioButton radioMale;

  @NonNull
  public final TextView tvPanelSettingTitle;

  @NonNull
  public final TextView tvPlaybackRateTitle;

  @NonNull
  public final TextView tvVoiceOptionsTitle;

  @NonNull
  public final RadioGroup voiceOptionsGroup;

  /**
   * Parameters keep the alphabetical field order: ibFifth, ibFirst, ibFourth, ibSecond, ibSixth,
   * ibThird. Passing the six rate buttons in first-to-sixth order would compile, since all are
   * RadioButton, but would store them in the wrong fields. For example, the first button would
   * land in ibFifth.
   */
  protected FragmentTtsAudioControlPanelSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RadioButton ibFifth, RadioButton ibFirst, RadioButton ibFourth,
      RadioButton ibSecond, RadioButton ibSixth, RadioButton ibThird, ImageView ivSettingBack,
      RadioGroup llPlaybackRate, AppCompatRadioButton radioFemale,
      AppCompatRadioButton radioMachine, AppCompatRadioButton radioMale,
      TextView tvPanelSettingTitle, TextView tvPlaybackRateTitle, TextView tvVoiceOptionsTitle,
      RadioGroup voiceOptionsGroup) {
    // _localFieldCount sets how many observable fields the base tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.ibFifth = ibFifth;
    this.ibFirst = ibFirst;
    this.ibFourth = ibFourth;
    this.ibSecond = ibSecond;
    this.ibSixth = ibSixth;
    this.ibThird = ibThird;
    this.ivSettingBack = ivSettingBack;
    this.llPlaybackRate = llPlaybackRate;
    this.radioFemale = radioFemale;
    this.radioMachine = radioMachine;
    this.radioMale = radioMale;
    this.tvPanelSettingTitle = tvPanelSettingTitle;
    this.tvPlaybackRateTitle = tvPlaybackRateTitle;
    this.tvVoiceOptionsTitle = tvVoiceOptionsTitle;
    this.voiceOptionsGroup = voiceOptionsGroup;
  }

  @NonNull
  public static FragmentTtsAudioControlPanelSettingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTtsAudioControlPanelSettingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates the layout resource under root and attaches it only when
    // attachToRoot is true. The explicit type argument returns the binding already typed.
    return ViewDataBinding.<FragmentTtsAudioControlPanelSettingBinding>inflateInternal(inflater, R.layout.fragment_tts_audio_control_panel_setting, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTtsAudioControlPanelSettingBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Goes to the overload below, which uses a null parent and no attaching. The root's layout
    // parameters are not resolved against any parent, and the caller must add the root view
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTtsAudioControlPanelSettingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null root and attachToRoot false, the returned binding wraps a detached view tree.
    return ViewDataBinding.<FragmentTtsAudioControlPanelSettingBinding>inflateInternal(inflater, R.layout.fragment_tts_audio_control_panel_setting, null, false, component);
  }

  public static FragmentTtsAudioControlPanelSettingBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTtsAudioControlPanelSettingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind returns a general ViewDataBinding for this layout id. The cast holds only when
    // view was inflated from fragment_tts_audio_control_panel_setting.
    return (FragmentTtsAudioControlPanelSettingBinding)bind(component, view, R.layout.fragment_tts_audio_control_panel_setting);
  }
}
