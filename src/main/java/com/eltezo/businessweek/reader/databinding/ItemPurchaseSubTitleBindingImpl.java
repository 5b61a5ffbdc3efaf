/*
 * Binds a purchase subtitle row by copying the subtitle text from a BillingCopywritingSubTitle
 * into textSubTitle. Only setCopywritingTitle marks a change (bit 0x2) and requests a rebind.
 * executeBindings takes and clears the bits under the lock and rewrites the text when bit 0x2 or
 * the full-refresh bit 0x4 is set. Nothing is observed, so the text changes only when a new object
 * is set or everything is invalidated.
 */
package com.eltezo.businessweek.reader.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.eltezo.businessweek.reader.R;

public class ItemPurchaseSubTitleBindingImpl extends ItemPurchaseSubTitleBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // imageChecked has no binding expression and is found by id in slot 2; slot 1 is the text
        // view and slot 0 the root.
        sViewsWithIds.put(R.id.imageChecked, 2);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemPurchaseSubTitleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemPurchaseSubTitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable slots, since nothing in this row is watched for changes.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textSubTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 matches the 0x6 mask, so the text is rewritten on the next pass.
                mDirtyFlags = 0x4L;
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
            setViewModel((com.eltezo.businessweek.reader.newarch.presentation.billing.BillingViewModel) variable);
        }
        else if (2 == variableId) {
            setCopywritingTitle((com.eltezo.businessweek.reader.newarch.data.model.common.BillingCopywritingSubTitle) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Keeps the reference only; no expression here reads it, so no bit is set and no rebind
     * follows.
     */
    public void setViewModel(@Nullable com.eltezo.businessweek.reader.newarch.presentation.billing.BillingViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }
    public void setCopywritingTitle(@Nullable com.eltezo.businessweek.reader.newarch.data.model.common.BillingCopywritingSubTitle CopywritingTitle) {
        this.mCopywritingTitle = CopywritingTitle;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no registered observables, no field change can lead to a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a setter running meanwhile sets new bits for
            // another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        java.lang.String copywritingTitleSubTitle = null;
        com.eltezo.businessweek.reader.newarch.data.model.common.BillingCopywritingSubTitle copywritingTitle = mCopywritingTitle;

        // 0x6 is copywritingTitle (0x2) plus full refresh (0x4); a null copywritingTitle leaves
        // the string null, which empties the text view.
        if ((dirtyFlags & 0x6L) != 0) {



                if (copywritingTitle != null) {
                    // read copywritingTitle.subTitle
                    copywritingTitleSubTitle = copywritingTitle.getSubTitle();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textSubTitle, copywritingTitleSubTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): copywritingTitle
        flag 2 (0x4L): null
    flag mapping end*/
}
