/*
 * Binds the podcast album screen's views to a PodcastAlbumViewModel. Two LiveData booleans on that
 * model set the visibility of the bottom navigation bar and of an included player bar. The
 * constructor maps the inflated hierarchy into a seven-slot array, hands the typed views to the
 * superclass and schedules a full rebind. Setters and LiveData callbacks only set bits in a shared
 * dirty mask under the object's lock and then request a rebind. executeBindings later takes and
 * clears that mask, applies just the visibilities whose bits are set, and then flushes the
 * included player bar binding.
 */
package com.eltezo.businessweek.reader.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityPodcastAlbumBindingImpl extends ActivityPodcastAlbumBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout has seven binding slots. View slot 1, the inner constraint layout, holds the
        // included player bar layout, and that layout's binding lands in slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1, 
            new String[] {"layout_player_bar"},
            new int[] {4},
            new int[] {com.eltezo.businessweek.reader.R.layout.layout_player_bar});
        // Views found by id go to fixed slots: bottom sheet 3, container 5, redeem button 6. Slots
        // 0, 1 and 2 (the bottom navigation) are not filled from this map.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.eltezo.businessweek.reader.R.id.bottom_sheet, 3);
        sViewsWithIds.put(com.eltezo.businessweek.reader.R.id.container, 5);
        sViewsWithIds.put(com.eltezo.businessweek.reader.R.id.btn_redeem_album, 6);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public ActivityPodcastAlbumBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills the seven slots, which the private constructor then
        // casts by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityPodcastAlbumBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields are observed: 0 is the bottom tab LiveData, 1 the player bar binding
        // and 2 the player bar LiveData. These numbers must match the switch in onFieldChange. The
        // bottom sheet slot is wrapped in its own binding only when that view was found, so that
        // field can be null.
        super(bindingComponent, root, 3
            , (com.google.android.material.bottomnavigation.BottomNavigationView) bindings[2]
            , (bindings[3] != null) ? com.eltezo.businessweek.reader.databinding.LayoutBottomSheetBinding.bind((android.view.View) bindings[3]) : null
            , (android.widget.Button) bindings[6]
            , (android.widget.FrameLayout) bindings[5]
            , (com.eltezo.businessweek.reader.databinding.LayoutPlayerBarBinding) bindings[4]
            );
        this.bottomNavigation.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Registers the player bar as a contained binding of this one; its own bindings run from
        // executeBindingsOn at the end of each pass.
        setContainedBinding(this.playerBar);
        setRootTag(root);
        // Leaves the dirty mask at flag 4, so the first pass recomputes both visibilities.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. Flag 4 lies in both the 0x19 and 0x1c masks in
                // executeBindings, so it alone forces every visibility to be recomputed.
                mDirtyFlags = 0x10L;
        }
        // The included binding is invalidated separately, because its pending work is not tracked
        // in this mask.
        playerBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own flags are checked first under the lock; pending work in the nested player bar also
        // counts.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 7 is the variable id of viewModel
        if (7 == variableId) {
            setViewModel((com.eltezo.businessweek.reader.newarch.presentation.podcastalbum.PodcastAlbumViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.eltezo.businessweek.reader.newarch.presentation.podcastalbum.PodcastAlbumViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 3 belongs to both visibility masks. A new model, or null, therefore re-reads
            // both LiveData fields and re-subscribes to them.
            mDirtyFlags |= 0x8L;
        }
        // Reports the change of the viewModel property (id 7) to listeners of this binding.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so the included player bar observes its own LiveData with the same owner.
        this.playerBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Called when an observed local field reports a change. Each case sets the dirty bit
        // matching its field number, and the return value says whether a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBottomTabShowHideStatus((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangePlayerBar((com.eltezo.businessweek.reader.databinding.LayoutPlayerBarBinding) object, fieldId);
            case 2 :
                return onChangeViewModelPlayerBarShowHideStatus((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelBottomTabShowHideStatus(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelBottomTabShowHideStatus, int fieldId) {
        // 0 means the whole object changed
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePlayerBar(com.eltezo.businessweek.reader.databinding.LayoutPlayerBarBinding PlayerBar, int fieldId) {
        // Only a whole-object change (field id 0) sets flag 1. No visibility mask includes flag 1,
        // so this change only leads to executeBindingsOn for the player bar.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPlayerBarShowHideStatus(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelPlayerBarShowHideStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is copied and cleared under the lock. A change that arrives while views are
        // being updated therefore sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults apply when the model or a LiveData is missing; a null Boolean unboxes to
        // false and hence View.GONE.
        int viewModelBottomTabShowHideStatusViewVISIBLEViewGONE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelBottomTabShowHideStatus = null;
        java.lang.Boolean viewModelBottomTabShowHideStatusGetValue = false;
        int viewModelPlayerBarShowHideStatusViewVISIBLEViewGONE = 0;
        com.eltezo.businessweek.reader.newarch.presentation.podcastalbum.PodcastAlbumViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelPlayerBarShowHideStatus = null;
        java.lang.Boolean viewModelPlayerBarShowHideStatusGetValue = false;
        boolean viewModelBottomTabShowHideStatusGetValueViewModelBottomTabShowHideStatusGetValueBoolean0 = false;
        boolean viewModelPlayerBarShowHideStatusGetValueViewModelPlayerBarShowHideStatusGetValueBoolean0 = false;

        // 0x1d is the union of the two visibility masks below; flag 1 (player bar) is in neither.
        if ((dirtyFlags & 0x1dL) != 0) {


            // 0x19 = flags 0, 3 and 4: the bottom tab LiveData changed, the model was replaced, or
            // everything was invalidated. Example: a value of true gives View.VISIBLE, while false
            // or null gives View.GONE.
            if ((dirtyFlags & 0x19L) != 0) {
                    // read viewModel.bottomTabShowHideStatus
                    viewModelBottomTabShowHideStatus = null;
                if (viewModel != null) {
                    // read viewModel.bottomTabShowHideStatus
                    viewModelBottomTabShowHideStatus = viewModel.getBottomTabShowHideStatus();
                }
                // Moves the field-0 subscription to the LiveData just read and drops the old one.
                // With a null model the subscription is cleared, so a previous LiveData no longer
                // marks this binding dirty.
                updateLiveDataRegistration(0, viewModelBottomTabShowHideStatus);


                if (viewModelBottomTabShowHideStatus != null) {
                    // read viewModel.bottomTabShowHideStatus.getValue()
                    viewModelBottomTabShowHideStatusGetValue = viewModelBottomTabShowHideStatus.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.bottomTabShowHideStatus.getValue())
                viewModelBottomTabShowHideStatusGetValueViewModelBottomTabShowHideStatusGetValueBoolean0 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelBottomTabShowHideStatusGetValue);
            if((dirtyFlags & 0x19L) != 0) {
                // The bits 0x100 and 0x80 record which branch the value took; the visibility
                // itself is computed right after.
                if(viewModelBottomTabShowHideStatusGetValueViewModelBottomTabShowHideStatusGetValueBoolean0) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.bottomTabShowHideStatus.getValue()) ? View.VISIBLE : View.GONE
                viewModelBottomTabShowHideStatusViewVISIBLEViewGONE = ((viewModelBottomTabShowHideStatusGetValueViewModelBottomTabShowHideStatusGetValueBoolean0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            // 0x1c = flags 2, 3 and 4: the player bar LiveData changed, the model was replaced, or
            // everything was invalidated.
            if ((dirtyFlags & 0x1cL) != 0) {


                    // read viewModel.playerBarShowHideStatus
                    viewModelPlayerBarShowHideStatus = null;
                if (viewModel != null) {
                    // read viewModel.playerBarShowHideStatus
                    viewModelPlayerBarShowHideStatus = viewModel.getPlayerBarShowHideStatus();
                }
                // Same re-subscription as above, on local field 2.
                updateLiveDataRegistration(2, viewModelPlayerBarShowHideStatus);


                if (viewModelPlayerBarShowHideStatus != null) {
                    // read viewModel.playerBarShowHideStatus.getValue()
                    viewModelPlayerBarShowHideStatusGetValue = viewModelPlayerBarShowHideStatus.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.playerBarShowHideStatus.getValue())
                viewModelPlayerBarShowHideStatusGetValueViewModelPlayerBarShowHideStatusGetValueBoolean0 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelPlayerBarShowHideStatusGetValue);
            if((dirtyFlags & 0x1cL) != 0) {
                if(viewModelPlayerBarShowHideStatusGetValueViewModelPlayerBarShowHideStatusGetValueBoolean0) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.playerBarShowHideStatus.getValue()) ? View.VISIBLE : View.GONE
                viewModelPlayerBarShowHideStatusViewVISIBLEViewGONE = ((viewModelPlayerBarShowHideStatusGetValueViewModelPlayerBarShowHideStatusGetValueBoolean0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Views are updated under the same masks, so a pass without a relevant bit leaves that
        // visibility untouched.
        if ((dirtyFlags & 0x19L) != 0) {

            this.bottomNavigation.setVisibility(viewModelBottomTabShowHideStatusViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // The visibility is set on the included layout's root view.
            this.playerBar.getRoot().setVisibility(viewModelPlayerBarShowHideStatusViewVISIBLEViewGONE);
        }
        // Runs the nested player bar's pending bindings after this binding's own, in the same
        // pass.
        executeBindingsOn(playerBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.bottomTabShowHideStatus
        flag 1 (0x2L): playerBar
        flag 2 (0x4L): viewModel.playerBarShowHideStatus
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
