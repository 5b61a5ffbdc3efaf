/*
 * Holds typed references to the views and included-layout bindings of activity_main2, plus the
 * MainViewModel variable, and offers static ways to inflate or bind that layout. Every inflate or
 * bind overload ends in ViewDataBinding's inflateInternal or bind with R.layout.activity_main2.
 * The shorter overloads fill in DataBindingUtil's default component, and those without a parent
 * pass null and false. setViewModel is abstract, so the subclass returned by inflation stores the
 * model and rebinds, while getViewModel only reads the field back.
 */
package com.eltezo.businessweek.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.eltezo.businessweek.reader.R;
import com.eltezo.businessweek.reader.ui.MainViewModel;

import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Binding for activity_main2: the bottom navigation, the landing screen over the content, the tab
 * container, the podcast player bar and the two article players.
 */
public abstract class ActivityMain2Binding extends ViewDataBinding {
  @NonNull
  public final BottomNavigationView bottomNavigation;

  /**
   * A nested binding for an included layout rather than a plain view, so the views inside the
   * bottom sheet are reached through it.
   */
  @NonNull
  public final LayoutBottomSheetBinding bottomSheet;

  @NonNull
  public final CoordinatorLayout clContentLayout;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final FrameLayout landingContainer;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final LayoutPlayerBarBinding playerBar;

  @NonNull
  public final RelativeLayout rlLandingLayout;

  @NonNull
  public final ComponentTtsAudioPlayerBinding ttsAudioPlayer;

  @NonNull
  public final TabTtsAudioPlayerBinding ttsAudioPlayerSmall;

  /**
   * Stays null until the subclass's setViewModel writes it.
   */
  @Bindable
  protected MainViewModel mViewModel;

  /**
   * The subclass passes in views and included bindings it has already found in the inflated tree,
   * along with how many observable fields the base class must track.
   */
  protected ActivityMain2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      BottomNavigationView bottomNavigation, LayoutBottomSheetBinding bottomSheet,
      CoordinatorLayout clContentLayout, FrameLayout container, FrameLayout landingContainer,
      ImageView logo, LayoutPlayerBarBinding playerBar, RelativeLayout rlLandingLayout,
      ComponentTtsAudioPlayerBinding ttsAudioPlayer, TabTtsAudioPlayerBinding ttsAudioPlayerSmall) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomNavigation = bottomNavigation;
    this.bottomSheet = bottomSheet;
    this.clContentLayout = clContentLayout;
    this.container = container;
    this.landingContainer = landingContainer;
    this.logo = logo;
    this.playerBar = playerBar;
    this.rlLandingLayout = rlLandingLayout;
    this.ttsAudioPlayer = ttsAudioPlayer;
    this.ttsAudioPlayerSmall = ttsAudioPlayerSmall;
  }

  public abstract void setViewModel(@Nullable MainViewModel viewModel);

  @Nullable
  public MainViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot true the inflated layout is added to root; with false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static ActivityMain2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * component may be null and is handed on unchanged together with the activity_main2 layout id.
   */
  @NonNull
  @Deprecated
  public static ActivityMain2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMain2Binding>inflateInternal(inflater, R.layout.activity_main2, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the result is not attached to any view group.
   */
  @NonNull
  public static ActivityMain2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMain2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMain2Binding>inflateInternal(inflater, R.layout.activity_main2, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_main2 instead of inflating a new one.
   */
  @NonNull
  public static ActivityMain2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMain2Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view came from activity_main2; the layout id tells the base class
    // which binding to build.
    return (ActivityMain2Binding)bind(component, view, R.layout.activity_main2);
  }
}
