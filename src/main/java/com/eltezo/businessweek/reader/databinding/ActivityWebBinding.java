/*
 * Holds typed references to activity_web's content layout, its page container and the three
 * included player bindings, together with the MainViewModel variable. It also offers static ways
 * to inflate or bind that layout. Every inflate and bind overload ends in ViewDataBinding with
 * R.layout.activity_web and uses DataBindingUtil's default component when none is passed.
 * setViewModel is abstract: ActivityWebBindingImpl stores the model and schedules a rebind, while
 * getViewModel returns the stored field.
 */
package com.eltezo.businessweek.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.eltezo.businessweek.reader.R;
import com.eltezo.businessweek.reader.ui.MainViewModel;

/**
 * Binding for activity_web: the page container, the podcast player bar and the two article
 * players. Shares MainViewModel with activity_main2.
 */
public abstract class ActivityWebBinding extends ViewDataBinding {
  @NonNull
  public final CoordinatorLayout clContentLayout;

  @NonNull
  public final FrameLayout container;

  /**
   * The included layouts are exposed as their own bindings, so their views are reached through
   * these fields.
   */
  @NonNull
  public final LayoutPlayerBarBinding playerBar;

  @NonNull
  public final ComponentTtsAudioPlayerBinding ttsAudioPlayer;

  @NonNull
  public final TabTtsAudioPlayerBinding ttsAudioPlayerSmall;

  /**
   * Null until setViewModel runs; the subclass reads it when binding the player bar's visibility.
   */
  @Bindable
  protected MainViewModel mViewModel;

  /**
   * The subclass supplies these from its mapped slot array, along with the count of observed
   * fields, which is 4 in ActivityWebBindingImpl.
   */
  protected ActivityWebBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CoordinatorLayout clContentLayout, FrameLayout container, LayoutPlayerBarBinding playerBar,
      ComponentTtsAudioPlayerBinding ttsAudioPlayer, TabTtsAudioPlayerBinding ttsAudioPlayerSmall) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clContentLayout = clContentLayout;
    this.container = container;
    this.playerBar = playerBar;
    this.ttsAudioPlayer = ttsAudioPlayer;
    this.ttsAudioPlayerSmall = ttsAudioPlayerSmall;
  }

  public abstract void setViewModel(@Nullable MainViewModel viewModel);

  @Nullable
  public MainViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters.
    return ViewDataBinding.<ActivityWebBinding>inflateInternal(inflater, R.layout.activity_web, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the view is not attached anywhere.
    return ViewDataBinding.<ActivityWebBinding>inflateInternal(inflater, R.layout.activity_web, null, false, component);
  }

  @NonNull
  public static ActivityWebBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWebBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from activity_web; the layout id tells the base class which binding to
    // create.
    return (ActivityWebBinding)bind(component, view, R.layout.activity_web);
  }
}
