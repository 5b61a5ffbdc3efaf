/*
 * Concrete binding for fragment_operation. A static table maps the three ids to slots 1 to 3, and
 * the public constructor has mapBindings walk the tree into a four-element array. The private
 * constructor hands those views to the base class and registers the binding on the root.
 * invalidateAll marks the binding dirty and requests a rebind, hasPendingBindings reports any
 * nonzero flag, and executeBindings only clears the flags. setVariable routes id 7 to setViewModel
 * and returns false for every other id.
 */
package com.eltezo.businessweek.reader.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.eltezo.businessweek.reader.R;

/**
 * The guide pages are filled in code (Banner.setPages), so the view model is only stored and
 * no view is written from it.
 */
public class FragmentOperationBindingImpl extends FragmentOperationBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers chosen here must match the indices the private constructor reads; slot 0 is
        // kept for the root.
        sViewsWithIds.put(R.id.banner, 1);
        sViewsWithIds.put(R.id.skip, 2);
        sViewsWithIds.put(R.id.next_step, 3);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentOperationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Array size 4 is the root plus the three ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentOperationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base takes banner, nextStep, skip in that order, so slots 1, 3 and 2 are passed: the
        // table puts next_step in slot 3 and skip in slot 2.
        super(bindingComponent, root, 0
            , (com.ms.banner.Banner) bindings[1]
            , (android.widget.Button) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's layout tag before setRootTag stores this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after every field is set, so the scheduled pass sees a complete binding; the
        // mDirtyFlags initializer ran before this body, and this call replaces its value with 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the 0x2 bit, which keeps hasPendingBindings true until executeBindings
                // clears it.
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
        // Any other id returns false, so a caller can tell the variable does not belong to this
        // layout.
        if (7 == variableId) {
            setViewModel((com.eltezo.businessweek.reader.ui.landing.LandingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The layout reads nothing from the view model, so this only stores it.
     */
    @Override
    public void setViewModel(@Nullable com.eltezo.businessweek.reader.ui.landing.LandingViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base was given 0 local fields, so nothing is observed and no change is ever
        // reported.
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
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
