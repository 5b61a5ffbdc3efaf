package com.eltezo.businessweek.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.eltezo.businessweek.reader.R;

/**
 * The `TtsAudioPlaylistItemBinding` class is the binding class for the `tts_audio_playlist_item` layout.
 * It provides access to the views defined in the layout XML file and binds them to the fields in the class.
 *
 * The class contains the following properties:
 * - `contentTextView`: the TextView for displaying the content of the playlist item.
 * - `durationTextView`: the TextView for displaying the duration of the playlist item.
 * - `ibIndex`: the ImageButton for displaying the index of the playlist item.
 * - `pbIndexLoading`: the ProgressBar for displaying the loading status of the playlist item.
 * - `playCountTextView`: the TextView for displaying the play count of the playlist item.
 * - `titleTextView`: the TextView for displaying the title of the playlist item.
 * - `tvIndex`: the TextView for displaying the index of the playlist item.
 *
 * The class provides methods for inflating the layout and binding the views:
 * - `inflate(LayoutInflater inflater)`: inflates the layout and returns an instance of the binding class.
 * - `inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot)`: inflates the layout and returns an instance of the binding class, optionally attaching it to the parent view group.
 * - `bind(View view)`: binds the views in an existing layout to an instance of the binding class.
 */
public abstract class TtsAudioPlaylistItemBinding extends ViewDataBinding {
  @Nullable
  public final TextView contentTextView;

  @Nullable
  public final TextView durationTextView;

  @Nullable
  public final ImageButton ibIndex;

  @Nullable
  public final ProgressBar pbIndexLoading;

  @Nullable
  public final TextView playCountTextView;

  @Nullable
  public final TextView titleTextView;

  @Nullable
  public final TextView tvIndex;

  /**
   * Takes the views supplied by the concrete binding and stores them as given, including nulls.
   */
  protected TtsAudioPlaylistItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView contentTextView, TextView durationTextView, ImageButton ibIndex,
      ProgressBar pbIndexLoading, TextView playCountTextView, TextView titleTextView,
      TextView tvIndex) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentTextView = contentTextView;
    this.durationTextView = durationTextView;
    this.ibIndex = ibIndex;
    this.pbIndexLoading = pbIndexLoading;
    this.playCountTextView = playCountTextView;
    this.titleTextView = titleTextView;
    this.tvIndex = tvIndex;
  }

  @NonNull
  public static TtsAudioPlaylistItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component registered through DataBindingUtil, which may be null when none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TtsAudioPlaylistItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.tts_audio_playlist_item and returns its generated binding.
    // The cast to this type relies on that layout.
    return ViewDataBinding.<TtsAudioPlaylistItemBinding>inflateInternal(inflater, R.layout.tts_audio_playlist_item, root, attachToRoot, component);
  }

  @NonNull
  public static TtsAudioPlaylistItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the item's root gets no layout parameters from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TtsAudioPlaylistItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attach=false, the caller, such as a list adapter, must add the root
    // itself.
    return ViewDataBinding.<TtsAudioPlaylistItemBinding>inflateInternal(inflater, R.layout.tts_audio_playlist_item, null, false, component);
  }

  public static TtsAudioPlaylistItemBinding bind(@NonNull View view) {
    // Binds a view already inflated from tts_audio_playlist_item, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TtsAudioPlaylistItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from tts_audio_playlist_item. A view from another layout
    // yields a different binding type.
    return (TtsAudioPlaylistItemBinding)bind(component, view, R.layout.tts_audio_playlist_item);
  }
}
