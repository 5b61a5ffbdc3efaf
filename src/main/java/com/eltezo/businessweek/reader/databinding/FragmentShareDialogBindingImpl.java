/*
 * Concrete binding for fragment_share_dialog whose only binding is a click handler on imageClose,
 * which forwards to the model's collapseClick. The constructor locates the views, builds one click
 * listener with source id 1 and schedules a first bind. executeBindings attaches that listener
 * only while flag 0x2 is set. setViewModel raises flag 0x1, notifies observers of property 7 and
 * requests a rebind. The click path reads mViewModel at click time, so no rebind is needed for a
 * new model to be used.
 */
package com.eltezo.businessweek.reader.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.eltezo.businessweek.reader.R;

public class FragmentShareDialogBindingImpl extends FragmentShareDialogBinding implements com.eltezo.businessweek.reader.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.text_share_title, 2);
        sViewsWithIds.put(R.id.line, 3);
        sViewsWithIds.put(R.id.list, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @NonNull
    private final View.OnClickListener mCallback6;

    public FragmentShareDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for 5 slots: the root plus the four views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentShareDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.view.View) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tag that located imageClose during mapping, just as the root's tag is cleared
        // below.
        this.imageClose.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new com.eltezo.businessweek.reader.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 1 is the flag that gates attaching the click listener in executeBindings.
                mDirtyFlags = 0x2L;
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
        if (7 == variableId) {
            setViewModel((com.eltezo.businessweek.reader.newarch.presentation.share.ShareViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.eltezo.businessweek.reader.newarch.presentation.share.ShareViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 0 is never read in executeBindings. Worked through: the constructor leaves 0x2;
            // setViewModel makes it 0x3; the next bind attaches the listener and clears the flags
            // to 0; a later setViewModel leaves only 0x1, so that bind attaches nothing.
            mDirtyFlags |= 0x1L;
        }
        // Tells property-change observers of this binding, under id 7, that the model changed,
        // before the rebind is queued.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a snapshot of the flags and resets them under the lock. A flag raised after
            // this point stays set for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.eltezo.businessweek.reader.newarch.presentation.share.ShareViewModel viewModel = mViewModel;
        if ((dirtyFlags & 0x2L) != 0) {
            this.imageClose.setOnClickListener(mCallback6);
        }
    }

    /**
     * sourceId is not checked because this binding creates only one callback. With no model set, a
     * click does nothing rather than throwing.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.eltezo.businessweek.reader.newarch.presentation.share.ShareViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.collapseClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
