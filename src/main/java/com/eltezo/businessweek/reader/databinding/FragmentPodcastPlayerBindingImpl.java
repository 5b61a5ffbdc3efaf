/*
 * Binds the podcast player screen's views to a PodcastPlayerViewModel and sends a close-icon click
 * back to it as collapseClick. The constructor finds every view and the included player-bar
 * binding in a single pass over the layout. After that, setViewModel, invalidateAll and the
 * LiveData change handlers only set bits in a shared dirty mask and ask for a rebind.
 * executeBindings later takes and clears that mask under the object's lock, re-reads only the
 * LiveData whose bits are set, moves observers to them and writes text, visibility, colour and
 * click state into the views, binding the player bar last. All access to the mask is synchronized
 * on this instance, so a change notice and a binding pass can overlap without losing a bit.
 */
package com.eltezo.businessweek.reader.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentPodcastPlayerBindingImpl extends FragmentPodcastPlayerBinding implements com.eltezo.businessweek.reader.generated.callback.OnClickListener.Listener {

    /**
     * Include table for the 26-slot binding array: the layout at slot 0 (the root) includes
     * layout_player_bar, whose binding is stored at slot 17 and later handed to the superclass as
     * playerBar.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views reached only by id, with no bound expressions; mapBindings stores each one at the slot
     * given below, 18 to 25, after the 18 slots (0 to 17) that carry bound values.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 26 is the total slot count: the root (0), 16 views with bound values (1 to 16), the
        // include (17) and 8 id-only views (18 to 25); every index used in the constructor must
        // fall in this range.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(26);
        // The three parallel arrays hold one entry each, so slot 17 is the only include slot, and
        // it must match the LayoutPlayerBarBinding cast in the constructor.
        sIncludes.setIncludes(0, 
            new String[] {"layout_player_bar"},
            new int[] {17},
            new int[] {com.eltezo.businessweek.reader.R.layout.layout_player_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        // None of the views registered here is written by executeBindings; they are only passed to
        // the superclass constructor, so changing these slots affects that call and nothing else
        // in this class.
        sViewsWithIds.put(com.eltezo.businessweek.reader.R.id.cl_main_information, 18);
        sViewsWithIds.put(com.eltezo.businessweek.reader.R.id.image_podcast_main, 19);
        sViewsWithIds.put(com.eltezo.businessweek.reader.R.id.recycler, 20);
        sViewsWithIds.put(com.eltezo.businessweek.reader.R.id.ll_layout_intro_web_content, 21);
        sViewsWithIds.put(com.eltezo.businessweek.reader.R.id.wv_intro_description, 22);
        sViewsWithIds.put(com.eltezo.businessweek.reader.R.id.wv_transcript_description, 23);
        sViewsWithIds.put(com.eltezo.businessweek.reader.R.id.layout_mask, 24);
        sViewsWithIds.put(com.eltezo.businessweek.reader.R.id.text_disable_mask, 25);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    /**
     * Like rootLayout, networkErrorDescription (slot 15) and loadingProgress (slot 16) are not
     * passed to the superclass constructor, so this class keeps its own references to bind them.
     */
    @NonNull
    private final android.widget.TextView networkErrorDescription;
    @NonNull
    private final android.widget.ProgressBar loadingProgress;
    /**
     * The close icon's listener, created once with source id 1 and attached by executeBindings
     * only on passes where flag 20 is set.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    /**
     * mapBindings walks the inflated tree once and fills a 26-slot array using the view tags, the
     * include table and the id table, then the private constructor unpacks that array.
     */
    public FragmentPodcastPlayerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the filled slot array; slots 0, 15 and 16 are kept in this class and every other
     * slot goes up to the superclass.
     */
    private FragmentPodcastPlayerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // 19 is the number of observable local fields, matching cases 0 to 18 in onFieldChange.
        // Each cast takes a view from a fixed slot, so a slot that holds a different view type
        // would fail here with a ClassCastException.
        super(bindingComponent, root, 19
            , (android.widget.Button) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.ImageView) bindings[19]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[12]
            , (com.eltezo.businessweek.reader.databinding.LayoutPlayerBarBinding) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (android.webkit.WebView) bindings[22]
            , (android.webkit.WebView) bindings[23]
            );
        // The tags that let mapBindings find these bound views have done their work, so each one
        // is reset to null, which leaves the view's tag free for other code.
        this.btnRedeemPlayer.setTag(null);
        this.errorImage.setTag(null);
        this.errorTitle.setTag(null);
        this.imagePodcastClose.setTag(null);
        this.imagePodcastPlay.setTag(null);
        this.layoutDescription.setTag(null);
        this.llLayoutTranscriptWebContent.setTag(null);
        this.loadingLayout.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.networkErrorDescription = (android.widget.TextView) bindings[15];
        this.networkErrorDescription.setTag(null);
        this.loadingProgress = (android.widget.ProgressBar) bindings[16];
        this.loadingProgress.setTag(null);
        // Makes this binding the container of the player-bar binding, so a rebind that the player
        // bar requests goes through this binding.
        setContainedBinding(this.playerBar);
        this.textAuthorInformation.setTag(null);
        this.textEpisode.setTag(null);
        this.textTitle.setTag(null);
        this.textTotalEpisode.setTag(null);
        this.textUseCoupon.setTag(null);
        this.tvPriceText.setTag(null);
        // Links the root view to this binding so the binding can be looked up again from the view.
        setRootTag(root);
        // listeners
        mCallback2 = new com.eltezo.businessweek.reader.generated.callback.OnClickListener(this, 1);
        // Starts with a full invalidate, so the first binding pass reads every LiveData and
        // attaches the close listener.
        invalidateAll();
    }

    /**
     * Sets the mask to flag 20 alone instead of ORing it in. Every read and write mask in
     * executeBindings except the listener's includes bit 20 (0x180000 plus its own bit), and the
     * listener's mask is 0x100000 itself, so this one bit makes the next pass re-read all 18
     * view-model LiveData fields and reattach the listener.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100000L;
        }
        // Invalidates the included player bar as well, so a full refresh covers both layouts; the
        // rebind is requested after the lock is released.
        playerBar.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding's mask holds any bit or the included player bar still
     * has its own; the lock covers only the read of the mask.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (playerBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Generic setter keyed by variable id: only id 7, the view model, is accepted, and any other
     * id changes nothing and returns false. A value of the wrong type fails the cast with a
     * ClassCastException, while null is accepted and clears the view model.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (7 == variableId) {
            setViewModel((com.eltezo.businessweek.reader.newarch.presentation.podcastplay.PodcastPlayerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the view model and sets flag 19, which is part of every read mask, so the next pass
     * moves every LiveData observer to the new object. The field write happens outside the lock,
     * and only the mask update is synchronized.
     */
    @Override
    public void setViewModel(@Nullable com.eltezo.businessweek.reader.newarch.presentation.podcastplay.PodcastPlayerViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80000L;
        }
        // Tells property-change listeners on this binding that variable 7 changed, before the
        // rebind is scheduled.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    /**
     * Data binding observes LiveData only through a lifecycle owner, so the same owner is passed
     * to the included player bar to keep its values updating along with this binding's values.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        playerBar.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Called when an observed field changes. localFieldId is the slot that executeBindings passed
     * to updateLiveDataRegistration, so these case numbers must stay in step with those calls and
     * with the bits in the flag mapping. Returning true makes the base class schedule a rebind; an
     * unknown slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsShowEpisode((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelNetworkErrorMessageTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelAuthorInformation((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                // Slot 3 is the included binding rather than a LiveData, and its bit 0x8 is left
                // out of the read mask 0x1ffff7 in executeBindings.
                return onChangePlayerBar((com.eltezo.businessweek.reader.databinding.LayoutPlayerBarBinding) object, fieldId);
            case 4 :
                return onChangeViewModelEpisode((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelTextLoginBackground((androidx.lifecycle.MutableLiveData<android.graphics.drawable.Drawable>) object, fieldId);
            case 7 :
                return onChangeViewModelIsLoadPodcastDataCompleted((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeViewModelPlayerBarShowHideStatus((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 9 :
                return onChangeViewModelIsLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 10 :
                return onChangeViewModelIsShowNetworkErrorMask((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 11 :
                return onChangeViewModelPriceText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 12 :
                return onChangeViewModelNetworkErrorMessageDescription((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 13 :
                return onChangeViewModelTotalEpisode((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 14 :
                return onChangeViewModelIsLoadPodcastListDataCompleted((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 15 :
                return onChangeViewModelIsShowTranscript((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 16 :
                return onChangeViewModelTextLogin((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 17 :
                return onChangeViewModelTextLoginColor((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 18 :
                return onChangeViewModelIsNeedPayPodcast((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Every change handler below has the same shape: fieldId 0 means the whole observed object
     * changed, which for a LiveData is a new value, so the handler sets the one bit for its slot
     * and returns true; any other fieldId is ignored and returns false, so no rebind follows.
     */
    private boolean onChangeViewModelIsShowEpisode(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsShowEpisode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNetworkErrorMessageTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelNetworkErrorMessageTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAuthorInformation(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelAuthorInformation, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * When the player bar changes only bit 0x8 is set, and no read or write mask in
     * executeBindings includes it, so such a change leads only to the executeBindingsOn(playerBar)
     * call at the end.
     */
    private boolean onChangePlayerBar(com.eltezo.businessweek.reader.databinding.LayoutPlayerBarBinding PlayerBar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEpisode(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelEpisode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTextLoginBackground(androidx.lifecycle.MutableLiveData<android.graphics.drawable.Drawable> ViewModelTextLoginBackground, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsLoadPodcastDataCompleted(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsLoadPodcastDataCompleted, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPlayerBarShowHideStatus(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelPlayerBarShowHideStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsShowNetworkErrorMask(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsShowNetworkErrorMask, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPriceText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPriceText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNetworkErrorMessageDescription(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelNetworkErrorMessageDescription, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTotalEpisode(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTotalEpisode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsLoadPodcastListDataCompleted(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsLoadPodcastListDataCompleted, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsShowTranscript(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsShowTranscript, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTextLogin(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTextLogin, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTextLoginColor(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelTextLoginColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40000 is the only source bit whose value drives two views at once, the redeem button
     * and the play icon.
     */
    private boolean onChangeViewModelIsNeedPayPodcast(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsNeedPayPodcast, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs on each rebind: it reads only the values whose bits are set and writes only the views
     * those values feed.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking the mask and clearing it in one locked step means a change that arrives during
        // this pass sets a new bit in mDirtyFlags, and the next pass handles it, so the change is
        // not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelAuthorInformationGetValue = null;
        int viewModelIsShowEpisodeGetValueViewVISIBLEViewGONE = 0;
        int viewModelIsLoadPodcastDataCompletedGetValueViewVISIBLEViewGONE = 0;
        int viewModelPlayerBarShowHideStatusGetValueViewVISIBLEViewGONE = 0;
        int viewModelIsLoadingGetValueViewVISIBLEViewGONE = 0;
        java.lang.String viewModelNetworkErrorMessageTitleGetValue = null;
        int viewModelIsShowNetworkErrorMaskGetValueViewVISIBLEViewGONE = 0;
        android.graphics.drawable.Drawable viewModelTextLoginBackgroundGetValue = null;
        java.lang.String viewModelTotalEpisodeGetValue = null;
        // The view model is copied to a local once, so every read in this pass uses the same
        // object even if setViewModel runs at the same time.
        com.eltezo.businessweek.reader.newarch.presentation.podcastplay.PodcastPlayerViewModel viewModel = mViewModel;
        int viewModelIsShowTranscriptGetValueViewVISIBLEViewGONE = 0;
        java.lang.String viewModelPriceTextGetValue = null;
        int viewModelTextLoginColorGetValue = 0;
        java.lang.String viewModelNetworkErrorMessageDescriptionGetValue = null;
        java.lang.String viewModelEpisodeGetValue = null;
        int viewModelIsNeedPayPodcastGetValueViewVISIBLEViewGONE = 0;
        int viewModelIsNeedPayPodcastGetValueViewINVISIBLEViewVISIBLE = 0;
        java.lang.String viewModelTextLoginGetValue = null;
        boolean viewModelIsLoadPodcastListDataCompletedGetValue = false;
        java.lang.String viewModelTitleGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsShowEpisode = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelNetworkErrorMessageTitle = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelAuthorInformation = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelEpisode = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTitle = null;
        androidx.lifecycle.MutableLiveData<android.graphics.drawable.Drawable> viewModelTextLoginBackground = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsLoadPodcastDataCompleted = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelPlayerBarShowHideStatus = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsLoading = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsShowNetworkErrorMask = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPriceText = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelNetworkErrorMessageDescription = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTotalEpisode = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsLoadPodcastListDataCompleted = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsShowTranscript = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTextLogin = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelTextLoginColor = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsNeedPayPodcast = null;

        // 0x1ffff7 covers flags 0 to 20 except flag 3, the player bar. For example, dirtyFlags =
        // 0x8 gives 0x8 & 0x1ffff7 = 0, so no view-model field is read.
        if ((dirtyFlags & 0x1ffff7L) != 0) {


            // Each branch tests its own bit ORed with 0x180000 (flags 19 and 20), so it runs after
            // the LiveData emitted, after the view model was replaced, or after invalidateAll. For
            // example, setViewModel leaves 0x80000, and 0x80000 & 0x180001 is non-zero, so
            // isShowEpisode is read again.
            if ((dirtyFlags & 0x180001L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isShowEpisode
                        viewModelIsShowEpisode = viewModel.isShowEpisode();
                    }
                    // Observes this LiveData at slot 0 and drops the observer on whatever was
                    // registered at that slot before, so a replaced view model no longer drives
                    // the views; with a null view model the slot is simply cleared.
                    updateLiveDataRegistration(0, viewModelIsShowEpisode);

                    // read viewModel.isShowEpisode.getValue()
                    boolean viewModelIsShowEpisodeGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsShowEpisode != null ? viewModelIsShowEpisode.getValue() : null);
                // Flag 31 or 32 records in the local copy which side of the ternary was taken;
                // mDirtyFlags was cleared above and is not written again in this method.
                if((dirtyFlags & 0x180001L) != 0) {
                    if(viewModelIsShowEpisodeGetValue) {
                            dirtyFlags |= 0x100000000L;
                    }
                    else {
                            dirtyFlags |= 0x80000000L;
                    }
                }
                    // read viewModel.isShowEpisode.getValue() ? View.VISIBLE : View.GONE
                    viewModelIsShowEpisodeGetValueViewVISIBLEViewGONE = ((viewModelIsShowEpisodeGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x180002L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.networkErrorMessageTitle
                        viewModelNetworkErrorMessageTitle = viewModel.getNetworkErrorMessageTitle();
                    }
                    updateLiveDataRegistration(1, viewModelNetworkErrorMessageTitle);


                    // String values are not unboxed: a missing LiveData or a null value leaves the
                    // local null, and that null is passed on to errorTitle's setText.
                    if (viewModelNetworkErrorMessageTitle != null) {
                        // read viewModel.networkErrorMessageTitle.getValue()
                        viewModelNetworkErrorMessageTitleGetValue = viewModelNetworkErrorMessageTitle.getValue();
                    }
            }
            if ((dirtyFlags & 0x180004L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.authorInformation
                        viewModelAuthorInformation = viewModel.getAuthorInformation();
                    }
                    updateLiveDataRegistration(2, viewModelAuthorInformation);


                    if (viewModelAuthorInformation != null) {
                        // read viewModel.authorInformation.getValue()
                        viewModelAuthorInformationGetValue = viewModelAuthorInformation.getValue();
                    }
            }
            if ((dirtyFlags & 0x180010L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.episode
                        viewModelEpisode = viewModel.getEpisode();
                    }
                    updateLiveDataRegistration(4, viewModelEpisode);


                    if (viewModelEpisode != null) {
                        // read viewModel.episode.getValue()
                        viewModelEpisodeGetValue = viewModelEpisode.getValue();
                    }
            }
            if ((dirtyFlags & 0x180020L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.getTitle();
                    }
                    updateLiveDataRegistration(5, viewModelTitle);


                    if (viewModelTitle != null) {
                        // read viewModel.title.getValue()
                        viewModelTitleGetValue = viewModelTitle.getValue();
                    }
            }
            if ((dirtyFlags & 0x180040L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.textLoginBackground
                        viewModelTextLoginBackground = viewModel.getTextLoginBackground();
                    }
                    updateLiveDataRegistration(6, viewModelTextLoginBackground);


                    if (viewModelTextLoginBackground != null) {
                        // read viewModel.textLoginBackground.getValue()
                        viewModelTextLoginBackgroundGetValue = viewModelTextLoginBackground.getValue();
                    }
            }
            // safeUnbox treats a null Boolean as false, so layoutDescription stays View.GONE until
            // the completion LiveData holds true.
            if ((dirtyFlags & 0x180080L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isLoadPodcastDataCompleted
                        viewModelIsLoadPodcastDataCompleted = viewModel.isLoadPodcastDataCompleted();
                    }
                    updateLiveDataRegistration(7, viewModelIsLoadPodcastDataCompleted);

                    // read viewModel.isLoadPodcastDataCompleted.getValue()
                    boolean viewModelIsLoadPodcastDataCompletedGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsLoadPodcastDataCompleted != null ? viewModelIsLoadPodcastDataCompleted.getValue() : null);
                if((dirtyFlags & 0x180080L) != 0) {
                    if(viewModelIsLoadPodcastDataCompletedGetValue) {
                            dirtyFlags |= 0x10000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000L;
                    }
                }
                    // read viewModel.isLoadPodcastDataCompleted.getValue() ? View.VISIBLE : View.GONE
                    viewModelIsLoadPodcastDataCompletedGetValueViewVISIBLEViewGONE = ((viewModelIsLoadPodcastDataCompletedGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // A missing or null show/hide status hides the whole player bar (View.GONE) rather
            // than leaving it visible.
            if ((dirtyFlags & 0x180100L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.playerBarShowHideStatus
                        viewModelPlayerBarShowHideStatus = viewModel.getPlayerBarShowHideStatus();
                    }
                    updateLiveDataRegistration(8, viewModelPlayerBarShowHideStatus);

                    // read viewModel.playerBarShowHideStatus.getValue()
                    boolean viewModelPlayerBarShowHideStatusGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelPlayerBarShowHideStatus != null ? viewModelPlayerBarShowHideStatus.getValue() : null);
                if((dirtyFlags & 0x180100L) != 0) {
                    if(viewModelPlayerBarShowHideStatusGetValue) {
                            dirtyFlags |= 0x40000000L;
                    }
                    else {
                            dirtyFlags |= 0x20000000L;
                    }
                }
                    // read viewModel.playerBarShowHideStatus.getValue() ? View.VISIBLE : View.GONE
                    viewModelPlayerBarShowHideStatusGetValueViewVISIBLEViewGONE = ((viewModelPlayerBarShowHideStatusGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // loadingProgress is visible only while isLoading holds true; null counts as false,
            // giving View.GONE.
            if ((dirtyFlags & 0x180200L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isLoading
                        viewModelIsLoading = viewModel.isLoading();
                    }
                    updateLiveDataRegistration(9, viewModelIsLoading);

                    // read viewModel.isLoading.getValue()
                    boolean viewModelIsLoadingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsLoading != null ? viewModelIsLoading.getValue() : null);
                if((dirtyFlags & 0x180200L) != 0) {
                    if(viewModelIsLoadingGetValue) {
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000L;
                    }
                }
                    // read viewModel.isLoading.getValue() ? View.VISIBLE : View.GONE
                    viewModelIsLoadingGetValueViewVISIBLEViewGONE = ((viewModelIsLoadingGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // This one value drives both errorImage and loadingLayout, so the two always show or
            // hide together.
            if ((dirtyFlags & 0x180400L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isShowNetworkErrorMask
                        viewModelIsShowNetworkErrorMask = viewModel.isShowNetworkErrorMask();
                    }
                    updateLiveDataRegistration(10, viewModelIsShowNetworkErrorMask);

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isShowNetworkErrorMask.getValue())
                    boolean viewModelIsShowNetworkErrorMaskGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsShowNetworkErrorMask != null ? viewModelIsShowNetworkErrorMask.getValue() : null);
                if((dirtyFlags & 0x180400L) != 0) {
                    if(viewModelIsShowNetworkErrorMaskGetValue) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }
                }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isShowNetworkErrorMask.getValue()) ? View.VISIBLE : View.GONE
                    viewModelIsShowNetworkErrorMaskGetValueViewVISIBLEViewGONE = ((viewModelIsShowNetworkErrorMaskGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Only the priceText LiveData sets tvPriceText; a null value is passed on unchanged.
            if ((dirtyFlags & 0x180800L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.priceText
                        viewModelPriceText = viewModel.getPriceText();
                    }
                    updateLiveDataRegistration(11, viewModelPriceText);


                    if (viewModelPriceText != null) {
                        // read viewModel.priceText.getValue()
                        viewModelPriceTextGetValue = viewModelPriceText.getValue();
                    }
            }
            if ((dirtyFlags & 0x181000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.networkErrorMessageDescription
                        viewModelNetworkErrorMessageDescription = viewModel.getNetworkErrorMessageDescription();
                    }
                    updateLiveDataRegistration(12, viewModelNetworkErrorMessageDescription);


                    if (viewModelNetworkErrorMessageDescription != null) {
                        // read viewModel.networkErrorMessageDescription.getValue()
                        viewModelNetworkErrorMessageDescriptionGetValue = viewModelNetworkErrorMessageDescription.getValue();
                    }
            }
            if ((dirtyFlags & 0x182000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.totalEpisode
                        viewModelTotalEpisode = viewModel.getTotalEpisode();
                    }
                    updateLiveDataRegistration(13, viewModelTotalEpisode);


                    if (viewModelTotalEpisode != null) {
                        // read viewModel.totalEpisode.getValue()
                        viewModelTotalEpisodeGetValue = viewModelTotalEpisode.getValue();
                    }
            }
            // Kept as a raw boolean rather than a visibility because it controls whether the play
            // icon accepts clicks; null counts as false, so the icon ignores clicks until the list
            // data reports complete.
            if ((dirtyFlags & 0x184000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isLoadPodcastListDataCompleted
                        viewModelIsLoadPodcastListDataCompleted = viewModel.isLoadPodcastListDataCompleted();
                    }
                    updateLiveDataRegistration(14, viewModelIsLoadPodcastListDataCompleted);

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isLoadPodcastListDataCompleted.getValue())
                    viewModelIsLoadPodcastListDataCompletedGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsLoadPodcastListDataCompleted != null ? viewModelIsLoadPodcastListDataCompleted.getValue() : null);
            }
            // Controls only the transcript container (llLayoutTranscriptWebContent); the intro
            // container at slot 21 receives no binding in this class.
            if ((dirtyFlags & 0x188000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isShowTranscript
                        viewModelIsShowTranscript = viewModel.isShowTranscript();
                    }
                    updateLiveDataRegistration(15, viewModelIsShowTranscript);

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isShowTranscript.getValue())
                    boolean viewModelIsShowTranscriptGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsShowTranscript != null ? viewModelIsShowTranscript.getValue() : null);
                if((dirtyFlags & 0x188000L) != 0) {
                    if(viewModelIsShowTranscriptGetValue) {
                            dirtyFlags |= 0x400000000L;
                    }
                    else {
                            dirtyFlags |= 0x200000000L;
                    }
                }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isShowTranscript.getValue()) ? View.VISIBLE : View.GONE
                    viewModelIsShowTranscriptGetValueViewVISIBLEViewGONE = ((viewModelIsShowTranscriptGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // textLogin supplies textUseCoupon's text, and textLoginBackground and textLoginColor
            // supply its background and colour, each under its own bit.
            if ((dirtyFlags & 0x190000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.textLogin
                        viewModelTextLogin = viewModel.getTextLogin();
                    }
                    updateLiveDataRegistration(16, viewModelTextLogin);


                    if (viewModelTextLogin != null) {
                        // read viewModel.textLogin.getValue()
                        viewModelTextLoginGetValue = viewModelTextLogin.getValue();
                    }
            }
            // safeUnbox turns a null colour into 0, which as an ARGB colour is fully transparent,
            // so textUseCoupon's text becomes invisible whenever textLoginColor has no value.
            if ((dirtyFlags & 0x1a0000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.textLoginColor
                        viewModelTextLoginColor = viewModel.getTextLoginColor();
                    }
                    updateLiveDataRegistration(17, viewModelTextLoginColor);

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.textLoginColor.getValue())
                    viewModelTextLoginColorGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelTextLoginColor != null ? viewModelTextLoginColor.getValue() : null);
            }
            // A single read of isNeedPayPodcast produces two opposite visibility values, one for
            // the redeem button and one for the play icon.
            if ((dirtyFlags & 0x1c0000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isNeedPayPodcast
                        viewModelIsNeedPayPodcast = viewModel.isNeedPayPodcast();
                    }
                    updateLiveDataRegistration(18, viewModelIsNeedPayPodcast);

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isNeedPayPodcast.getValue())
                    boolean viewModelIsNeedPayPodcastGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsNeedPayPodcast != null ? viewModelIsNeedPayPodcast.getValue() : null);
                // For example, true gives btnRedeemPlayer View.VISIBLE and imagePodcastPlay
                // View.INVISIBLE, and false gives View.GONE and View.VISIBLE. INVISIBLE hides the
                // play icon but keeps its space in the layout, whereas GONE removes the button
                // from the layout.
                if((dirtyFlags & 0x1c0000L) != 0) {
                    if(viewModelIsNeedPayPodcastGetValue) {
                            dirtyFlags |= 0x400000L;
                            dirtyFlags |= 0x1000000000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                            dirtyFlags |= 0x800000000L;
                    }
                }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isNeedPayPodcast.getValue()) ? View.VISIBLE : View.GONE
                    viewModelIsNeedPayPodcastGetValueViewVISIBLEViewGONE = ((viewModelIsNeedPayPodcastGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isNeedPayPodcast.getValue()) ? View.INVISIBLE : View.VISIBLE
                    viewModelIsNeedPayPodcastGetValueViewINVISIBLEViewVISIBLE = ((viewModelIsNeedPayPodcastGetValue) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x1c0000L) != 0) {
            // api target 1

            this.btnRedeemPlayer.setVisibility(viewModelIsNeedPayPodcastGetValueViewVISIBLEViewGONE);
            this.imagePodcastPlay.setVisibility(viewModelIsNeedPayPodcastGetValueViewINVISIBLEViewVISIBLE);
        }
        // Each write below uses the same mask as the read above it, so a view is updated only when
        // its source was read in this pass; without the matching read, the local would still hold
        // its default (null, 0 or false) and would overwrite the view with it.
        if ((dirtyFlags & 0x180400L) != 0) {
            // api target 1

            this.errorImage.setVisibility(viewModelIsShowNetworkErrorMaskGetValueViewVISIBLEViewGONE);
            this.loadingLayout.setVisibility(viewModelIsShowNetworkErrorMaskGetValueViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x180002L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.errorTitle, viewModelNetworkErrorMessageTitleGetValue);
        }
        // Flag 20 alone attaches the close listener, so this happens on invalidateAll passes and
        // not on value changes or view-model swaps; the listener reads mViewModel at click time,
        // so a swap needs no reattach.
        if ((dirtyFlags & 0x100000L) != 0) {
            // api target 1

            this.imagePodcastClose.setOnClickListener(mCallback2);
        }
        // The play icon takes its clickability from list completion and its visibility from the
        // pay flag, two independent bits, so it can be visible but not clickable.
        if ((dirtyFlags & 0x184000L) != 0) {
            // api target 1

            this.imagePodcastPlay.setClickable(viewModelIsLoadPodcastListDataCompletedGetValue);
        }
        if ((dirtyFlags & 0x180080L) != 0) {
            // api target 1

            this.layoutDescription.setVisibility(viewModelIsLoadPodcastDataCompletedGetValueViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x188000L) != 0) {
            // api target 1

            this.llLayoutTranscriptWebContent.setVisibility(viewModelIsShowTranscriptGetValueViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x181000L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.networkErrorDescription, viewModelNetworkErrorMessageDescriptionGetValue);
        }
        if ((dirtyFlags & 0x180200L) != 0) {
            // api target 1

            this.loadingProgress.setVisibility(viewModelIsLoadingGetValueViewVISIBLEViewGONE);
        }
        // Visibility is set on the included layout's root view, so the whole player bar is hidden
        // or shown at once.
        if ((dirtyFlags & 0x180100L) != 0) {
            // api target 1

            this.playerBar.getRoot().setVisibility(viewModelPlayerBarShowHideStatusGetValueViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x180004L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textAuthorInformation, viewModelAuthorInformationGetValue);
        }
        if ((dirtyFlags & 0x180010L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textEpisode, viewModelEpisodeGetValue);
        }
        // textEpisode takes its text from episode and its visibility from isShowEpisode; the two
        // are updated separately, by bits 0x10 and 0x1.
        if ((dirtyFlags & 0x180001L) != 0) {
            // api target 1

            this.textEpisode.setVisibility(viewModelIsShowEpisodeGetValueViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x180020L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textTitle, viewModelTitleGetValue);
        }
        if ((dirtyFlags & 0x182000L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textTotalEpisode, viewModelTotalEpisodeGetValue);
        }
        // textUseCoupon's background, text and colour come from three separate fields, and each
        // one is re-applied only when its own bit or flag 19 or 20 is set.
        if ((dirtyFlags & 0x180040L) != 0) {
            // api target 1

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.textUseCoupon, viewModelTextLoginBackgroundGetValue);
        }
        if ((dirtyFlags & 0x190000L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textUseCoupon, viewModelTextLoginGetValue);
        }
        if ((dirtyFlags & 0x1a0000L) != 0) {
            // api target 1

            this.textUseCoupon.setTextColor(viewModelTextLoginColorGetValue);
        }
        if ((dirtyFlags & 0x180800L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPriceText, viewModelPriceTextGetValue);
        }
        // The included player bar is asked to bind after this binding's own views, whatever bits
        // were set in this pass.
        executeBindingsOn(playerBar);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.eltezo.businessweek.reader.newarch.presentation.podcastplay.PodcastPlayerViewModel viewModel = mViewModel;



        // mViewModel is copied to a local and checked once, so a click with no view model set does
        // nothing, and a setViewModel call running at the same time cannot turn the checked
        // reference into null before collapseClick.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.collapseClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isShowEpisode
        flag 1 (0x2L): viewModel.networkErrorMessageTitle
        flag 2 (0x4L): viewModel.authorInformation
        flag 3 (0x8L): playerBar
        flag 4 (0x10L): viewModel.episode
        flag 5 (0x20L): viewModel.title
        flag 6 (0x40L): viewModel.textLoginBackground
        flag 7 (0x80L): viewModel.isLoadPodcastDataCompleted
        flag 8 (0x100L): viewModel.playerBarShowHideStatus
        flag 9 (0x200L): viewModel.isLoading
        flag 10 (0x400L): viewModel.isShowNetworkErrorMask
        flag 11 (0x800L): viewModel.priceText
        flag 12 (0x1000L): viewModel.networkErrorMessageDescription
        flag 13 (0x2000L): viewModel.totalEpisode
        flag 14 (0x4000L): viewModel.isLoadPodcastListDataCompleted
        flag 15 (0x8000L): viewModel.isShowTranscript
        flag 16 (0x10000L): viewModel.textLogin
        flag 17 (0x20000L): viewModel.textLoginColor
        flag 18 (0x40000L): viewModel.isNeedPayPodcast
        flag 19 (0x80000L): viewModel
        flag 20 (0x100000L): null
        flag 21 (0x200000L): viewModel.isNeedPayPodcast false
        flag 22 (0x400000L): viewModel.isNeedPayPodcast true
        flag 23 (0x800000L): viewModel.isShowNetworkErrorMask false
        flag 24 (0x1000000L): viewModel.isShowNetworkErrorMask true
        flag 25 (0x2000000L): viewModel.isLoading false
        flag 26 (0x4000000L): viewModel.isLoading true
        flag 27 (0x8000000L): viewModel.isLoadPodcastDataCompleted false
        flag 28 (0x10000000L): viewModel.isLoadPodcastDataCompleted true
        flag 29 (0x20000000L): viewModel.playerBarShowHideStatus false
        flag 30 (0x40000000L): viewModel.playerBarShowHideStatus true
        flag 31 (0x80000000L): viewModel.isShowEpisode false
        flag 32 (0x100000000L): viewModel.isShowEpisode true
        flag 33 (0x200000000L): viewModel.isShowTranscript false
        flag 34 (0x400000000L): viewModel.isShowTranscript true
        flag 35 (0x800000000L): viewModel.isNeedPayPodcast false
        flag 36 (0x1000000000L): viewModel.isNeedPayPodcast true
    flag mapping end*/
}
