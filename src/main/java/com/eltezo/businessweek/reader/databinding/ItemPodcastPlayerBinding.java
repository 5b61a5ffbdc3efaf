/*
 * Declares the view fields and the two variables of the podcast player item layout, and leaves the
 * setters to a subclass that stores the variables and schedules rebinding. All the static inflate
 * and bind overloads resolve to R.layout.item_podcast_player. The short forms pass
 * DataBindingUtil's default component to the deprecated forms typed as Object, and those call
 * ViewDataBinding.inflateInternal or bind. Callers reach the views through the public final fields
 * and the current variables through the getters.
 */
package com.eltezo.businessweek.reader.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.eltezo.businessweek.reader.R;

public abstract class ItemPodcastPlayerBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView imageHeadset;
    @NonNull
    public final android.widget.ImageView imageMain;
    @NonNull
    public final android.widget.ImageView ivGoldCoin;
    @NonNull
    public final android.widget.ImageView ivWhiteCoin;
    @NonNull
    public final android.widget.LinearLayout llCoinLayout;
    @NonNull
    public final android.widget.RelativeLayout rlGoldCoinLayout;
    @NonNull
    public final android.widget.RelativeLayout rlWhiteCoinLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView textDuration;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView textPlaying;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView textTitle;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView textTrial;
    @NonNull
    public final android.widget.TextView tvGoldCoin;
    @NonNull
    public final android.widget.TextView tvWhiteCoin;
    /**
     * mPodcast and mViewModel stay null until a setter assigns them, and the getters return these
     * fields as they are.
     */
    @Bindable
    protected com.eltezo.businessweek.reader.newarch.data.model.db.PodcastItem mPodcast;
    @Bindable
    protected com.eltezo.businessweek.reader.newarch.presentation.podcastplay.PodcastPlayerViewModel mViewModel;

    /**
     * _localFieldCount tells the base class how many observable fields to track. The view
     * arguments arrive in the order the subclass pulls them from its bindings array.
     */
    protected  ItemPodcastPlayerBinding(@Nullable java.lang.Object _bindingComponent, @NonNull android.view.View _root, int _localFieldCount
        , android.widget.ImageView imageHeadset
        , android.widget.ImageView imageMain
        , android.widget.ImageView ivGoldCoin
        , android.widget.ImageView ivWhiteCoin
        , android.widget.LinearLayout llCoinLayout
        , android.widget.RelativeLayout rlGoldCoinLayout
        , android.widget.RelativeLayout rlWhiteCoinLayout
        , androidx.appcompat.widget.AppCompatTextView textDuration
        , androidx.appcompat.widget.AppCompatTextView textPlaying
        , androidx.appcompat.widget.AppCompatTextView textTitle
        , androidx.appcompat.widget.AppCompatTextView textTrial
        , android.widget.TextView tvGoldCoin
        , android.widget.TextView tvWhiteCoin
    ) {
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
     * The subclass stores the item and requests a rebind; getPodcast only reads the field and
     * triggers nothing.
     */
    public abstract void setPodcast(@Nullable com.eltezo.businessweek.reader.newarch.data.model.db.PodcastItem Podcast);
    @Nullable
    public com.eltezo.businessweek.reader.newarch.data.model.db.PodcastItem getPodcast() {
        return mPodcast;
    }
    public abstract void setViewModel(@Nullable com.eltezo.businessweek.reader.newarch.presentation.podcastplay.PodcastPlayerViewModel ViewModel);
    @Nullable
    public com.eltezo.businessweek.reader.newarch.presentation.podcastplay.PodcastPlayerViewModel getViewModel() {
        return mViewModel;
    }
    /**
     * Uses DataBindingUtil's current default component, so bindings made here use whichever
     * component is set as default when the call is made.
     */
    @NonNull
    public static ItemPodcastPlayerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @NonNull
    @Deprecated
    public static ItemPodcastPlayerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ItemPodcastPlayerBinding>inflateInternal(inflater, R.layout.item_podcast_player, root, attachToRoot, component);
    }
    /**
     * The delegate passes a null root and false, so the returned view is not attached to any
     * parent.
     */
    @NonNull
    public static ItemPodcastPlayerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @NonNull
    @Deprecated
    public static ItemPodcastPlayerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ItemPodcastPlayerBinding>inflateInternal(inflater, R.layout.item_podcast_player, null, false, component);
    }
    /**
     * Binds a view that was already inflated from this layout and casts the base result to this
     * type.
     */
    @NonNull
    public static ItemPodcastPlayerBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @NonNull
    @Deprecated
    public static ItemPodcastPlayerBinding bind(@NonNull android.view.View view,
            @Nullable Object component) {
        return (ItemPodcastPlayerBinding)bind(component, view, R.layout.item_podcast_player);
    }
}
