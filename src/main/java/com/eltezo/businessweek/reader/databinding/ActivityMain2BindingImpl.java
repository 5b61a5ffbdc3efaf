/*
 * Binds the main screen layout: it locates twelve views and three included layouts in the inflated
 * tree, then keeps the visibility of the bottom navigation bar and the player bar in step with two
 * Boolean LiveData values on a MainViewModel. Changes arrive through setViewModel, invalidateAll
 * or onFieldChange, and each sets bits in mDirtyFlags and asks for a rebind. executeBindings later
 * takes a snapshot of those bits, re-reads only the affected LiveData, applies the visibility and
 * then flushes the three included bindings. Every read or write of mDirtyFlags happens under the
 * instance lock, so a bit set while a rebind runs is kept for the next one.
 */
package com.eltezo.businessweek.reader.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityMain2BindingImpl extends ActivityMain2Binding  {

    /**
     * Covers all 12 slots that mapBindings fills; only slot 2 has includes, and their bindings
     * land in slots 5, 6 and 7.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots for the views found by id (slots 4 and 8 to 11); slots 0 to 3 are
     * found by tag instead, and the constructor clears those tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        // The first argument is the slot of the parent view; the three arrays pair each include's
        // layout name, target slot and layout resource by position, so they must stay aligned.
        sIncludes.setIncludes(2, 
            new String[] {"layout_player_bar", "tab_tts_audio_player", "component_tts_audio_player"},
            new int[] {5, 6, 7},
            new int[] {com.eltezo.businessweek.reader.R.layout.layout_player_bar, com.eltezo.businessweek.reader.R.layout.tab_tts_audio_player, com.eltezo.businessweek.reader.R.layout.component_tts_audio_player});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.eltezo.businessweek.reader.R.id.bottom_sheet, 4);
        sViewsWithIds.put(com.eltezo.businessweek.reader.R.id.container, 8);
        sViewsWithIds.put(com.eltezo.businessweek.reader.R.id.rl_landing_layout, 9);
        sViewsWithIds.put(com.eltezo.businessweek.reader.R.id.logo, 10);
        sViewsWithIds.put(com.eltezo.businessweek.reader.R.id.landing_container, 11);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * Slot 2 is the parent of the three included layouts; like the root in slot 0 it is kept here
     * and only has its tag cleared.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView2;

    /**
     * Fills a 12-slot array from the inflated tree using the two static tables, then hands that
     * array to the private constructor.
     */
    public ActivityMain2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    /**
     * The 5 passed to super is the number of observed local fields, ids 0 to 4 as dispatched in
     * onFieldChange. Slot 4 is bound on the spot with LayoutBottomSheetBinding.bind, or left null
     * when absent; it is not registered as a contained binding, so it is not invalidated, checked
     * or executed together with this one.
     */
    private ActivityMain2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 5
            , (com.google.android.material.bottomnavigation.BottomNavigationView) bindings[3]
            , (bindings[4] != null) ? com.eltezo.businessweek.reader.databinding.LayoutBottomSheetBinding.bind((android.view.View) bindings[4]) : null
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.ImageView) bindings[10]
            , (com.eltezo.businessweek.reader.databinding.LayoutPlayerBarBinding) bindings[5]
            , (android.widget.RelativeLayout) bindings[9]
            , (com.eltezo.businessweek.reader.databinding.ComponentTtsAudioPlayerBinding) bindings[7]
            , (com.eltezo.businessweek.reader.databinding.TabTtsAudioPlayerBinding) bindings[6]
            );
        // Removes the tags that mapBindings used to find the tagged views, so they do not stay on
        // the views.
        this.bottomNavigation.setTag(null);
        this.clContentLayout.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        // Links each included binding to this one, so their rebind requests are routed through
        // this binding.
        setContainedBinding(this.playerBar);
        setContainedBinding(this.ttsAudioPlayer);
        setContainedBinding(this.ttsAudioPlayerSmall);
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with the single full-refresh bit
        // before the first bind.
        invalidateAll();
    }

    /**
     * Assigning 0x40 rather than OR-ing is enough, because 0x40 lies inside both masks 0x61 and
     * 0x70 tested in executeBindings and so forces both visibility updates; the three included
     * bindings are invalidated too.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        playerBar.invalidateAll();
        ttsAudioPlayerSmall.invalidateAll();
        ttsAudioPlayer.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if any own dirty bit is set or any of the three included bindings has
     * pending work; the bottom sheet binding is not consulted.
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
        if (ttsAudioPlayerSmall.hasPendingBindings()) {
            return true;
        }
        if (ttsAudioPlayer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only variable id 7 is handled, and its value is cast to MainViewModel, so an object of
     * another type there throws ClassCastException; any other id returns false to tell the caller
     * the variable is not known here.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (7 == variableId) {
            setViewModel((com.eltezo.businessweek.reader.ui.MainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x20 lies inside masks 0x61 and 0x70, so a new view model makes the next pass re-read
     * and re-register both LiveData values; notifyPropertyChanged(7) also informs listeners on
     * this binding.
     */
    @Override
    public void setViewModel(@Nullable com.eltezo.businessweek.reader.ui.MainViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    /**
     * LiveData values are observed only while a lifecycle owner is set, so the same owner is
     * passed down to the three included bindings.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        playerBar.setLifecycleOwner(lifecycleOwner);
        ttsAudioPlayerSmall.setLifecycleOwner(lifecycleOwner);
        ttsAudioPlayer.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Called when an observed local field changes: localFieldId picks the handler, and an unknown
     * id returns false so no rebind is scheduled.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBottomTabShowHideStatus((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangePlayerBar((com.eltezo.businessweek.reader.databinding.LayoutPlayerBarBinding) object, fieldId);
            case 2 :
                return onChangeTtsAudioPlayer((com.eltezo.businessweek.reader.databinding.ComponentTtsAudioPlayerBinding) object, fieldId);
            case 3 :
                return onChangeTtsAudioPlayerSmall((com.eltezo.businessweek.reader.databinding.TabTtsAudioPlayerBinding) object, fieldId);
            case 4 :
                return onChangeViewModelPlayerBarShowHideStatus((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 stands for a change of the whole object and sets bit 0x1, which is inside mask
     * 0x61, so only the bottom navigation visibility is recomputed; other field ids return false.
     */
    private boolean onChangeViewModelBottomTabShowHideStatus(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelBottomTabShowHideStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bits 0x2, 0x4 and 0x8 from the included bindings fall outside every mask tested in
     * executeBindings; they keep hasPendingBindings true until the next pass, which flushes those
     * bindings in any case.
     */
    private boolean onChangePlayerBar(com.eltezo.businessweek.reader.databinding.LayoutPlayerBarBinding PlayerBar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTtsAudioPlayer(com.eltezo.businessweek.reader.databinding.ComponentTtsAudioPlayerBinding TtsAudioPlayer, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTtsAudioPlayerSmall(com.eltezo.businessweek.reader.databinding.TabTtsAudioPlayerBinding TtsAudioPlayerSmall, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 lies inside mask 0x70, so a change here recomputes only the player bar visibility.
     */
    private boolean onChangeViewModelPlayerBarShowHideStatus(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelPlayerBarShowHideStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and clears the flags under the lock first, so a change that arrives while views are
     * being updated sets fresh bits for the next pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewModelPlayerBarShowHideStatusGetValue = null;
        int viewModelBottomTabShowHideStatusInt0Int8 = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelPlayerBarShowHideStatus = null;
        boolean viewModelBottomTabShowHideStatusBoolean1 = false;
        int viewModelPlayerBarShowHideStatusInt0Int8 = 0;
        com.eltezo.businessweek.reader.ui.MainViewModel viewModel = mViewModel;
        java.lang.Boolean viewModelBottomTabShowHideStatusGetValue = null;
        boolean viewModelPlayerBarShowHideStatusBoolean1 = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelBottomTabShowHideStatus = null;

        // 0x71 is the union of the two masks below: 0x61 covers the bottom tab LiveData, the view
        // model and a full refresh, and 0x70 covers the player bar LiveData, the view model and a
        // full refresh.
        if ((dirtyFlags & 0x71L) != 0) {

                // safeUnbox turns a null view model, null LiveData or null value into false, so
                // the bar is then hidden: true gives 0 (View.VISIBLE), while false or null gives 8
                // (View.GONE).
                if ((dirtyFlags & 0x61L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.bottomTabShowHideStatus
                            viewModelBottomTabShowHideStatus = viewModel.bottomTabShowHideStatus;
                        }
                        // Re-points the observer of local field 0 at the current LiveData, or
                        // drops it when the view model is null, so the LiveData of a replaced view
                        // model no longer triggers rebinds.
                        updateLiveDataRegistration(0, viewModelBottomTabShowHideStatus);


                        if (viewModelBottomTabShowHideStatus != null) {
                            // read viewModel.bottomTabShowHideStatus.getValue()
                            viewModelBottomTabShowHideStatusGetValue = viewModelBottomTabShowHideStatus.getValue();
                        }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.bottomTabShowHideStatus.getValue())
                        viewModelBottomTabShowHideStatusBoolean1 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelBottomTabShowHideStatusGetValue);
                    // Bits 0x400 and 0x200 record which branch of the visibility choice was taken;
                    // they go only into the local copy of the flags.
                    if((dirtyFlags & 0x61L) != 0) {
                        if(viewModelBottomTabShowHideStatusBoolean1) {
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                        }
                    }
                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.bottomTabShowHideStatus.getValue()) ? 0 : 8
                        viewModelBottomTabShowHideStatusInt0Int8 = ((viewModelBottomTabShowHideStatusBoolean1) ? (0) : (8));
                }
                // Same steps for the player bar, whose LiveData is observed as local field 4.
                if ((dirtyFlags & 0x70L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.playerBarShowHideStatus
                            viewModelPlayerBarShowHideStatus = viewModel.playerBarShowHideStatus;
                        }
                        updateLiveDataRegistration(4, viewModelPlayerBarShowHideStatus);


                        if (viewModelPlayerBarShowHideStatus != null) {
                            // read viewModel.playerBarShowHideStatus.getValue()
                            viewModelPlayerBarShowHideStatusGetValue = viewModelPlayerBarShowHideStatus.getValue();
                        }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.playerBarShowHideStatus.getValue())
                        viewModelPlayerBarShowHideStatusBoolean1 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelPlayerBarShowHideStatusGetValue);
                    if((dirtyFlags & 0x70L) != 0) {
                        if(viewModelPlayerBarShowHideStatusBoolean1) {
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                        }
                    }
                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.playerBarShowHideStatus.getValue()) ? 0 : 8
                        viewModelPlayerBarShowHideStatusInt0Int8 = ((viewModelPlayerBarShowHideStatusBoolean1) ? (0) : (8));
                }
        }
        // Each visibility is applied only when its own mask matched, so a change to one LiveData
        // leaves the other bar untouched.
        if ((dirtyFlags & 0x61L) != 0) {

            this.bottomNavigation.setVisibility(viewModelBottomTabShowHideStatusInt0Int8);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            // The visibility goes on the root view of the included player bar layout, which hides
            // or shows that whole layout.
            this.playerBar.getRoot().setVisibility(viewModelPlayerBarShowHideStatusInt0Int8);
        }
        // Runs any pending work in the included bindings within this same pass, after this
        // binding's own view updates.
        executeBindingsOn(playerBar);
        executeBindingsOn(ttsAudioPlayerSmall);
        executeBindingsOn(ttsAudioPlayer);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.bottomTabShowHideStatus
        flag 1 (0x2L): playerBar
        flag 2 (0x4L): ttsAudioPlayer
        flag 3 (0x8L): ttsAudioPlayerSmall
        flag 4 (0x10L): viewModel.playerBarShowHideStatus
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
        flag 7 (0x80L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.playerBarShowHideStatus.getValue()) ? 0 : 8
        flag 8 (0x100L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.playerBarShowHideStatus.getValue()) ? 0 : 8
        flag 9 (0x200L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.bottomTabShowHideStatus.getValue()) ? 0 : 8
        flag 10 (0x400L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.bottomTabShowHideStatus.getValue()) ? 0 : 8
    flag mapping end*/
}
