/*
 * Gives the player tab layout a binding that holds its views and one dirty flag. mapBindings fills
 * a six-slot array from the five ids in sViewsWithIds, with the root at slot 0. The private
 * constructor passes the typed views to the parent and keeps the root FrameLayout for itself.
 * Construction ends in invalidateAll, which sets the flag under the lock and requests a rebind.
 * executeBindings has no view to update and only clears the flag, which is the value
 * hasPendingBindings reads.
 */
package com.eltezo.businessweek.reader.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.eltezo.businessweek.reader.R;

/**
 * This layout declares no variables or expressions. The host activity drives the small player.
 */
public class TabTtsAudioPlayerBindingImpl extends TabTtsAudioPlayerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers here index the array mapBindings returns; they run 1 to 5 because slot 0 is
        // taken by the root.
        sViewsWithIds.put(R.id.fl_media_progress, 1);
        sViewsWithIds.put(R.id.csb_media_progress, 2);
        sViewsWithIds.put(R.id.center_image, 3);
        sViewsWithIds.put(R.id.iv_media_play_pause, 4);
        sViewsWithIds.put(R.id.iv_media_close, 5);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public TabTtsAudioPlayerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 counts the root plus the five ids above and must grow with the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private TabTtsAudioPlayerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields. The parent takes the views ordered by id name alphabetically, so
        // the slots go 3, 2, 1, 5, 4; swapping two casts would either fail the cast or silently
        // put one ImageView in another's field.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (me.tankery.lib.circularseekbar.CircularSeekBar) bindings[2]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Drops the mapping marker from the root before setRootTag attaches this binding to it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value means pending, so a single bit is enough for a layout with
                // nothing to bind.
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
