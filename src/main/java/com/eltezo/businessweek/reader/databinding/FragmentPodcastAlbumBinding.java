/*
 * Gives typed access to the views of R.layout.fragment_podcast_album and holds the
 * PodcastAlbumViewModel that the layout reads from. Callers get an instance through the static
 * inflate and bind factories. Each factory routes to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with this layout id, and uses DataBindingUtil's default component when none
 * is passed. The concrete subclass returned by those calls fills the final view fields, implements
 * setViewModel and pushes view model values into the views. Usual order: inflate or bind, then
 * setViewModel, after which the layout starts reflecting the model.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.eltezo.businessweek.reader.R;
import com.eltezo.businessweek.reader.newarch.presentation.podcastalbum.PodcastAlbumViewModel;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Abstract because setViewModel and the binding passes live in FragmentPodcastAlbumBindingImpl;
 * the fields here are set exactly once, by the constructor.
 */
public abstract class FragmentPodcastAlbumBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView errorImage;

  @NonNull
  public final TextView errorTitle;

  @NonNull
  public final AppCompatImageView imageHeadset;

  @NonNull
  public final AppCompatImageView imageIndicator;

  @NonNull
  public final FloatingActionButton imagePlayAll;

  @NonNull
  public final ImageView imagePodcastMain;

  /**
   * Binding of an included toolbar layout; it is null when the mapped view for the include is
   * absent, because the subclass only calls ToolbarGeneralBinding.bind on a non-null view.
   */
  @Nullable
  public final ToolbarGeneralBinding layoutAppbar;

  @NonNull
  public final LinearLayout layoutDescription;

  /**
   * Same null rule as layoutAppbar: stays null if the included tutorial view was not found in the
   * inflated tree.
   */
  @Nullable
  public final LayoutTutorialPodcastPlayAllBinding layoutTutorialPlayAll;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final RelativeLayout loadingLayout;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final SwipeRefreshLayout refresh;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final AppCompatTextView textDescription;

  @NonNull
  public final AppCompatTextView textEpisodes;

  @NonNull
  public final AppCompatTextView textExpandContent;

  @NonNull
  public final AppCompatTextView textIntro;

  @NonNull
  public final AppCompatTextView textTitle;

  @NonNull
  public final AppCompatTextView textTotalDuration;

  /**
   * Written only by setViewModel in the subclass; null until a model is set, and getViewModel
   * simply returns this reference.
   */
  @Bindable
  protected PodcastAlbumViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks (the subclass passes 9,
   * one per LiveData it watches); the view arguments arrive already cast from the mapped bindings
   * array, in this exact parameter order.
   */
  protected FragmentPodcastAlbumBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView errorImage, TextView errorTitle, AppCompatImageView imageHeadset,
      AppCompatImageView imageIndicator, FloatingActionButton imagePlayAll,
      ImageView imagePodcastMain, ToolbarGeneralBinding layoutAppbar,
      LinearLayout layoutDescription, LayoutTutorialPodcastPlayAllBinding layoutTutorialPlayAll,
      View line1, View line2, View line3, RelativeLayout loadingLayout, RecyclerView recycler,
      SwipeRefreshLayout refresh, NestedScrollView scroll, AppCompatTextView textDescription,
      AppCompatTextView textEpisodes, AppCompatTextView textExpandContent,
      AppCompatTextView textIntro, AppCompatTextView textTitle,
      AppCompatTextView textTotalDuration) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorImage = errorImage;
    this.errorTitle = errorTitle;
    this.imageHeadset = imageHeadset;
    this.imageIndicator = imageIndicator;
    this.imagePlayAll = imagePlayAll;
    this.imagePodcastMain = imagePodcastMain;
    this.layoutAppbar = layoutAppbar;
    this.layoutDescription = layoutDescription;
    this.layoutTutorialPlayAll = layoutTutorialPlayAll;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.loadingLayout = loadingLayout;
    this.recycler = recycler;
    this.refresh = refresh;
    this.scroll = scroll;
    this.textDescription = textDescription;
    this.textEpisodes = textEpisodes;
    this.textExpandContent = textExpandContent;
    this.textIntro = textIntro;
    this.textTitle = textTitle;
    this.textTotalDuration = textTotalDuration;
  }

  /**
   * Implementations store the model, mark it dirty and request a rebind; passing null is allowed
   * and clears what the views show on the next pass.
   */
  public abstract void setViewModel(@Nullable PodcastAlbumViewModel viewModel);

  @Nullable
  public PodcastAlbumViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Convenience overload that supplies the default binding component; attachToRoot follows
   * LayoutInflater rules, so with false the root ViewGroup only provides layout params.
   */
  @NonNull
  public static FragmentPodcastAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Component-taking form; every other inflate overload funnels here or into the root-less variant
   * below.
   */
  @NonNull
  @Deprecated
  public static FragmentPodcastAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPodcastAlbumBinding>inflateInternal(inflater, R.layout.fragment_podcast_album, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the returned root view is detached and the caller must add it to
   * a container.
   */
  @NonNull
  public static FragmentPodcastAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPodcastAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null root and attachToRoot false to inflateInternal, matching the detached result
    // described above.
    return ViewDataBinding.<FragmentPodcastAlbumBinding>inflateInternal(inflater, R.layout.fragment_podcast_album, null, false, component);
  }

  /**
   * Binds an already-inflated view, which must be the root of fragment_podcast_album, since bind
   * looks it up against that layout id.
   */
  public static FragmentPodcastAlbumBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPodcastAlbumBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding found for the layout id is this type; a view from another
    // layout would fail here.
    return (FragmentPodcastAlbumBinding)bind(component, view, R.layout.fragment_podcast_album);
  }
}
