/*
 * Binds the scanner screen's views and forwards a ScannerViewModel to the included toolbar
 * binding. The constructor maps the inflated tree into ten slots, passes the typed views up, links
 * the toolbar as a nested binding and schedules a full rebind. setViewModel and change callbacks
 * set bits in a dirty mask under the object's lock. executeBindings takes and clears the mask,
 * hands the model to the toolbar when flag 1 or 2 is set, and then runs the toolbar's own
 * bindings.
 */
package com.eltezo.businessweek.reader.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityScannerBindingImpl extends ActivityScannerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout has ten slots. View slot 1, the app bar, holds the included toolbar layout,
        // whose binding goes to slot 2; the id map places the other views in slots 3 to 9.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(1, 
            new String[] {"layout_qrcode_toolbar"},
            new int[] {2},
            new int[] {com.eltezo.businessweek.reader.R.layout.layout_qrcode_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.eltezo.businessweek.reader.R.id.barcodeView, 3);
        sViewsWithIds.put(com.eltezo.businessweek.reader.R.id.imageqr, 4);
        sViewsWithIds.put(com.eltezo.businessweek.reader.R.id.titleqr, 5);
        sViewsWithIds.put(com.eltezo.businessweek.reader.R.id.llar, 6);
        sViewsWithIds.put(com.eltezo.businessweek.reader.R.id.imagear, 7);
        sViewsWithIds.put(com.eltezo.businessweek.reader.R.id.titlear, 8);
        sViewsWithIds.put(com.eltezo.businessweek.reader.R.id.arred, 9);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final com.google.android.material.appbar.AppBarLayout mboundView1;

    public ActivityScannerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityScannerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is observed: the toolbar binding, handled as field 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[9]
            , (com.journeyapps.barcodescanner.DecoratedBarcodeView) bindings[3]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (com.eltezo.businessweek.reader.databinding.LayoutQrcodeToolbarBinding) bindings[2]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            );
        // Registers the toolbar as a contained binding; it is refreshed through executeBindingsOn.
        setContainedBinding(this.includeLayout);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.google.android.material.appbar.AppBarLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 2 lies in the 0x6 mask, so the next pass hands the model to the toolbar
                // even if the model never changed.
                mDirtyFlags = 0x4L;
        }
        // The toolbar keeps its own dirty state, so it is invalidated separately.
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
            setViewModel((com.eltezo.businessweek.reader.newarch.presentation.qrcode.ScannerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.eltezo.businessweek.reader.newarch.presentation.qrcode.ScannerViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Sets flag 1. A null model is stored and forwarded like any other.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar gets the same lifecycle owner, so its LiveData observers follow this
        // screen's lifecycle.
        this.includeLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // A whole-object change of the toolbar binding sets flag 0. No mask in
                // executeBindings tests flag 0, so the change only leads to a pass that calls
                // executeBindingsOn.
                return onChangeIncludeLayout((com.eltezo.businessweek.reader.databinding.LayoutQrcodeToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeLayout(com.eltezo.businessweek.reader.databinding.LayoutQrcodeToolbarBinding IncludeLayout, int fieldId) {
        // 0 means the whole object changed
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying then clearing under the lock keeps changes made during this pass for the next
        // one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.eltezo.businessweek.reader.newarch.presentation.qrcode.ScannerViewModel viewModel = mViewModel;
        // 0x6 = flags 1 and 2: the model was set or everything was invalidated. Example: after the
        // constructor the mask is 0x4, so the first pass hands the current model, possibly null,
        // to the toolbar.
        if ((dirtyFlags & 0x6L) != 0) {

            this.includeLayout.setViewModel(viewModel);
        }
        // Runs the toolbar's pending bindings on every pass, whatever bits were set.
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
