/*
 * Keeps a dirty mask for this layout and uses it to drive the included toolbar binding. Setting
 * the view model marks bit 0x2 and requests a rebind; executeBindings copies and clears the mask
 * under the lock, hands the view model to the toolbar when bit 0x2 or 0x4 is set, then runs the
 * toolbar's own pending bindings. invalidateAll and hasPendingBindings also reach into the toolbar
 * binding, so a refresh or a pending check covers both.
 */
package com.eltezo.businessweek.reader.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binds the coin purchase layout. Its only expression passes the view model to the included
 * toolbar binding, which shows the title and handles the back button.
 */
public class ActivityBillingCoinBindingImpl extends ActivityBillingCoinBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are three slots. The root, slot 0, includes the toolbar layout at slot 1, and the
        // container is found by id in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar_billing_coin"},
            new int[] {1},
            new int[] {com.eltezo.businessweek.reader.R.layout.layout_toolbar_billing_coin});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.eltezo.businessweek.reader.R.id.container, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityBillingCoinBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityBillingCoinBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; field 0 is the toolbar binding, whose
        // changes arrive through onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[2]
            , (com.eltezo.businessweek.reader.databinding.LayoutToolbarBillingCoinBinding) bindings[1]
            );
        // Makes this binding the container of the toolbar binding, so a rebind the toolbar asks
        // for is routed through this binding.
        setContainedBinding(this.includeLayout);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the invalidate-all bit, and executeBindings tests it together with 0x2,
                // so a full refresh also re-sends the view model to the toolbar.
                mDirtyFlags = 0x4L;
        }
        // The toolbar keeps its own dirty flags, so it has to be invalidated separately.
        includeLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked outside the lock: pending work in the toolbar counts as pending here even when
        // this mask is zero.
        if (includeLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 7 is the variable id of viewModel
        if (7 == variableId) {
            setViewModel((com.eltezo.businessweek.reader.newarch.presentation.billing.BillingCoinViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.eltezo.businessweek.reader.newarch.presentation.billing.BillingCoinViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 marks the view model dirty so the next executeBindings passes it on to the
            // toolbar.
            mDirtyFlags |= 0x2L;
        }
        // Tells callbacks registered on this binding that property 7, viewModel, changed.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar observes the title LiveData, so it needs the same owner.
        this.includeLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the included toolbar binding.
                return onChangeIncludeLayout((com.eltezo.businessweek.reader.databinding.LayoutToolbarBillingCoinBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeLayout(com.eltezo.businessweek.reader.databinding.LayoutToolbarBillingCoinBinding IncludeLayout, int fieldId) {
        // 0 means the whole object changed
        if (fieldId == 0) {
            synchronized(this) {
                // Bit 0x1 is outside the 0x6 mask tested in executeBindings, so this alone does
                // not re-send the view model; returning true still lets a rebind be scheduled.
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then clearing under the lock means a flag set while this pass runs
            // survives for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.eltezo.businessweek.reader.newarch.presentation.billing.BillingCoinViewModel viewModel = mViewModel;
        // Example: after setViewModel the mask is 0x2, and 0x2 & 0x6 is nonzero, so the toolbar
        // receives the model; a mask of only 0x1 skips this step.
        if ((dirtyFlags & 0x6L) != 0) {

            this.includeLayout.setViewModel(viewModel);
        }
        // Runs the toolbar's pending bindings now, within this pass, so it reflects the view model
        // just set.
        executeBindingsOn(includeLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeLayout
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
