/*
 * Typed access to a playback bar layout: buttons, images, a progress spinner, a seek bar, titles,
 * two frame layouts and a nested web view, together with a PlayBarViewModel variable. A subclass
 * passes the views into the constructor and implements setViewModel, while getViewModel reads the
 * stored field. Inflate overloads either take a binding component or use the default one, and each
 * ends up in the parent's inflateInternal with the play-bar layout; bind wraps a view that is
 * already inflated.
 */
package com.eltezo.businessweek.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.eltezo.businessweek.reader.R;
import com.eltezo.businessweek.reader.other.view.NestedWebView;
import com.eltezo.businessweek.reader.ui.web.PlayBarViewModel;

public abstract class IncludePlayBarBinding extends ViewDataBinding {
  @NonNull
  public final Button close;

  @NonNull
  public final ImageView errorImage;

  @NonNull
  public final TextView errorTitle;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final FrameLayout mainLayout;

  @NonNull
  public final Button play;

  @NonNull
  public final FrameLayout playerBarLayout;

  @NonNull
  public final SeekBar progressBar;

  @NonNull
  public final TextView title;

  @NonNull
  public final NestedWebView web;

  /**
   * Holds the view model last given through the subclass's setViewModel; it stays null until one
   * is set.
   */
  @Bindable
  protected PlayBarViewModel mViewModel;

  /**
   * Views arrive in alphabetical order of field name, from close to web, and the subclass must
   * keep this order when it passes them in.
   */
  protected IncludePlayBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button close, ImageView errorImage, TextView errorTitle, ImageView image, ProgressBar loading,
      FrameLayout mainLayout, Button play, FrameLayout playerBarLayout, SeekBar progressBar,
      TextView title, NestedWebView web) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.errorImage = errorImage;
    this.errorTitle = errorTitle;
    this.image = image;
    this.loading = loading;
    this.mainLayout = mainLayout;
    this.play = play;
    this.playerBarLayout = playerBarLayout;
    this.progressBar = progressBar;
    this.title = title;
    this.web = web;
  }

  /**
   * Implemented by the concrete binding, which stores the model and schedules a rebind of the
   * views that depend on it.
   */
  public abstract void setViewModel(@Nullable PlayBarViewModel viewModel);

  @Nullable
  public PlayBarViewModel getViewModel() {
    // Returns the stored model, which may be null.
    return mViewModel;
  }

  @NonNull
  public static IncludePlayBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, and attachToRoot decides whether the tree joins root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludePlayBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the play-bar layout and casts the parent's result to this type.
    return ViewDataBinding.<IncludePlayBarBinding>inflateInternal(inflater, R.layout.include_play_bar, root, attachToRoot, component);
  }

  @NonNull
  public static IncludePlayBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached play bar through the overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludePlayBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attachment, the caller adds the root view itself.
    return ViewDataBinding.<IncludePlayBarBinding>inflateInternal(inflater, R.layout.include_play_bar, null, false, component);
  }

  /**
   * Binds an existing play-bar view with the default component.
   */
  public static IncludePlayBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludePlayBarBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from the play-bar layout.
    return (IncludePlayBarBinding)bind(component, view, R.layout.include_play_bar);
  }
}
