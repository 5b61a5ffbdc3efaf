/*
 * Binds the landscape PDF layout to a PdfViewModel, using the same dirty-flag scheme as the
 * portrait binding but with only two observed LiveData values. textPageNumbers becomes the text of
 * buttonShowPageNumber, and showDirections sets the visibility of the four navigation buttons
 * together. Setting the view model or a LiveData change marks bits in mDirtyFlags. executeBindings
 * then takes and clears those bits under the object lock and updates only the views whose masks
 * match.
 */
package com.eltezo.businessweek.reader.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityShowPdfBindingLandImpl extends ActivityShowPdfBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // This layout has no includes, so mapBindings receives null for them.
        sIncludes = null;
        // Only viewPager and layoutFullScreen are found by id; the four buttons in slots 1 to 4
        // and the root in slot 0 carry expressions and are found through their tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.eltezo.businessweek.reader.R.id.viewPager, 5);
        sViewsWithIds.put(com.eltezo.businessweek.reader.R.id.layoutFullScreen, 6);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityShowPdfBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityShowPdfBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 3 matches local field ids 0 to 2 in onFieldChange; the null arguments mark
        // views of the shared base type that this layout does not contain.
        super(bindingComponent, root, 3
            , (androidx.appcompat.widget.AppCompatButton) bindings[3]
            , (androidx.appcompat.widget.AppCompatButton) bindings[2]
            , (androidx.appcompat.widget.AppCompatButton) bindings[1]
            , (androidx.appcompat.widget.AppCompatButton) bindings[4]
            , null
            , null
            , (android.widget.LinearLayout) bindings[6]
            , null
            , null
            , null
            , (androidx.viewpager2.widget.ViewPager2) bindings[5]
            );
        // Clears the tags the layout used so that mapBindings could locate these buttons.
        this.buttonBack.setTag(null);
        this.buttonNext.setTag(null);
        this.buttonPrevious.setTag(null);
        this.buttonShowPageNumber.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Triggers the first full bind so both LiveData values are read before any change happens.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x10, which both masks in executeBindings contain, so one invalidation
                // reads both LiveData values again.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // There is no contained binding to ask here, so only this binding's own flags decide
            // the answer.
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 7 is accepted; any other id returns false and leaves the binding
        // unchanged.
        if (7 == variableId) {
            setViewModel((com.eltezo.businessweek.reader.newarch.presentation.pdf.PdfViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.eltezo.businessweek.reader.newarch.presentation.pdf.PdfViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 is in both masks, 0x19 and 0x1a, so a new view model, or null, re-reads both
            // LiveData values and moves the observers.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The case ids match the ids used in updateLiveDataRegistration; returning true asks for a
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTextPageNumbers((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelShowDirections((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeIncludeLayout((com.eltezo.businessweek.reader.databinding.LayoutPdfToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTextPageNumbers(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTextPageNumbers, int fieldId) {
        if (fieldId == com.eltezo.businessweek.reader.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowDirections(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelShowDirections, int fieldId) {
        if (fieldId == com.eltezo.businessweek.reader.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeLayout(com.eltezo.businessweek.reader.databinding.LayoutPdfToolbarBinding IncludeLayout, int fieldId) {
        if (fieldId == com.eltezo.businessweek.reader.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags together under the lock keeps a change made during this
        // pass for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTextPageNumbersGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTextPageNumbers = null;
        com.eltezo.businessweek.reader.newarch.presentation.pdf.PdfViewModel viewModel = mViewModel;
        java.lang.Boolean viewModelShowDirectionsGetValue = null;
        int viewModelShowDirectionsViewVISIBLEViewGONE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelShowDirections = null;

        // 0x19 combines textPageNumbers (0x1), view model (0x8) and full invalidation (0x10); a
        // showDirections change alone (0x2) gives 0x2 & 0x19 = 0, so the page text is not read
        // again.
        if ((dirtyFlags & 0x19L) != 0) {



                if (viewModel != null) {
                    // read viewModel.textPageNumbers
                    viewModelTextPageNumbers = viewModel.getTextPageNumbers();
                }
                // Registers under id 0 even when the LiveData is null, so an observer on a
                // previous view model's LiveData is removed.
                updateLiveDataRegistration(0, viewModelTextPageNumbers);


                if (viewModelTextPageNumbers != null) {
                    // read viewModel.textPageNumbers.getValue()
                    viewModelTextPageNumbersGetValue = viewModelTextPageNumbers.getValue();
                }
        }
        if ((dirtyFlags & 0x1aL) != 0) {



                if (viewModel != null) {
                    // read viewModel.showDirections
                    viewModelShowDirections = viewModel.getShowDirections();
                }
                updateLiveDataRegistration(1, viewModelShowDirections);


                // A missing view model, LiveData or value leaves the Boolean null, which safeUnbox
                // turns into false, so the buttons become GONE.
                if (viewModelShowDirections != null) {
                    // read viewModel.showDirections.getValue()
                    viewModelShowDirectionsGetValue = viewModelShowDirections.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showDirections.getValue())
                viewModelShowDirectionsViewVISIBLEViewGONE = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowDirectionsGetValue) ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // One visibility value is applied to all four buttons, so they always show or hide
        // together.
        if ((dirtyFlags & 0x1aL) != 0) {

            this.buttonBack.setVisibility(viewModelShowDirectionsViewVISIBLEViewGONE);
            this.buttonNext.setVisibility(viewModelShowDirectionsViewVISIBLEViewGONE);
            this.buttonPrevious.setVisibility(viewModelShowDirectionsViewVISIBLEViewGONE);
            this.buttonShowPageNumber.setVisibility(viewModelShowDirectionsViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // The page-number string goes to the button's text as read, null included.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.buttonShowPageNumber, viewModelTextPageNumbersGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.textPageNumbers
        flag 1 (0x2L): viewModel.showDirections
        flag 2 (0x4L): includeLayout
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
