/*
 * Copies five BillingViewModel properties onto the views: a click listener for the close image and
 * finish text, three LiveData strings for the title, description and finish text, and a loading
 * flag that switches between the progress bar and the finish text. Each property owns one bit in
 * mDirtyFlags. onFieldChange sets bits 0x1 to 0x10, setViewModel sets 0x20 and invalidateAll sets
 * 0x40. executeBindings copies and clears the flags under the lock, then refreshes only the views
 * whose bits are set. Each pass also points observable slots 0 to 4 at the objects of the current
 * view model.
 */
package com.eltezo.businessweek.reader.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentBillingRestoreLoginCompletedBindingImpl extends FragmentBillingRestoreLoginCompletedBinding  {

    /**
     * Both are null, so mapBindings is given no included layouts and no views tracked by id alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    /**
     * mapBindings fills a 6-entry array. Index 0 is the root scroll view and indexes 1 to 5 are
     * the named child views.
     */
    public FragmentBillingRestoreLoginCompletedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentBillingRestoreLoginCompletedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 must match the five slots handled in onFieldChange. Array order: 1 close image, 5
        // progress bar, 3 description, 4 finish text, 2 title.
        super(bindingComponent, root, 5
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.ProgressBar) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.imageClose.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.progressLoading.setTag(null);
        this.textDescription.setTag(null);
        this.textFinish.setTag(null);
        this.textTitle.setTag(null);
        // setRootTag links the root view back to this binding. invalidateAll comes last so that
        // the first pass runs with every view assigned.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, because bit 0x40 lies inside every section
                // mask (0x61, 0x62, 0x64, 0x68, 0x70). That single bit forces a full refresh.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This is true whenever any bit is set, including the all-ones value the field starts
            // with.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 7 is the only variable this binding accepts; any other id returns false. The cast
        // throws if variable is not a BillingViewModel.
        if (7 == variableId) {
            setViewModel((com.eltezo.businessweek.reader.newarch.presentation.billing.BillingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.eltezo.businessweek.reader.newarch.presentation.billing.BillingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 is also in every section mask, so a new view model refreshes all five
            // properties on the next pass.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number used in updateRegistration and
        // updateLiveDataRegistration; slot n sets bit 1<<n. Returning true asks the base class for
        // a rebind, while unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelClickListener((androidx.databinding.ObservableField<android.view.View.OnClickListener>) object, fieldId);
            case 1 :
                return onChangeViewModelRestoreLoginTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelRestoreLoginBtnText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelIsLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelRestoreLoginDescription((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelClickListener(androidx.databinding.ObservableField<android.view.View.OnClickListener> ViewModelClickListener, int fieldId) {
        // Only fieldId 0 marks the listener dirty. Any other id returns false and causes no
        // rebind. The four handlers below follow the same rule for bits 0x2, 0x4, 0x8 and 0x10.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRestoreLoginTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelRestoreLoginTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRestoreLoginBtnText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelRestoreLoginBtnText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRestoreLoginDescription(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelRestoreLoginDescription, int fieldId) {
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
        // Taking a copy and clearing under the lock means a change that arrives during this pass
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults apply when viewModel or a property is null: texts and listener become
        // null, loading is false, so progress is GONE and finish text is VISIBLE.
        int ViewModelIsLoadingViewVISIBLEViewGONE = 0;
        java.lang.String ViewModelRestoreLoginDescriptionGetValue = null;
        com.eltezo.businessweek.reader.newarch.presentation.billing.BillingViewModel viewModel = mViewModel;
        int viewModelIsLoadingViewGONEViewVISIBLE = 0;
        java.lang.String viewModelRestoreLoginTitleGetValue = null;
        androidx.databinding.ObservableField<android.view.View.OnClickListener> viewModelClickListener = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelRestoreLoginTitle = null;
        boolean viewModelIsLoadingGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelRestoreLoginBtnText = null;
        java.lang.String viewModelRestoreLoginBtnTextGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelRestoreLoginDescription = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsLoading = null;
        android.view.View.OnClickListener viewModelClickListenerGetValue = null;

        // 0x7f covers bits 0 to 6, the only bits set outside this method.
        if ((dirtyFlags & 0x7fL) != 0) {


            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.clickListener
                        viewModelClickListener = viewModel.getClickListener();
                    }
                    // Runs even when the field is null, so slot 0 moves to whatever the current
                    // view model supplies.
                    updateRegistration(0, viewModelClickListener);


                    if (viewModelClickListener != null) {
                        // read viewModel.clickListener.get()
                        viewModelClickListenerGetValue = viewModelClickListener.get();
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.restoreLoginTitle
                        viewModelRestoreLoginTitle = viewModel.getRestoreLoginTitle();
                    }
                    // Same re-pointing for slot 1, with the LiveData form of registration; slots 2
                    // to 4 below follow suit.
                    updateLiveDataRegistration(1, viewModelRestoreLoginTitle);


                    if (viewModelRestoreLoginTitle != null) {
                        // read viewModel.restoreLoginTitle.getValue()
                        viewModelRestoreLoginTitleGetValue = viewModelRestoreLoginTitle.getValue();
                    }
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.restoreLoginBtnText
                        viewModelRestoreLoginBtnText = viewModel.getRestoreLoginBtnText();
                    }
                    updateLiveDataRegistration(2, viewModelRestoreLoginBtnText);


                    if (viewModelRestoreLoginBtnText != null) {
                        // read viewModel.restoreLoginBtnText.getValue()
                        viewModelRestoreLoginBtnTextGetValue = viewModelRestoreLoginBtnText.getValue();
                    }
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isLoading
                        viewModelIsLoading = viewModel.isLoading();
                    }
                    updateLiveDataRegistration(3, viewModelIsLoading);


                    if (viewModelIsLoading != null) {
                        // read viewModel.isLoading.getValue()
                        viewModelIsLoadingGetValue = safeUnbox(viewModelIsLoading.getValue());
                    }
                if((dirtyFlags & 0x68L) != 0) {
                    // Example: isLoading holds true, so bits 0x100 and 0x400 are set, the progress
                    // bar is VISIBLE and the finish text GONE. With false or null, bits 0x80 and
                    // 0x200 are set and the two visibilities swap.
                    if(viewModelIsLoadingGetValue) {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                    }
                }


                    // read viewModel.isLoading.getValue() ? View.VISIBLE : View.GONE
                    ViewModelIsLoadingViewVISIBLEViewGONE = ((viewModelIsLoadingGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read viewModel.isLoading.getValue() ? View.GONE : View.VISIBLE
                    viewModelIsLoadingViewGONEViewVISIBLE = ((viewModelIsLoadingGetValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            if ((dirtyFlags & 0x70L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.restoreLoginDescription
                        viewModelRestoreLoginDescription = viewModel.getRestoreLoginDescription();
                    }
                    updateLiveDataRegistration(4, viewModelRestoreLoginDescription);


                    if (viewModelRestoreLoginDescription != null) {
                        // read viewModel.restoreLoginDescription.getValue()
                        ViewModelRestoreLoginDescriptionGetValue = viewModelRestoreLoginDescription.getValue();
                    }
            }
        }
        // The apply phase reuses the read masks, so each view is written only when its input, the
        // view model, or the invalidate bit changed. One listener serves both imageClose and
        // textFinish.
        if ((dirtyFlags & 0x61L) != 0) {

            this.imageClose.setOnClickListener(viewModelClickListenerGetValue);
            this.textFinish.setOnClickListener(viewModelClickListenerGetValue);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // The two visibilities are complementary: exactly one of the progress bar and the
            // finish text is VISIBLE.
            this.progressLoading.setVisibility(ViewModelIsLoadingViewVISIBLEViewGONE);
            this.textFinish.setVisibility(viewModelIsLoadingViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textDescription, ViewModelRestoreLoginDescriptionGetValue);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // textFinish takes both its text and, above, its visibility and click listener from
            // the view model.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textFinish, viewModelRestoreLoginBtnTextGetValue);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textTitle, viewModelRestoreLoginTitleGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.clickListener
        flag 1 (0x2L): viewModel.restoreLoginTitle
        flag 2 (0x4L): viewModel.restoreLoginBtnText
        flag 3 (0x8L): viewModel.isLoading
        flag 4 (0x10L): viewModel.restoreLoginDescription
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
        flag 7 (0x80L): viewModel.isLoading.getValue() ? View.GONE : View.VISIBLE
        flag 8 (0x100L): viewModel.isLoading.getValue() ? View.VISIBLE : View.GONE
        flag 9 (0x200L): viewModel.isLoading.getValue() ? View.GONE : View.VISIBLE
        flag 10 (0x400L): viewModel.isLoading.getValue() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
