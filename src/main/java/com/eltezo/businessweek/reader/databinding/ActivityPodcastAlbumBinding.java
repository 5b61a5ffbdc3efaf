/*
 * Declares the views and included bindings of the activity_podcast_album layout together with its
 * PodcastAlbumViewModel variable, and offers static factories that inflate or bind that layout.
 * Every factory ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.activity_podcast_album, so the object returned is the subclass the library maps to that
 * layout. That subclass passes the found views and bindings to the constructor and implements
 * setViewModel.
 */
package com.eltezo.businessweek.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.eltezo.businessweek.reader.R;
import com.eltezo.businessweek.reader.newarch.presentation.podcastalbum.PodcastAlbumViewModel;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public abstract class ActivityPodcastAlbumBinding extends ViewDataBinding {
  @NonNull
  public final BottomNavigationView bottomNavigation;

  /**
   * Holds the binding of an included layout rather than a plain view, as playerBar does below.
   */
  @NonNull
  public final LayoutBottomSheetBinding bottomSheet;

  @NonNull
  public final Button btnRedeemAlbum;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final LayoutPlayerBarBinding playerBar;

  /**
   * Stays null until set through the subclass; getViewModel returns it as is.
   */
  @Bindable
  protected PodcastAlbumViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable values the subclass watches; the views and
   * included bindings are stored exactly as given.
   */
  protected ActivityPodcastAlbumBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BottomNavigationView bottomNavigation, LayoutBottomSheetBinding bottomSheet,
      Button btnRedeemAlbum, FrameLayout container, LayoutPlayerBarBinding playerBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomNavigation = bottomNavigation;
    this.bottomSheet = bottomSheet;
    this.btnRedeemAlbum = btnRedeemAlbum;
    this.container = container;
    this.playerBar = playerBar;
  }

  public abstract void setViewModel(@Nullable PodcastAlbumViewModel viewModel);

  @Nullable
  public PodcastAlbumViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates detached, with no parent, through the default binding component.
   */
  @NonNull
  public static ActivityPodcastAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPodcastAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPodcastAlbumBinding>inflateInternal(inflater, R.layout.activity_podcast_album, null, false, component);
  }

  @NonNull
  public static ActivityPodcastAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPodcastAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPodcastAlbumBinding>inflateInternal(inflater, R.layout.activity_podcast_album, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPodcastAlbumBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds an existing view tree with an explicit component and casts the result to this type.
   */
  @NonNull
  @Deprecated
  public static ActivityPodcastAlbumBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityPodcastAlbumBinding)bind(component, view, R.layout.activity_podcast_album);
  }
}
