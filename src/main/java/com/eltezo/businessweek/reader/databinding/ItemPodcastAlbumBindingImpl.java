/*
 * Holds the views of one podcast album card in typed fields and fills them from two variables, a
 * podcast item and an album view model. Each setter stores its value, sets one bit in a shared
 * dirty mask under the object lock and requests a rebind. executeBindings later takes and clears
 * that mask, then refreshes only the view groups whose bits are set. The duration text depends on
 * both variables. The title, status, headset icon, coin amounts and the visibility of the trial
 * label and coin layouts depend on the podcast alone.
 */
package com.eltezo.businessweek.reader.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.eltezo.businessweek.reader.R;

/**
 * Concrete binding for the album card; the view fields and the mPodcast and mViewModel fields it
 * writes are declared in ItemPodcastAlbumBinding.
 */
public class ItemPodcastAlbumBindingImpl extends ItemPodcastAlbumBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have an id but take no bound value are listed here so mapBindings can place them
     * in slots 11 to 13. Slot 0 holds the root card, and slots 1 to 10 hold the views that receive
     * values.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.image_main, 11);
        sViewsWithIds.put(R.id.iv_gold_coin, 12);
        sViewsWithIds.put(R.id.iv_white_coin, 13);
    }
    /**
     * The root card receives no bound values; the class keeps it only so its tag can be cleared
     * during construction.
     */
    @NonNull
    private final androidx.cardview.widget.CardView rootCardView;

    /**
     * mapBindings walks the tree under root and returns a 14-slot array, indices 0 to 13, which
     * the private constructor casts into the typed fields.
     */
    public ItemPodcastAlbumBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    /**
     * The slots must be passed in the parameter order of the superclass constructor. The leading 0
     * registers no observable fields, which matches onFieldChange always returning false.
     */
    private ItemPodcastAlbumBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            );
        this.imageHeadset.setTag(null);
        this.llCoinLayout.setTag(null);
        this.rootCardView = (androidx.cardview.widget.CardView) bindings[0];
        this.rootCardView.setTag(null);
        this.rlGoldCoinLayout.setTag(null);
        this.rlWhiteCoinLayout.setTag(null);
        this.textDuration.setTag(null);
        this.textPlaying.setTag(null);
        this.textTitle.setTag(null);
        this.textTrial.setTag(null);
        this.tvGoldCoin.setTag(null);
        this.tvWhiteCoin.setTag(null);
        // invalidateAll replaces the all-ones starting mask with 0x4 and requests the first pass,
        // so every view is filled once even before any variable is set.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Bit 0x4 alone refreshes everything because both masks tested in executeBindings, 0x5 and
     * 0x7, include it.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Returns true from any setter or invalidateAll call until executeBindings has taken the mask.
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
     * Variable id 4 is routed to setPodcast and id 7 to setViewModel. Any other id changes nothing
     * and returns false. An object of the wrong type for its id throws ClassCastException at the
     * cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (4 == variableId) {
            setPodcast((com.eltezo.businessweek.reader.newarch.data.model.db.PodcastItem) variable);
        }
        else if (7 == variableId) {
            setViewModel((com.eltezo.businessweek.reader.newarch.presentation.podcastalbum.PodcastAlbumViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Several calls made before the pass runs share one pass, and that pass reads the latest item.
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
     * Only the duration text reads the view model, so a change of view model alone refreshes just
     * that text.
     */
    public void setViewModel(@Nullable com.eltezo.businessweek.reader.newarch.presentation.podcastalbum.PodcastAlbumViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    /**
     * Because no field is observed, a change inside the current item or view model is not picked
     * up until a setter or invalidateAll runs again.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Example: setPodcast followed by setViewModel before the pass leaves the mask at 0x3. Both
     * 0x3 & 0x7 and 0x3 & 0x5 are non-zero, so every view is refreshed once. After setViewModel
     * alone the mask is 0x2; 0x2 & 0x5 is 0, so only textDuration changes.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the mask in one locked step means a setter that runs during the pass
        // adds its bit to a fresh mask and gets a later pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String podcastStatus = null;
        java.lang.String viewModelPodcastDuration = null;
        boolean podcastNeedRedeem = false;
        int podcastHeadSetIconResId = 0;
        java.lang.String podcastName = null;
        boolean podcastAllowWhitePay = false;
        java.lang.Integer podcastDuration = null;
        int podcastDurationUnboxed = 0;
        java.lang.String podcastWhiteDiamond = null;
        java.lang.String podcastGoldDiamond = null;
        boolean podcastAllowGoldPay = false;
        boolean podcastTrial = false;
        int podcastNeedRedeemVisibility = 0;
        int podcastAllowGoldPayVisibility = 0;
        int podcastAllowWhitePayVisibility = 0;
        int podcastTrialVisibility = 0;
        // Each variable is read once into a local, so one pass uses a single value of each even if
        // a setter replaces a field meanwhile.
        com.eltezo.businessweek.reader.newarch.data.model.db.PodcastItem podcast = mPodcast;
        com.eltezo.businessweek.reader.newarch.presentation.podcastalbum.PodcastAlbumViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x7L) != 0) {
                if (podcast != null) {
                    // read podcast.duration
                    podcastDuration = podcast.getDuration();
                }
                // safeUnbox turns a null duration into 0. With a null podcast the view model
                // therefore formats a duration of 0.
                podcastDurationUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(podcastDuration);
                if (viewModel != null) {
                    // read viewModel.podcastDuration(podcast.duration)
                    viewModelPodcastDuration = viewModel.podcastDuration(podcastDurationUnboxed);
                }
            // These values are computed only when bit 0x1 or 0x4 is set. With a null podcast every
            // flag stays false. String.valueOf turns a null status or name into the text "null",
            // while the coin strings stay null.
            if ((dirtyFlags & 0x5L) != 0) {
                if (podcast != null) {
                    // read podcast.status
                    podcastStatus = podcast.getStatus();
                    // read podcast.whiteDiamond
                    podcastWhiteDiamond = podcast.getWhiteDiamond();
                    // read podcast.allowWhitePay
                    podcastAllowWhitePay = podcast.isAllowWhitePay();
                    // read podcast.trial
                    podcastTrial = podcast.isTrial();
                    // read podcast.goldDiamond
                    podcastGoldDiamond = podcast.getGoldDiamond();
                    // read podcast.headSetIconResId
                    podcastHeadSetIconResId = podcast.getHeadSetIconResId();
                    // read podcast.needRedeem
                    podcastNeedRedeem = podcast.isNeedRedeem();
                    // read podcast.name
                    podcastName = podcast.getName();
                    // read podcast.allowGoldPay
                    podcastAllowGoldPay = podcast.isAllowGoldPay();
                }
                // branch flags for the conditional expressions below
                if (podcastAllowWhitePay) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
                if (podcastTrial) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
                if (podcastNeedRedeem) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
                if (podcastAllowGoldPay) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
                // read String.valueOf(podcast.status)
                podcastStatus = java.lang.String.valueOf(podcastStatus);
                // A true flag gives VISIBLE and a false one GONE, so a hidden layout takes no
                // space. A null podcast hides the trial label and all three coin layouts.
                podcastAllowWhitePayVisibility = podcastAllowWhitePay ? View.VISIBLE : View.GONE;
                podcastTrialVisibility = podcastTrial ? View.VISIBLE : View.GONE;
                podcastNeedRedeemVisibility = podcastNeedRedeem ? View.VISIBLE : View.GONE;
                // read String.valueOf(podcast.name)
                podcastName = java.lang.String.valueOf(podcastName);
                podcastAllowGoldPayVisibility = podcastAllowGoldPay ? View.VISIBLE : View.GONE;
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            com.eltezo.businessweek.reader.utils.BindingUtil.setImageRes(this.imageHeadset, podcastHeadSetIconResId);
            this.llCoinLayout.setVisibility(podcastNeedRedeemVisibility);
            this.rlGoldCoinLayout.setVisibility(podcastAllowGoldPayVisibility);
            this.rlWhiteCoinLayout.setVisibility(podcastAllowWhitePayVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textPlaying, podcastStatus);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textTitle, podcastName);
            this.textTrial.setVisibility(podcastTrialVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGoldCoin, podcastGoldDiamond);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvWhiteCoin, podcastWhiteDiamond);
        }
        // textDuration is rewritten on any of the three bits, since its text depends on both the
        // podcast's duration and the view model.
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
