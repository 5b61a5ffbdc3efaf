/*
 * Holds the views of one podcast player card in typed fields and fills them from a podcast item
 * and a player view model. Each setter stores its value, sets one bit in a shared dirty mask under
 * the object lock and requests a rebind. executeBindings later takes and clears that mask, then
 * refreshes only the view groups whose bits are set. The duration text depends on both variables.
 * The title, status, headset icon, price texts and the visibility of the trial label and coin
 * layout depend on the podcast alone.
 */
package com.eltezo.businessweek.reader.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.eltezo.businessweek.reader.R;

/**
 * Concrete binding for the player card; its view fields and the mPodcast and mViewModel fields are
 * declared in ItemPodcastPlayerBinding.
 */
public class ItemPodcastPlayerBindingImpl extends ItemPodcastPlayerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Both coin RelativeLayouts are listed with the id-only views, in slots 10 and 12. They are
     * located but never given a value, tag change or visibility here.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.image_main, 9);
        sViewsWithIds.put(R.id.rl_gold_coin_layout, 10);
        sViewsWithIds.put(R.id.iv_gold_coin, 11);
        sViewsWithIds.put(R.id.rl_white_coin_layout, 12);
        sViewsWithIds.put(R.id.iv_white_coin, 13);
    }
    /**
     * The root card, taken from slot 0, receives no bound values and is kept only so its tag can
     * be cleared.
     */
    @NonNull
    private final androidx.cardview.widget.CardView rootCardView;

    /**
     * mapBindings returns a 14-slot array, indices 0 to 13, which the private constructor casts
     * into the typed fields.
     */
    public ItemPodcastPlayerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    /**
     * The slots must be passed in the parameter order of the superclass constructor. The leading 0
     * registers no observable fields, so onFieldChange never causes a rebind.
     */
    private ItemPodcastPlayerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        this.imageHeadset.setTag(null);
        this.llCoinLayout.setTag(null);
        this.rootCardView = (androidx.cardview.widget.CardView) bindings[0];
        this.rootCardView.setTag(null);
        this.textDuration.setTag(null);
        this.textPlaying.setTag(null);
        this.textTitle.setTag(null);
        this.textTrial.setTag(null);
        this.tvGoldCoin.setTag(null);
        this.tvWhiteCoin.setTag(null);
        // invalidateAll replaces the all-ones starting mask with 0x4 and requests the first pass,
        // so every bound view is filled once before any variable is set.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Bit 0x4 is part of both masks tested in executeBindings, 0x5 and 0x7, so it alone forces a
     * full refresh.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * True from any setter or invalidateAll call until executeBindings has taken the mask.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Variable id 4 is routed to setPodcast and id 7 to setViewModel. Other ids return false and
     * change nothing. An object of the wrong type for its id throws ClassCastException at the
     * cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (4 == variableId) {
            setPodcast((com.eltezo.businessweek.reader.newarch.data.model.db.PodcastItem) variable);
        }
        else if (7 == variableId) {
            setViewModel((com.eltezo.businessweek.reader.newarch.presentation.podcastplay.PodcastPlayerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Repeated calls before the pass runs share one pass, which reads the latest item.
     */
    public void setPodcast(@Nullable com.eltezo.businessweek.reader.newarch.data.model.db.PodcastItem Podcast) {
        this.mPodcast = Podcast;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    /**
     * Only the duration text reads the view model, so changing it alone leaves the other views as
     * they are.
     */
    public void setViewModel(@Nullable com.eltezo.businessweek.reader.newarch.presentation.podcastplay.PodcastPlayerViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    /**
     * Changes made inside the current item or view model are not seen until a setter or
     * invalidateAll runs again.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Example: after setViewModel alone the mask is 0x2. 0x2 & 0x7 is non-zero but 0x2 & 0x5 is 0,
     * so only textDuration is rewritten. A call to setPodcast sets 0x1, which passes both tests
     * and refreshes every bound view.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the mask under one lock means a setter that runs during the pass
        // lands in a fresh mask and gets its own later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String podcastStatus = null;
        boolean podcastNeedRedeem = false;
        int podcastHeadSetIconResId = 0;
        java.lang.String podcastPrice = null;
        java.lang.String viewModelPodcastDuration = null;
        java.lang.String podcastName = null;
        java.lang.Integer podcastDuration = null;
        int podcastDurationUnboxed = 0;
        boolean podcastTrial = false;
        int podcastNeedRedeemVisibility = 0;
        int podcastTrialVisibility = 0;
        com.eltezo.businessweek.reader.newarch.data.model.db.PodcastItem podcast = mPodcast;
        com.eltezo.businessweek.reader.newarch.presentation.podcastplay.PodcastPlayerViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x7L) != 0) {
                if (podcast != null) {
                    // read podcast.duration
                    podcastDuration = podcast.getDuration();
                }
                // safeUnbox maps a null duration, including the null-podcast case, to 0 before the
                // view model formats it. Without a view model the duration text is set to null.
                podcastDurationUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(podcastDuration);
                if (viewModel != null) {
                    // read viewModel.podcastDuration(podcast.duration)
                    viewModelPodcastDuration = viewModel.podcastDuration(podcastDurationUnboxed);
                }
            // Runs only for bit 0x1 or 0x4. With a null podcast the flags stay false and the price
            // stays null. String.valueOf turns a null status or name into the text "null".
            if ((dirtyFlags & 0x5L) != 0) {
                if (podcast != null) {
                    // read podcast.status
                    podcastStatus = podcast.getStatus();
                    // read podcast.price
                    podcastPrice = podcast.getPrice();
                    // read podcast.trial
                    podcastTrial = podcast.isTrial();
                    // read podcast.headSetIconResId
                    podcastHeadSetIconResId = podcast.getHeadSetIconResId();
                    // read podcast.needRedeem
                    podcastNeedRedeem = podcast.isNeedRedeem();
                    // read podcast.name
                    podcastName = podcast.getName();
                }
                // branch flags for the conditional expressions below
                if (podcastTrial) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
                if (podcastNeedRedeem) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
                // read String.valueOf(podcast.status)
                podcastStatus = java.lang.String.valueOf(podcastStatus);
                // True gives VISIBLE and false gives GONE. A null podcast hides both the trial
                // label and the coin layout.
                podcastTrialVisibility = podcastTrial ? View.VISIBLE : View.GONE;
                podcastNeedRedeemVisibility = podcastNeedRedeem ? View.VISIBLE : View.GONE;
                // read String.valueOf(podcast.name)
                podcastName = java.lang.String.valueOf(podcastName);
            }
        }
        // Both tvGoldCoin and tvWhiteCoin receive the same price string.
        if ((dirtyFlags & 0x5L) != 0) {
            com.eltezo.businessweek.reader.utils.BindingUtil.setImageRes(this.imageHeadset, podcastHeadSetIconResId);
            this.llCoinLayout.setVisibility(podcastNeedRedeemVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textPlaying, podcastStatus);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textTitle, podcastName);
            this.textTrial.setVisibility(podcastTrialVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGoldCoin, podcastPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvWhiteCoin, podcastPrice);
        }
        // Rewritten for any of the three bits, because the duration text depends on both
        // variables.
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textDuration, viewModelPodcastDuration);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): podcast
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
