/*
 * Concrete binding for fragment_tts_audio_player_second that finds its fourteen views once and
 * hands thirteen of them to the base class. The layout binds no variables or observables, so a
 * rebind only clears the dirty flag. The constructor maps the views into a fourteen-slot array,
 * stores them, tags the root and calls invalidateAll, whose rebind request later leads to
 * executeBindings.
 */
package com.eltezo.businessweek.reader.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.eltezo.businessweek.reader.R;

public class FragmentTtsAudioPlayerSecondBindingImpl extends FragmentTtsAudioPlayerSecondBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each layout id maps to its slot in the array that mapBindings fills. For example,
        // R.id.csb_media_play_pause lands in slot 4, which the private constructor casts to
        // CircularSeekBar. Slot 0 is the root FrameLayout, which is not listed here and so is
        // found by tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.v_media_head, 1);
        sViewsWithIds.put(R.id.iv_media_close, 2);
        sViewsWithIds.put(R.id.cl_media_play_pause, 3);
        sViewsWithIds.put(R.id.csb_media_play_pause, 4);
        sViewsWithIds.put(R.id.iv_media_play_pause, 5);
        sViewsWithIds.put(R.id.iv_media_play_pause_bg, 6);
        sViewsWithIds.put(R.id.ll_content_text_area, 7);
        sViewsWithIds.put(R.id.tv_content_title, 8);
        sViewsWithIds.put(R.id.iv_player_voice_type, 9);
        sViewsWithIds.put(R.id.tv_voice_speed, 10);
        sViewsWithIds.put(R.id.tv_voice_duration, 11);
        sViewsWithIds.put(R.id.pb_media_busy, 12);
        sViewsWithIds.put(R.id.iv_media_expandable, 13);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentTtsAudioPlayerSecondBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the slot count: the root at index 0 plus the thirteen views with ids at indexes 1
        // to 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentTtsAudioPlayerSecondBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, because nothing in this layout is observed; onFieldChange always
        // returning false matches that.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (me.tankery.lib.circularseekbar.CircularSeekBar) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.ProgressBar) bindings[12]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.view.View) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // The root was found by tag rather than by id, so its tag is cleared once the view is
        // stored.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit this class sets. Any nonzero value keeps hasPendingBindings
                // true until executeBindings resets the flag to 0.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
