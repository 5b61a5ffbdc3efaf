/*
 * Wraps the fragment_tts_audio_player tree with no typed fields, so callers reach its views
 * through getRoot(). The inflate overloads create a new tree and the bind overloads attach to an
 * existing one. Each variant without a component passes DataBindingUtil.getDefaultComponent() to
 * the deprecated variant that takes one, and that variant hands the layout id to ViewDataBinding.
 */
package com.eltezo.businessweek.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.eltezo.businessweek.reader.R;

/**
 * Binding for fragment_tts_audio_player. The layout declares no views with ids and no variables.
 */
public abstract class FragmentTtsAudioPlayerBinding extends ViewDataBinding {
  /**
   * Only forwards to ViewDataBinding; the subclass passes a local field count of 0.
   */
  protected FragmentTtsAudioPlayerBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentTtsAudioPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTtsAudioPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root still supplies LayoutParams for the returned tree.
    return ViewDataBinding.<FragmentTtsAudioPlayerBinding>inflateInternal(inflater, R.layout.fragment_tts_audio_player, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTtsAudioPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTtsAudioPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent the tree comes back detached, and the caller must add it.
    return ViewDataBinding.<FragmentTtsAudioPlayerBinding>inflateInternal(inflater, R.layout.fragment_tts_audio_player, null, false, component);
  }

  @NonNull
  public static FragmentTtsAudioPlayerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTtsAudioPlayerBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the inflated root of fragment_tts_audio_player for the cast to succeed.
    return (FragmentTtsAudioPlayerBinding)bind(component, view, R.layout.fragment_tts_audio_player);
  }
}
