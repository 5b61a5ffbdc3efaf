/*
 * Binds component_tts_audio_player, a root ConstraintLayout that holds a panel FrameLayout with
 * four included panels and one included player row, mapped into seven slots. The layout binds
 * nothing itself: its flag word only marks that work is pending. executeBindings clears that word
 * and runs the five includes. Invalidation, pending checks and the lifecycle owner are forwarded
 * to every include, so callers can treat this binding as one handle over the whole player.
 */
package com.eltezo.businessweek.reader.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds component_tts_audio_player. It has no variables of its own and only passes invalidation,
 * pending checks and the lifecycle owner on to the five included bindings.
 */
public class ComponentTtsAudioPlayerBindingImpl extends ComponentTtsAudioPlayerBinding  {

    /**
     * Shared by all instances; mapBindings reads it to put each include in its slot.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root and slot 1 the panel container; the four panels included in the
        // container take slots 2 to 5 and the player row included in the root takes slot 6.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"fragment_tts_audio_player_second"},
            new int[] {6},
            new int[] {com.eltezo.businessweek.reader.R.layout.fragment_tts_audio_player_second});
        sIncludes.setIncludes(1, 
            new String[] {"fragment_tts_audio_control_panel_second", "fragment_tts_audio_control_panel_speed_setting", "fragment_tts_audio_control_panel_voice_setting", "fragment_tts_audio_playlist"},
            new int[] {2, 3, 4, 5},
            new int[] {com.eltezo.businessweek.reader.R.layout.fragment_tts_audio_control_panel_second, com.eltezo.businessweek.reader.R.layout.fragment_tts_audio_control_panel_speed_setting, com.eltezo.businessweek.reader.R.layout.fragment_tts_audio_control_panel_voice_setting, com.eltezo.businessweek.reader.R.layout.fragment_tts_audio_playlist});
        // No view needs a lookup by id; the panel container still gets slot 1 as the parent of the
        // four panel includes.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ComponentTtsAudioPlayerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots cover the root, the panel container and the five includes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    /**
     * The casts follow the base constructor's parameter order, not slot order: slot 1 and then
     * slot 6 come between slot 4 and slot 5.
     */
    private ComponentTtsAudioPlayerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the count of observed local fields: the five included bindings, ids 0 to 4 in
        // onFieldChange.
        super(bindingComponent, root, 5
            , (com.eltezo.businessweek.reader.databinding.FragmentTtsAudioControlPanelSecondBinding) bindings[2]
            , (com.eltezo.businessweek.reader.databinding.FragmentTtsAudioControlPanelSpeedSettingBinding) bindings[3]
            , (com.eltezo.businessweek.reader.databinding.FragmentTtsAudioControlPanelVoiceSettingBinding) bindings[4]
            , (android.widget.FrameLayout) bindings[1]
            , (com.eltezo.businessweek.reader.databinding.FragmentTtsAudioPlayerSecondBinding) bindings[6]
            , (com.eltezo.businessweek.reader.databinding.FragmentTtsAudioPlaylistBinding) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // panelContainer was set by the base constructor from slot 1; its tag is cleared like the
        // root's.
        this.panelContainer.setTag(null);
        // Makes this binding the container of each include, so a rebind requested by an include is
        // routed through here.
        setContainedBinding(this.controlPanelInclude);
        setContainedBinding(this.controlPanelSpeedSettingInclude);
        setContainedBinding(this.controlPanelVoiceSettingInclude);
        setContainedBinding(this.playerInclude);
        setContainedBinding(this.playlistInclude);
        setRootTag(root);
        // Schedules the first pass, which runs every include once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is flag 5, a bit that no change handler sets; it only keeps
                // hasPendingBindings true until the first pass.
                mDirtyFlags = 0x20L;
        }
        // The included bindings keep their own dirty state, so each must be invalidated
        // separately.
        controlPanelInclude.invalidateAll();
        controlPanelSpeedSettingInclude.invalidateAll();
        controlPanelVoiceSettingInclude.invalidateAll();
        playlistInclude.invalidateAll();
        playerInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks this binding's own flags first and then each include in turn; the first one with
        // pending work answers true.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (controlPanelInclude.hasPendingBindings()) {
            return true;
        }
        if (controlPanelSpeedSettingInclude.hasPendingBindings()) {
            return true;
        }
        if (controlPanelVoiceSettingInclude.hasPendingBindings()) {
            return true;
        }
        if (playlistInclude.hasPendingBindings()) {
            return true;
        }
        if (playerInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports true for any id without storing anything, since this layout declares no
        // variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwarded so that any LiveData observed by the includes follows the same lifecycle as
        // this binding.
        super.setLifecycleOwner(lifecycleOwner);
        controlPanelInclude.setLifecycleOwner(lifecycleOwner);
        controlPanelSpeedSettingInclude.setLifecycleOwner(lifecycleOwner);
        controlPanelVoiceSettingInclude.setLifecycleOwner(lifecycleOwner);
        playlistInclude.setLifecycleOwner(lifecycleOwner);
        playerInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0 to 4 match the includes as listed in the flag table; each handler sets one bit
        // from 0x1 to 0x10.
        switch (localFieldId) {
            case 0 :
                return onChangeControlPanelInclude((com.eltezo.businessweek.reader.databinding.FragmentTtsAudioControlPanelSecondBinding) object, fieldId);
            case 1 :
                return onChangeControlPanelSpeedSettingInclude((com.eltezo.businessweek.reader.databinding.FragmentTtsAudioControlPanelSpeedSettingBinding) object, fieldId);
            case 2 :
                return onChangeControlPanelVoiceSettingInclude((com.eltezo.businessweek.reader.databinding.FragmentTtsAudioControlPanelVoiceSettingBinding) object, fieldId);
            case 3 :
                return onChangePlayerInclude((com.eltezo.businessweek.reader.databinding.FragmentTtsAudioPlayerSecondBinding) object, fieldId);
            case 4 :
                return onChangePlaylistInclude((com.eltezo.businessweek.reader.databinding.FragmentTtsAudioPlaylistBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeControlPanelInclude(com.eltezo.businessweek.reader.databinding.FragmentTtsAudioControlPanelSecondBinding ControlPanelInclude, int fieldId) {
        // Only fieldId 0 counts; any other property id returns false and requests no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeControlPanelSpeedSettingInclude(com.eltezo.businessweek.reader.databinding.FragmentTtsAudioControlPanelSpeedSettingBinding ControlPanelSpeedSettingInclude, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeControlPanelVoiceSettingInclude(com.eltezo.businessweek.reader.databinding.FragmentTtsAudioControlPanelVoiceSettingBinding ControlPanelVoiceSettingInclude, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePlayerInclude(com.eltezo.businessweek.reader.databinding.FragmentTtsAudioPlayerSecondBinding PlayerInclude, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePlaylistInclude(com.eltezo.businessweek.reader.databinding.FragmentTtsAudioPlaylistBinding PlaylistInclude, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Resetting the flags under the lock is what lets hasPendingBindings return false for this
        // level after the pass, as long as no include is still pending.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Nothing of this layout's own is bound; only the included bindings run.
        executeBindingsOn(controlPanelInclude);
        executeBindingsOn(controlPanelSpeedSettingInclude);
        executeBindingsOn(controlPanelVoiceSettingInclude);
        executeBindingsOn(playlistInclude);
        executeBindingsOn(playerInclude);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): controlPanelInclude
        flag 1 (0x2L): controlPanelSpeedSettingInclude
        flag 2 (0x4L): controlPanelVoiceSettingInclude
        flag 3 (0x8L): playerInclude
        flag 4 (0x10L): playlistInclude
        flag 5 (0x20L): null
    flag mapping end*/
}
