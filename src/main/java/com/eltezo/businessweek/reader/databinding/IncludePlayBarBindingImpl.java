/*
 * Keeps the play bar views in step with a PlayBarViewModel. setViewModel and the LiveData change
 * callbacks only set bits in mDirtyFlags and ask for a rebind. executeBindings later takes and
 * clears those bits under the lock and writes the matching values into the views. Five LiveData
 * fields of the view model are watched through local field ids 0 to 4, each tied to one dirty bit,
 * while bit 0x20 stands for a new view model and 0x40 for a full refresh. The constructor ends
 * with invalidateAll so that the first binding pass writes every bound view.
 */
package com.eltezo.businessweek.reader.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.eltezo.businessweek.reader.R;

public class IncludePlayBarBindingImpl extends IncludePlayBarBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each listed id to its fixed slot in the bindings array, slots 5 to 12; slots 0 to 4
        // are filled without this map.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.web, 5);
        sViewsWithIds.put(R.id.player_bar_layout, 6);
        sViewsWithIds.put(R.id.image, 7);
        sViewsWithIds.put(R.id.title, 8);
        sViewsWithIds.put(R.id.play, 9);
        sViewsWithIds.put(R.id.close, 10);
        sViewsWithIds.put(R.id.progress_bar, 11);
        sViewsWithIds.put(R.id.error_image, 12);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    /**
     * mboundView1 (slot 1) and this view (slot 3) are kept here because the base constructor takes
     * no field for them; mboundView1 follows isMask visibility and this one shows the error
     * description.
     */
    @NonNull
    private final android.widget.TextView mboundView3;

    public IncludePlayBarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Sizes the bindings array at 13, one entry for each slot 0 to 12, before the private
        // constructor casts the views out of it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private IncludePlayBarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the count of watched LiveData fields, matching local ids 0 to 4 in
        // onFieldChange; each cast reads a fixed slot, so a slot number changed in sViewsWithIds
        // must be changed here too.
        super(bindingComponent, root, 5
            , (android.widget.Button) bindings[10]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ProgressBar) bindings[4]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.Button) bindings[9]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.SeekBar) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (com.eltezo.businessweek.reader.other.view.NestedWebView) bindings[5]
            );
        // The five views bound to expressions, in slots 0 to 4, have their tags reset to null once
        // they sit in their fields.
        this.errorTitle.setTag(null);
        this.loading.setTag(null);
        this.mainLayout.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // With everything dirty, the first pass applies all five expressions even if no view model
        // is ever set; then the three visibility views become GONE and both text views get null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x40 alone is enough: every branch mask in executeBindings (0x61, 0x62,
                // 0x64, 0x68, 0x70) contains it, so all five bound views are rewritten.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit left, including the all-ones start value, means executeBindings has not yet
            // taken a change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 7 is accepted, the same id setViewModel passes to
        // notifyPropertyChanged; any other id returns false so the caller learns the variable is
        // not used by this layout.
        if (7 == variableId) {
            setViewModel((com.eltezo.businessweek.reader.ui.web.PlayBarViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.eltezo.businessweek.reader.ui.web.PlayBarViewModel ViewModel) {
        // The field is written before the dirty bit is set, so the pass that the bit triggers
        // reads the new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 is in every branch mask, so a new model makes the next pass reread and
            // re-register all five LiveData fields.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration in executeBindings: 0
        // isMask, 1 isEnablePlayBar, 2 errorMessageTitle, 3 errorMessageDescription, 4 isLoading;
        // any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsMask((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelIsEnablePlayBar((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelErrorMessageTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelErrorMessageDescription((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelIsLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsMask(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsMask, int fieldId) {
        // Only fieldId 0 counts as a change: it sets bit 0x1 so the next pass rereads isMask and
        // updates only mboundView1, while other field ids return false and set nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsEnablePlayBar(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsEnablePlayBar, int fieldId) {
        // Bit 0x2 makes the next pass redo only the mainLayout visibility.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelErrorMessageTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelErrorMessageTitle, int fieldId) {
        // Bit 0x4 limits the next pass to the errorTitle text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelErrorMessageDescription(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelErrorMessageDescription, int fieldId) {
        // Bit 0x8 limits the next pass to the description text in mboundView3.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsLoading, int fieldId) {
        // Bit 0x10 limits the next pass to the loading view's visibility.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Because the bits are taken and cleared under the lock, a change that arrives during this
        // pass sets fresh bits and is applied by a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelIsMaskGetValue = false;
        java.lang.String viewModelErrorMessageTitleGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsEnablePlayBar = null;
        boolean viewModelIsLoadingGetValue = false;
        java.lang.String viewModelErrorMessageDescriptionGetValue = null;
        int viewModelIsLoadingViewVISIBLEViewGONE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelErrorMessageDescription = null;
        // The whole pass works from this single reference to the model.
        com.eltezo.businessweek.reader.ui.web.PlayBarViewModel viewModel = mViewModel;
        boolean viewModelIsEnablePlayBarGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsMask = null;
        int viewModelIsEnablePlayBarViewVISIBLEViewGONE = 0;
        int viewModelIsMaskViewVISIBLEViewGONE1 = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelErrorMessageTitle = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsLoading = null;

        // 0x7f covers bits 0 to 6, the five LiveData bits plus the model and full-refresh bits,
        // and each branch tests its own bit together with 0x60. For example, after
        // onChangeViewModelIsMask only 0x1 is set, so 0x1 & 0x61 is nonzero and only the isMask
        // branch runs.
        if ((dirtyFlags & 0x7fL) != 0) {


            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isMask
                        ViewModelIsMask = viewModel.isMask;
                    }
                    // Registering under slot 0 ties this LiveData to case 0 of onFieldChange, so
                    // its later changes set bit 0x1; doing it on every read lets the LiveData of a
                    // replaced view model take over the slot.
                    updateLiveDataRegistration(0, ViewModelIsMask);


                    // With no model or no LiveData the value stays false, so the masked layout is
                    // set to GONE.
                    if (ViewModelIsMask != null) {
                        // read viewModel.isMask.getValue()
                        viewModelIsMaskGetValue = androidx.databinding.ViewDataBinding.safeUnbox(ViewModelIsMask.getValue());
                    }
                if((dirtyFlags & 0x61L) != 0) {
                    if(viewModelIsMaskGetValue) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                    // read viewModel.isMask.getValue() ? View.VISIBLE : View.GONE
                    viewModelIsMaskViewVISIBLEViewGONE1 = ((viewModelIsMaskGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isEnablePlayBar
                        ViewModelIsEnablePlayBar = viewModel.isEnablePlayBar;
                    }
                    // Slots 1 to 4 below follow the same pattern, each matching its onFieldChange
                    // case and dirty bit.
                    updateLiveDataRegistration(1, ViewModelIsEnablePlayBar);


                    if (ViewModelIsEnablePlayBar != null) {
                        // read viewModel.isEnablePlayBar.getValue()
                        viewModelIsEnablePlayBarGetValue = androidx.databinding.ViewDataBinding.safeUnbox(ViewModelIsEnablePlayBar.getValue());
                    }
                if((dirtyFlags & 0x62L) != 0) {
                    if(viewModelIsEnablePlayBarGetValue) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                    // read viewModel.isEnablePlayBar.getValue() ? View.VISIBLE : View.GONE
                    viewModelIsEnablePlayBarViewVISIBLEViewGONE = ((viewModelIsEnablePlayBarGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.errorMessageTitle
                        viewModelErrorMessageTitle = viewModel.errorMessageTitle;
                    }
                    updateLiveDataRegistration(2, viewModelErrorMessageTitle);


                    // Text values are not unboxed; a missing model or LiveData leaves null, and
                    // that null is handed to setText.
                    if (viewModelErrorMessageTitle != null) {
                        // read viewModel.errorMessageTitle.getValue()
                        viewModelErrorMessageTitleGetValue = viewModelErrorMessageTitle.getValue();
                    }
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.errorMessageDescription
                        viewModelErrorMessageDescription = viewModel.errorMessageDescription;
                    }
                    updateLiveDataRegistration(3, viewModelErrorMessageDescription);


                    if (viewModelErrorMessageDescription != null) {
                        // read viewModel.errorMessageDescription.getValue()
                        viewModelErrorMessageDescriptionGetValue = viewModelErrorMessageDescription.getValue();
                    }
            }
            if ((dirtyFlags & 0x70L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isLoading
                        viewModelIsLoading = viewModel.isLoading();
                    }
                    updateLiveDataRegistration(4, viewModelIsLoading);


                    if (viewModelIsLoading != null) {
                        // read viewModel.isLoading.getValue()
                        viewModelIsLoadingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsLoading.getValue());
                    }
                if((dirtyFlags & 0x70L) != 0) {
                    if(viewModelIsLoadingGetValue) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                    // read viewModel.isLoading.getValue() ? View.VISIBLE : View.GONE
                    viewModelIsLoadingViewVISIBLEViewGONE = ((viewModelIsLoadingGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x64L) != 0) {

            // Each view is written only when its own bit or 0x60 is set, using the same masks as
            // the reads above, so views whose data did not change are left alone.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.errorTitle, viewModelErrorMessageTitleGetValue);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            this.loading.setVisibility(viewModelIsLoadingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            this.mainLayout.setVisibility(viewModelIsEnablePlayBarViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            this.mboundView1.setVisibility(viewModelIsMaskViewVISIBLEViewGONE1);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelErrorMessageDescriptionGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isMask
        flag 1 (0x2L): viewModel.isEnablePlayBar
        flag 2 (0x4L): viewModel.errorMessageTitle
        flag 3 (0x8L): viewModel.errorMessageDescription
        flag 4 (0x10L): viewModel.isLoading
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
        flag 7 (0x80L): viewModel.isEnablePlayBar.getValue() ? View.VISIBLE : View.GONE
        flag 8 (0x100L): viewModel.isEnablePlayBar.getValue() ? View.VISIBLE : View.GONE
        flag 9 (0x200L): viewModel.isMask.getValue() ? View.VISIBLE : View.GONE
        flag 10 (0x400L): viewModel.isMask.getValue() ? View.VISIBLE : View.GONE
        flag 11 (0x800L): viewModel.isLoading.getValue() ? View.VISIBLE : View.GONE
        flag 12 (0x1000L): viewModel.isLoading.getValue() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
