/*
 * Declares the views of the podcast album item layout, two bindable variables (a PodcastItem and a
 * PodcastAlbumViewModel), and the static inflate and bind entry points for the item_podcast_album
 * layout. The variables live in protected fields that the getters read directly. Values are set
 * through abstract setters, so the concrete subclass decides how a new value marks the binding
 * dirty and reaches the views. The non-deprecated inflate and bind overloads hand the default
 * component from DataBindingUtil to their deprecated counterparts, which call ViewDataBinding.
 */
package com.eltezo.businessweek.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.eltezo.businessweek.reader.R;
import com.eltezo.businessweek.reader.newarch.data.model.db.PodcastItem;
import com.eltezo.businessweek.reader.newarch.presentation.podcastalbum.PodcastAlbumViewModel;

public abstract class ItemPodcastAlbumBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageHeadset;

  @NonNull
  public final ImageView imageMain;

  @NonNull
  public final ImageView ivGoldCoin;

  @NonNull
  public final ImageView ivWhiteCoin;

  @NonNull
  public final LinearLayout llCoinLayout;

  @NonNull
  public final RelativeLayout rlGoldCoinLayout;

  @NonNull
  public final RelativeLayout rlWhiteCoinLayout;

  @NonNull
  public final AppCompatTextView textDuration;

  @NonNull
  public final AppCompatTextView textPlaying;

  @NonNull
  public final AppCompatTextView textTitle;

  @NonNull
  public final AppCompatTextView textTrial;

  @NonNull
  public final TextView tvGoldCoin;

  @NonNull
  public final TextView tvWhiteCoin;

  /**
   * getPodcast returns this field directly, without waiting for a binding pass, so it reflects the
   * last value a setter stored.
   */
  @Bindable
  protected PodcastItem mPodcast;

  /**
   * Read back as is by getViewModel; it changes only through the subclass's setViewModel or direct
   * protected access.
   */
  @Bindable
  protected PodcastAlbumViewModel mViewModel;

  /**
   * All thirteen views come in already resolved and are stored in final fields, so they cannot be
   * replaced after construction.
   */
  protected ItemPodcastAlbumBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageHeadset, ImageView imageMain, ImageView ivGoldCoin, ImageView ivWhiteCoin,
      LinearLayout llCoinLayout, RelativeLayout rlGoldCoinLayout, RelativeLayout rlWhiteCoinLayout,
      AppCompatTextView textDuration, AppCompatTextView textPlaying, AppCompatTextView textTitle,
      AppCompatTextView textTrial, TextView tvGoldCoin, TextView tvWhiteCoin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageHeadset = imageHeadset;
    this.imageMain = imageMain;
    this.ivGoldCoin = ivGoldCoin;
    this.ivWhiteCoin = ivWhiteCoin;
    this.llCoinLayout = llCoinLayout;
    this.rlGoldCoinLayout = rlGoldCoinLayout;
    this.rlWhiteCoinLayout = rlWhiteCoinLayout;
    this.textDuration = textDuration;
    this.textPlaying = textPlaying;
    this.textTitle = textTitle;
    this.textTrial = textTrial;
    this.tvGoldCoin = tvGoldCoin;
    this.tvWhiteCoin = tvWhiteCoin;
  }

  /**
   * Abstract so the subclass can both store the value and schedule an update of the views;
   * getPodcast only reads back what was stored.
   */
  public abstract void setPodcast(@Nullable PodcastItem podcast);

  @Nullable
  public PodcastItem getPodcast() {
    return mPodcast;
  }

  /**
   * Same split as the podcast variable: the subclass writes mViewModel and triggers the rebind,
   * and the getter below only reads it.
   */
  public abstract void setViewModel(@Nullable PodcastAlbumViewModel viewModel);

  @Nullable
  public PodcastAlbumViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemPodcastAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   * @deprecated Use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static ItemPodcastAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the root view comes back unattached.
    return ViewDataBinding.<ItemPodcastAlbumBinding>inflateInternal(inflater, R.layout.item_podcast_album, null, false, component);
  }

  @NonNull
  public static ItemPodcastAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static ItemPodcastAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a parent and attachToRoot true the root joins that parent during inflation; with false
    // the parent is used only for layout parameters.
    return ViewDataBinding.<ItemPodcastAlbumBinding>inflateInternal(inflater, R.layout.item_podcast_album, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPodcastAlbumBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   * @deprecated Use {@link #bind(View)}
   */
  @Deprecated
  @NonNull
  public static ItemPodcastAlbumBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view is the root of an item_podcast_album layout.
    return (ItemPodcastAlbumBinding)bind(component, view, R.layout.item_podcast_album);
  }
}
