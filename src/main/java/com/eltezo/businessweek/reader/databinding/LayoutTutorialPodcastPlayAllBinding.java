/*
 * View-binding holder for layout_tutorial_podcast_play_all. It finds six required child views
 * under a ConstraintLayout root (a guideline, the play-all image, a mask view and three text
 * views) and keeps them in public final fields. inflate builds the view tree and hands it to bind.
 * bind resolves each id in a fixed order and fails at the first one that is absent, so no holder
 * is ever built with a missing view.
 */
package com.eltezo.businessweek.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eltezo.businessweek.reader.R;

public final class LayoutTutorialPodcastPlayAllBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView imagePlayAll;

  @NonNull
  public final View mask;

  @NonNull
  public final TextView textPodcastAlbumTutorialDisable;

  @NonNull
  public final TextView textTutorialDetail;

  @NonNull
  public final TextView textTutorialTitle;

  private LayoutTutorialPodcastPlayAllBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline, @NonNull ImageView imagePlayAll, @NonNull View mask,
      @NonNull TextView textPodcastAlbumTutorialDisable, @NonNull TextView textTutorialDetail,
      @NonNull TextView textTutorialTitle) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.imagePlayAll = imagePlayAll;
    this.mask = mask;
    this.textPodcastAlbumTutorialDisable = textPodcastAlbumTutorialDisable;
    this.textTutorialDetail = textTutorialDetail;
    this.textTutorialTitle = textTutorialTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTutorialPodcastPlayAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTutorialPodcastPlayAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and then calling addView means the view passed to bind is the layout's
    // own root, never the parent. A null parent with attachToParent true throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.layout_tutorial_podcast_play_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTutorialPodcastPlayAllBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Labeled block: each lookup that returns null breaks out with id still holding the failed id.
    // This skips the constructor and reaches the error below.
    missingId: {
      id = R.id.guideline;
      // findChildViewById searches rootView's descendants. A view found with the wrong class fails
      // the assignment with ClassCastException rather than returning null.
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.image_play_all;
      ImageView imagePlayAll = ViewBindings.findChildViewById(rootView, id);
      if (imagePlayAll == null) {
        break missingId;
      }

      id = R.id.mask;
      View mask = ViewBindings.findChildViewById(rootView, id);
      if (mask == null) {
        break missingId;
      }

      id = R.id.text_podcast_album_tutorial_disable;
      TextView textPodcastAlbumTutorialDisable = ViewBindings.findChildViewById(rootView, id);
      if (textPodcastAlbumTutorialDisable == null) {
        break missingId;
      }

      id = R.id.text_tutorial_detail;
      TextView textTutorialDetail = ViewBindings.findChildViewById(rootView, id);
      if (textTutorialDetail == null) {
        break missingId;
      }

      id = R.id.text_tutorial_title;
      TextView textTutorialTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTutorialTitle == null) {
        break missingId;
      }

      // Reached only when all six views are found. The cast requires the layout's root to be a
      // ConstraintLayout.
      return new LayoutTutorialPodcastPlayAllBinding((ConstraintLayout) rootView, guideline,
          imagePlayAll, mask, textPodcastAlbumTutorialDisable, textTutorialDetail,
          textTutorialTitle);
    }
    // getResourceName turns the numeric id into its full resource name for the message. It throws
    // Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
