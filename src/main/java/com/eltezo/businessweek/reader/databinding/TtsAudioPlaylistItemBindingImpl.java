/*
 * Gives the playlist row layout a binding that holds its views and one dirty flag, one instance
 * per inflated row. mapBindings fills an eight-slot array from the seven ids in sViewsWithIds,
 * with the root at slot 0. The private constructor passes the typed views to the parent and keeps
 * the root LinearLayout. The flag starts with every bit set by its initializer, and invalidateAll
 * in the constructor narrows it to bit 0. executeBindings only clears the flag, since no
 * expression reads any data.
 */
package com.eltezo.businessweek.reader.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.eltezo.businessweek.reader.R;

/**
 * This layout declares no variables or expressions. PlaylistAdapter fills each row.
 */
public class TtsAudioPlaylistItemBindingImpl extends TtsAudioPlaylistItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The numbers are slots in the mapped array; each id has to be unique in the row layout or
        // the later view with it is not mapped.
        sViewsWithIds.put(R.id.tv_index, 1);
        sViewsWithIds.put(R.id.ib_index, 2);
        sViewsWithIds.put(R.id.pb_index_loading, 3);
        sViewsWithIds.put(R.id.titleTextView, 4);
        sViewsWithIds.put(R.id.contentTextView, 5);
        sViewsWithIds.put(R.id.playCountTextView, 6);
        sViewsWithIds.put(R.id.durationTextView, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public TtsAudioPlaylistItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 8 covers the root plus seven ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private TtsAudioPlaylistItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields. The slots follow the parent's parameter order, which sorts the id
        // names: 5, 7, 2, 3, 6, 4, 1. Slots 1, 4, 5, 6 and 7 are all TextViews, so a swapped pair
        // among them would compile and run with texts landing in the wrong view.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.ProgressBar) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's mapping marker; setRootTag then makes the binding reachable from the
        // row view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Nothing is observed, so no field change ever marks a row dirty.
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
