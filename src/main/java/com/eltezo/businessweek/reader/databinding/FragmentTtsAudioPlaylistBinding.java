/*
 * Exposes the three views of layout fragment_tts_audio_playlist as non-null fields. Every inflate
 * and bind overload is routed to ViewDataBinding with that layout id. Overloads without a
 * component argument forward DataBindingUtil.getDefaultComponent() to the deprecated ones that
 * take it, and a concrete subclass fills the fields through the protected constructor.
 */
package com.eltezo.businessweek.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.eltezo.businessweek.reader.R;

public abstract class FragmentTtsAudioPlaylistBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivFunctionBack;

  @NonNull
  public final RecyclerView rcFunctionList;

  @NonNull
  public final TextView tvFunctionName;

  /**
   * Subclasses pass views already cast to these types. Nothing here sets an adapter or layout
   * manager on the RecyclerView.
   */
  protected FragmentTtsAudioPlaylistBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivFunctionBack, RecyclerView rcFunctionList,
      TextView tvFunctionName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivFunctionBack = ivFunctionBack;
    this.rcFunctionList = rcFunctionList;
    this.tvFunctionName = tvFunctionName;
  }

  /**
   * attachToRoot true adds the inflated tree to root. With false, root (which may be null) is used
   * only for layout parameters.
   */
  @NonNull
  public static FragmentTtsAudioPlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTtsAudioPlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTtsAudioPlaylistBinding>inflateInternal(inflater, R.layout.fragment_tts_audio_playlist, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTtsAudioPlaylistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTtsAudioPlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentTtsAudioPlaylistBinding>inflateInternal(inflater, R.layout.fragment_tts_audio_playlist, null, false, component);
  }

  /**
   * The view must be the root of an inflated fragment_tts_audio_playlist tree, and the result is
   * cast to this type.
   */
  public static FragmentTtsAudioPlaylistBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTtsAudioPlaylistBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentTtsAudioPlaylistBinding)bind(component, view, R.layout.fragment_tts_audio_playlist);
  }
}
