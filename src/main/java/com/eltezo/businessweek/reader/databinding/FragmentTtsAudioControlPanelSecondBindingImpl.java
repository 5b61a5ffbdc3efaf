/*
 * Makes the concrete binding for the second audio panel layout: one pass over the view tree places
 * the root and twenty id-bearing views into an array, and each entry is handed to the parent's
 * final fields. A dirty-flag cycle follows. Construction marks the binding dirty and requestRebind
 * schedules a pass, and executeBindings only clears the flag, because no variables or observable
 * fields feed the views. hasPendingBindings reports true from construction until that first pass
 * runs.
 */
package com.eltezo.businessweek.reader.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.eltezo.businessweek.reader.R;

public class FragmentTtsAudioControlPanelSecondBindingImpl extends FragmentTtsAudioControlPanelSecondBinding {

    /**
     * Null tells mapBindings this layout has no included layouts to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Assigns each view id a slot in the bindings array. Slot 0 holds the root, so the ids
        // fill slots 1 to 20.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_article_title, 1);
        sViewsWithIds.put(R.id.ll_function_block, 2);
        sViewsWithIds.put(R.id.speed_block, 3);
        sViewsWithIds.put(R.id.iv_voice_speed, 4);
        sViewsWithIds.put(R.id.voice_type_block, 5);
        sViewsWithIds.put(R.id.iv_voice_type, 6);
        sViewsWithIds.put(R.id.tv_voice_type_text, 7);
        sViewsWithIds.put(R.id.original_text_block, 8);
        sViewsWithIds.put(R.id.playlist_block, 9);
        sViewsWithIds.put(R.id.cl_duration_bar, 10);
        sViewsWithIds.put(R.id.text_view_current, 11);
        sViewsWithIds.put(R.id.text_view_duration, 12);
        sViewsWithIds.put(R.id.seek_bar, 13);
        sViewsWithIds.put(R.id.pb_audio_loading, 14);
        sViewsWithIds.put(R.id.ll_control_block, 15);
        sViewsWithIds.put(R.id.rewind_15, 16);
        sViewsWithIds.put(R.id.previous_button, 17);
        sViewsWithIds.put(R.id.play_pause_button, 18);
        sViewsWithIds.put(R.id.next_button, 19);
        sViewsWithIds.put(R.id.forward_15, 20);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentTtsAudioControlPanelSecondBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 sizes the array as the root plus twenty mapped slots. mapBindings walks root's tree
        // and stores each view whose id is listed in sViewsWithIds at that slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private FragmentTtsAudioControlPanelSecondBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to match the parent's alphabetical parameters. For example,
        // R.id.forward_15 maps to slot 20, so bindings[20] is the second view argument and becomes
        // forward15, while bindings[10] from cl_duration_bar comes first. The leading 0 is the
        // local field count.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.ProgressBar) bindings[14]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.SeekBar) bindings[13]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[5]
            );
        // Root ConstraintLayout from slot 0, kept privately because the parent exposes no field
        // for it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag, and setRootTag then stores this binding on root so a later lookup
        // on that view finds this instance.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after every field is set, so the scheduled pass never sees a half-built binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Locked on this because hasPendingBindings and executeBindings share these flags.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Defers executeBindings to a scheduled pass, so repeated invalidations before it runs
        // lead to one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero means pending: either the initial all-ones value or 0x1 set by
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored and every id gets true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 no field is observed, so a change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Setting 0 ends the pending state. No view values are written.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
