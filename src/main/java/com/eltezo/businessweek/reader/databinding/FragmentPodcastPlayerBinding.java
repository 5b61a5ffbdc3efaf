/*
 * Exposes each listed view of the fragment_podcast_player layout as a final, non-null field, along
 * with a nested LayoutPlayerBarBinding and a PodcastPlayerViewModel variable. The constructor only
 * copies the references it is handed, so each view must arrive in the parameter position matching
 * its field. The static factories either inflate the layout or bind an existing view, and all of
 * them end in ViewDataBinding with the fragment_podcast_player layout id. setViewModel is left
 * abstract for the concrete subclass that the library returns.
 */
package com.eltezo.businessweek.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.eltezo.businessweek.reader.R;
import com.eltezo.businessweek.reader.newarch.presentation.podcastplay.PodcastPlayerViewModel;

public abstract class FragmentPodcastPlayerBinding extends ViewDataBinding {
  /**
   * Each view field is assigned once in the constructor and never replaced, so a fresh inflation
   * of the layout needs a new binding instance.
   */
  @NonNull
  public final Button btnRedeemPlayer;

  @NonNull
  public final ConstraintLayout clMainInformation;

  @NonNull
  public final AppCompatImageView errorImage;

  @NonNull
  public final TextView errorTitle;

  @NonNull
  public final AppCompatImageView imagePodcastClose;

  @NonNull
  public final ImageView imagePodcastMain;

  @NonNull
  public final AppCompatImageView imagePodcastPlay;

  @NonNull
  public final LinearLayout layoutDescription;

  @NonNull
  public final RelativeLayout layoutMask;

  @NonNull
  public final LinearLayout llLayoutIntroWebContent;

  @NonNull
  public final LinearLayout llLayoutTranscriptWebContent;

  @NonNull
  public final RelativeLayout loadingLayout;

  @NonNull
  public final LayoutPlayerBarBinding playerBar;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final AppCompatTextView textAuthorInformation;

  @NonNull
  public final AppCompatTextView textDisableMask;

  @NonNull
  public final AppCompatTextView textEpisode;

  @NonNull
  public final AppCompatTextView textTitle;

  @NonNull
  public final AppCompatTextView textTotalEpisode;

  @NonNull
  public final AppCompatTextView textUseCoupon;

  @NonNull
  public final TextView tvPriceText;

  @NonNull
  public final WebView wvIntroDescription;

  @NonNull
  public final WebView wvTranscriptDescription;

  /**
   * Stays null until setViewModel runs; getViewModel hands back exactly what was stored.
   */
  @Bindable
  protected PodcastPlayerViewModel mViewModel;

  protected FragmentPodcastPlayerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnRedeemPlayer, ConstraintLayout clMainInformation,
      AppCompatImageView errorImage, TextView errorTitle, AppCompatImageView imagePodcastClose,
      ImageView imagePodcastMain, AppCompatImageView imagePodcastPlay, LinearLayout layoutDescription,
      RelativeLayout layoutMask, LinearLayout llLayoutIntroWebContent,
      LinearLayout llLayoutTranscriptWebContent, RelativeLayout loadingLayout,
      LayoutPlayerBarBinding playerBar, RecyclerView recycler,
      AppCompatTextView textAuthorInformation, AppCompatTextView textDisableMask,
      AppCompatTextView textEpisode, AppCompatTextView textTitle,
      AppCompatTextView textTotalEpisode, AppCompatTextView textUseCoupon, TextView tvPriceText,
      WebView wvIntroDescription, WebView wvTranscriptDescription) {
    // _localFieldCount tells ViewDataBinding how many observable fields the subclass may watch. It
    // is passed on before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRedeemPlayer = btnRedeemPlayer;
    this.clMainInformation = clMainInformation;
    this.errorImage = errorImage;
    this.errorTitle = errorTitle;
    this.imagePodcastClose = imagePodcastClose;
    this.imagePodcastMain = imagePodcastMain;
    this.imagePodcastPlay = imagePodcastPlay;
    this.layoutDescription = layoutDescription;
    this.layoutMask = layoutMask;
    this.llLayoutIntroWebContent = llLayoutIntroWebContent;
    this.llLayoutTranscriptWebContent = llLayoutTranscriptWebContent;
    this.loadingLayout = loadingLayout;
    this.playerBar = playerBar;
    this.recycler = recycler;
    this.textAuthorInformation = textAuthorInformation;
    this.textDisableMask = textDisableMask;
    this.textEpisode = textEpisode;
    this.textTitle = textTitle;
    this.textTotalEpisode = textTotalEpisode;
    this.textUseCoupon = textUseCoupon;
    this.tvPriceText = tvPriceText;
    this.wvIntroDescription = wvIntroDescription;
    this.wvTranscriptDescription = wvTranscriptDescription;
  }

  /**
   * Declared abstract so the concrete subclass decides whether storing the model also marks
   * bindings dirty and schedules a rebind.
   */
  public abstract void setViewModel(@Nullable PodcastPlayerViewModel viewModel);

  @Nullable
  public PodcastPlayerViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentPodcastPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component. A non-null root supplies layout params for the
    // inflated root even when attachToRoot is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPodcastPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_podcast_player and binds it in one step. The explicit type argument
    // returns the result already typed, with no cast needed here.
    return ViewDataBinding.<FragmentPodcastPlayerBinding>inflateInternal(inflater, R.layout.fragment_podcast_player, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPodcastPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and attaches nothing, so the caller must add getRoot() to its own view
    // hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPodcastPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPodcastPlayerBinding>inflateInternal(inflater, R.layout.fragment_podcast_player, null, false, component);
  }

  public static FragmentPodcastPlayerBinding bind(@NonNull View view) {
    // Meant for a view that was already inflated from fragment_podcast_player and now needs its
    // binding.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPodcastPlayerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from fragment_podcast_player; a view from any other layout
    // would not produce this binding type.
    return (FragmentPodcastPlayerBinding)bind(component, view, R.layout.fragment_podcast_player);
  }
}
