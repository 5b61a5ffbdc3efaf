/*
 * Binds activity_web by finding its views and included bindings in a seven-slot array, then drives
 * rebinding through a word of dirty flags. setViewModel, a change in playerBarShowHideStatus, or
 * invalidateAll sets bits in that word. executeBindings takes and clears the bits under the lock,
 * re-registers the LiveData and sets the player bar's visibility when any of bits 3 to 5 is set.
 * It then runs the three included bindings. Bits 0 to 2, which come from the includes, only lead
 * to those includes being executed.
 */
package com.eltezo.businessweek.reader.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds activity_web: shows or hides the player bar from MainViewModel's playerBarShowHideStatus,
 * and passes invalidation, pending checks and the lifecycle owner on to the three included
 * bindings.
 */
public class ActivityWebBindingImpl extends ActivityWebBinding  {

    /**
     * Shared by every instance; mapBindings reads it to place each included layout in its slot.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The includes of slot 1, the ConstraintLayout, land in slots 2, 3 and 4 as binding
        // objects; the two views with ids take slots 5 and 6.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1, 
            new String[] {"layout_player_bar", "tab_tts_audio_player", "component_tts_audio_player"},
            new int[] {2, 3, 4},
            new int[] {com.eltezo.businessweek.reader.R.layout.layout_player_bar, com.eltezo.businessweek.reader.R.layout.tab_tts_audio_player, com.eltezo.businessweek.reader.R.layout.component_tts_audio_player});
        // Lets mapBindings store the two views that have ids in their own slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.eltezo.businessweek.reader.R.id.cl_content_layout, 5);
        sViewsWithIds.put(com.eltezo.businessweek.reader.R.id.container, 6);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public ActivityWebBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots cover the root, the ConstraintLayout, the three includes and the two views with
        // ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityWebBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the count of observed local fields: ids 0 to 2 are the included bindings and 3 is
        // the LiveData flag.
        super(bindingComponent, root, 4
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[6]
            , (com.eltezo.businessweek.reader.databinding.LayoutPlayerBarBinding) bindings[2]
            , (com.eltezo.businessweek.reader.databinding.ComponentTtsAudioPlayerBinding) bindings[4]
            , (com.eltezo.businessweek.reader.databinding.TabTtsAudioPlayerBinding) bindings[3]
            );
        // Slots 0 and 1 have no ids, so they are kept only here; clearing their tags removes the
        // markers mapBindings matched them by.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Makes this binding the container of each include, so a rebind requested by an include is
        // routed through this binding.
        setContainedBinding(this.playerBar);
        setContainedBinding(this.ttsAudioPlayer);
        setContainedBinding(this.ttsAudioPlayerSmall);
        setRootTag(root);
        // Sets the flags and schedules the first bind, which applies the view model's state once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is flag 5; it falls inside 0x38, so the visibility block runs.
                mDirtyFlags = 0x20L;
        }
        // Each include tracks its own flags, so refreshing this binding alone would leave the
        // includes stale.
        playerBar.invalidateAll();
        ttsAudioPlayerSmall.invalidateAll();
        ttsAudioPlayer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any include also counts, because executeBindings runs the includes too.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 7 is the id setViewModel notifies with; any other id leaves nothing set and returns
        // false.
        if (7 == variableId) {
            setViewModel((com.eltezo.businessweek.reader.ui.MainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.eltezo.businessweek.reader.ui.MainViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 is flag 4, which lies inside the 0x38 mask, so the next pass re-reads
            // playerBarShowHideStatus from the new model.
            mDirtyFlags |= 0x10L;
        }
        // Tells listeners of property 7 on this binding that the model changed; the rebind itself
        // is requested next.
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // LiveData observation in data binding needs a lifecycle owner, so the owner is passed on
        // to each include as well.
        super.setLifecycleOwner(lifecycleOwner);
        playerBar.setLifecycleOwner(lifecycleOwner);
        ttsAudioPlayerSmall.setLifecycleOwner(lifecycleOwner);
        ttsAudioPlayer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids 0 to 2 are the includes and 3 is the LiveData registered in executeBindings;
        // each handler marks its own bit and returns true, which asks for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangePlayerBar((com.eltezo.businessweek.reader.databinding.LayoutPlayerBarBinding) object, fieldId);
            case 1 :
                return onChangeTtsAudioPlayer((com.eltezo.businessweek.reader.databinding.ComponentTtsAudioPlayerBinding) object, fieldId);
            case 2 :
                return onChangeTtsAudioPlayerSmall((com.eltezo.businessweek.reader.databinding.TabTtsAudioPlayerBinding) object, fieldId);
            case 3 :
                return onChangeViewModelPlayerBarShowHideStatus((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangePlayerBar(com.eltezo.businessweek.reader.databinding.LayoutPlayerBarBinding PlayerBar, int fieldId) {
        // Only fieldId 0 counts; any other property id returns false and triggers no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTtsAudioPlayer(com.eltezo.businessweek.reader.databinding.ComponentTtsAudioPlayerBinding TtsAudioPlayer, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTtsAudioPlayerSmall(com.eltezo.businessweek.reader.databinding.TabTtsAudioPlayerBinding TtsAudioPlayerSmall, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPlayerBarShowHideStatus(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelPlayerBarShowHideStatus, int fieldId) {
        // Bit 3 lies inside the 0x38 mask, so a new Boolean value reaches the visibility update on
        // the next pass.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags together under the lock means a change arriving during
        // this pass sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewModelPlayerBarShowHideStatusGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelPlayerBarShowHideStatus = null;
        int viewModelPlayerBarShowHideStatusInt0Int8 = 0;
        // Read once into a local, so the whole pass works on the same model.
        com.eltezo.businessweek.reader.ui.MainViewModel viewModel = mViewModel;
        boolean viewModelPlayerBarShowHideStatusBoolean1 = false;

        if ((dirtyFlags & 0x38L) != 0) {



                // With no model, the LiveData stays null and the bar is hidden through the null
                // path below.
                if (viewModel != null) {
                    // read viewModel.playerBarShowHideStatus
                    viewModelPlayerBarShowHideStatus = viewModel.playerBarShowHideStatus;
                }
                // Registering even with null drops the observer of a previous LiveData.
                updateLiveDataRegistration(3, viewModelPlayerBarShowHideStatus);


                // safeUnbox turns a missing value into false. So null or false gives 8 (GONE) and
                // true gives 0 (VISIBLE).
                if (viewModelPlayerBarShowHideStatus != null) {
                    // read viewModel.playerBarShowHideStatus.getValue()
                    viewModelPlayerBarShowHideStatusGetValue = viewModelPlayerBarShowHideStatus.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.playerBarShowHideStatus.getValue())
                viewModelPlayerBarShowHideStatusBoolean1 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelPlayerBarShowHideStatusGetValue);
            if((dirtyFlags & 0x38L) != 0) {
                if(viewModelPlayerBarShowHideStatusBoolean1) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.playerBarShowHideStatus.getValue()) ? 0 : 8
                viewModelPlayerBarShowHideStatusInt0Int8 = ((viewModelPlayerBarShowHideStatusBoolean1) ? (0) : (8));
        }
        // batch finished
        if ((dirtyFlags & 0x38L) != 0) {
            // api target 1

            this.playerBar.getRoot().setVisibility(viewModelPlayerBarShowHideStatusInt0Int8);
        }
        // Runs on every pass whatever bits were set; each include then acts only on its own
        // pending flags.
        executeBindingsOn(playerBar);
        executeBindingsOn(ttsAudioPlayerSmall);
        executeBindingsOn(ttsAudioPlayer);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): playerBar
        flag 1 (0x2L): ttsAudioPlayer
        flag 2 (0x4L): ttsAudioPlayerSmall
        flag 3 (0x8L): viewModel.playerBarShowHideStatus
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
        flag 6 (0x40L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.playerBarShowHideStatus.getValue()) ? 0 : 8
        flag 7 (0x80L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.playerBarShowHideStatus.getValue()) ? 0 : 8
    flag mapping end*/
}
