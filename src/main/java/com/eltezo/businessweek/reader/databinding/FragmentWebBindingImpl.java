/*
 * Keeps the error panel and loading indicator of the fragment_web layout in step with the
 * WebViewModel held in mViewModel. setViewModel and the six LiveData observers each set a bit in
 * mDirtyFlags and ask for a rebind. executeBindings then takes and clears those bits, rereads only
 * the LiveData whose own bit or the view-model bit is set, re-registers observers on them, and
 * writes text, an image resource and progress visibility to the views. A tap on the button in slot
 * 5 comes back through _internalCallbackOnClick, which calls setErrorButtonClick on whatever view
 * model is current at that moment.
 */
package com.eltezo.businessweek.reader.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.eltezo.businessweek.reader.BR;
import com.eltezo.businessweek.reader.R;

public class FragmentWebBindingImpl extends FragmentWebBinding implements com.eltezo.businessweek.reader.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only views with ids are listed, at slots 7 to 14. Slot 0 is the root and slots 1 to 6
        // are the views written in executeBindings; all seven are found by tag instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.coordinator_layout, 7);
        sViewsWithIds.put(R.id.bar_layout, 8);
        sViewsWithIds.put(R.id.rv_full_screen_content, 9);
        sViewsWithIds.put(R.id.refresh, 10);
        sViewsWithIds.put(R.id.loading_layout, 11);
        sViewsWithIds.put(R.id.b_test, 12);
        sViewsWithIds.put(R.id.b_test_1, 13);
        sViewsWithIds.put(R.id.b_test_2, 14);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * This Button has no field in the base class. Its text comes from errorButtonText and its
     * clicks go to mCallback5.
     */
    @NonNull
    private final android.widget.Button mboundView5;
    /**
     * The ProgressBar is VISIBLE while isLoading holds true and GONE otherwise, including when the
     * value or the view model is null.
     */
    @NonNull
    private final android.widget.ProgressBar mboundView6;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback5;

    public FragmentWebBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 slots: the root at 0, the bound views at 1 to 6, and the views with ids at 7 to 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentWebBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of observed LiveData slots, 0 to 5, matching the slots used by
        // updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 6
            , (android.widget.Button) bindings[12]
            , (android.widget.Button) bindings[13]
            , (android.widget.Button) bindings[14]
            , (com.google.android.material.appbar.AppBarLayout) bindings[8]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.RelativeLayout) bindings[11]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[9]
            );
        // Views found by tag have their tags cleared once they are stored.
        this.errorDescription.setTag(null);
        this.errorImage.setTag(null);
        this.errorStatus.setTag(null);
        this.errorTitle.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (android.widget.Button) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.ProgressBar) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new com.eltezo.businessweek.reader.generated.callback.OnClickListener(this, 1);
        // mCallback5 was just created with source id 1. It must exist before the first
        // executeBindings, which attaches it to mboundView5 because of the 0x80 bit set here.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is the full-invalidate bit, and it is the only bit that triggers the
                // click-listener setup. Every read mask in executeBindings includes it, so
                // everything is reread. Bits 0x1 to 0x20 stand for the six LiveData fields and
                // 0x40 for the view model.
                mDirtyFlags = 0x80L;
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
        // 7 is the same property id that setViewModel passes to notifyPropertyChanged. Any other
        // id leaves the binding unchanged and returns false.
        if (7 == variableId) {
            setViewModel((com.eltezo.businessweek.reader.ui.web.WebViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.eltezo.businessweek.reader.ui.web.WebViewModel ViewModel) {
        // Setting 0x40 makes every LiveData branch in executeBindings run, because each mask
        // includes it. As a result, all six observers move to the new view model's LiveData, or
        // are dropped if it is null.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot numbers are the ones executeBindings passes to updateLiveDataRegistration: 0
        // image, 1 title, 2 description, 3 button text, 4 status, 5 isLoading. An unknown slot
        // returns false and marks nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelImage((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelErrorMessageTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelErrorMessageDescription((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelErrorButtonText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelErrorMessageStatus((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelIsLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelImage(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelImage, int fieldId) {
        // Only a whole-value change (BR._all) marks bit 0x1, and returning true tells the base
        // class to request a rebind. The five handlers below follow the same rule with bits 0x2,
        // 0x4, 0x8, 0x10 and 0x20.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelErrorMessageTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelErrorMessageTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelErrorMessageDescription(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelErrorMessageDescription, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelErrorButtonText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelErrorButtonText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelErrorMessageStatus(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelErrorMessageStatus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock. A change that arrives during the update
        // therefore sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelImage = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelErrorMessageDescription = null;
        java.lang.String viewModelErrorMessageDescriptionGetValue = null;
        java.lang.String viewModelErrorMessageStatusGetValue = null;
        int viewModelImageGetValueInt0 = 0;
        java.lang.Integer viewModelImageGetValue = null;
        int viewModelIsLoadingViewVISIBLEViewGONE = 0;
        // Read once, so every branch below sees the same view model even if setViewModel runs
        // during this pass.
        com.eltezo.businessweek.reader.ui.web.WebViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelErrorMessageTitle = null;
        java.lang.String viewModelErrorMessageTitleGetValue = null;
        java.lang.String viewModelErrorButtonTextGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsLoading = null;
        java.lang.Boolean viewModelIsLoadingGetValue = null;
        boolean viewModelIsLoadingGetValueBoolean = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelErrorButtonText = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelErrorMessageStatus = null;

        // 0xff covers all eight input bits. If none is set, nothing is read or written.
        if ((dirtyFlags & 0xffL) != 0) {


            // Runs when the image LiveData changed (0x1), the view model changed (0x40) or
            // everything was invalidated (0x80). Example: a title change alone gives 0x2, which
            // 0xc1 masks to 0, so the image is neither reread nor reloaded.
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.image
                        viewModelImage = viewModel.image;
                    }
                    // Called even with null, so a previous view model's image LiveData stops being
                    // observed in slot 0.
                    updateLiveDataRegistration(0, viewModelImage);


                    // safeUnbox below turns a null Integer into 0, so setGlideRes gets 0 when
                    // there is no view model or no value.
                    if (viewModelImage != null) {
                        // read viewModel.image.getValue()
                        viewModelImageGetValue = viewModelImage.getValue();
                    }


                    // read safeUnbox(viewModel.image.getValue())
                    viewModelImageGetValueInt0 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelImageGetValue);
            }
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.errorMessageTitle
                        viewModelErrorMessageTitle = viewModel.errorMessageTitle;
                    }
                    // The same re-registration as slot 0, here for the title. A null view model
                    // leaves the title text null.
                    updateLiveDataRegistration(1, viewModelErrorMessageTitle);


                    if (viewModelErrorMessageTitle != null) {
                        // read viewModel.errorMessageTitle.getValue()
                        viewModelErrorMessageTitleGetValue = viewModelErrorMessageTitle.getValue();
                    }
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.errorMessageDescription
                        viewModelErrorMessageDescription = viewModel.errorMessageDescription;
                    }
                    updateLiveDataRegistration(2, viewModelErrorMessageDescription);


                    if (viewModelErrorMessageDescription != null) {
                        // read viewModel.errorMessageDescription.getValue()
                        viewModelErrorMessageDescriptionGetValue = viewModelErrorMessageDescription.getValue();
                    }
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.errorButtonText
                        viewModelErrorButtonText = viewModel.errorButtonText;
                    }
                    updateLiveDataRegistration(3, viewModelErrorButtonText);


                    if (viewModelErrorButtonText != null) {
                        // read viewModel.errorButtonText.getValue()
                        viewModelErrorButtonTextGetValue = viewModelErrorButtonText.getValue();
                    }
            }
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.errorMessageStatus
                        viewModelErrorMessageStatus = viewModel.errorMessageStatus;
                    }
                    updateLiveDataRegistration(4, viewModelErrorMessageStatus);


                    if (viewModelErrorMessageStatus != null) {
                        // read viewModel.errorMessageStatus.getValue()
                        viewModelErrorMessageStatusGetValue = viewModelErrorMessageStatus.getValue();
                    }
            }
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isLoading()
                        viewModelIsLoading = viewModel.isLoading();
                    }
                    updateLiveDataRegistration(5, viewModelIsLoading);


                    // A missing LiveData or a null value unboxes to false below, so the progress
                    // bar is hidden.
                    if (viewModelIsLoading != null) {
                        // read viewModel.isLoading().getValue()
                        viewModelIsLoadingGetValue = viewModelIsLoading.getValue();
                    }


                    // read safeUnbox(viewModel.isLoading().getValue())
                    viewModelIsLoadingGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsLoadingGetValue);
                // Records the chosen branch as bit 0x200 for true or 0x100 for false, in the local
                // copy only.
                if((dirtyFlags & 0xe0L) != 0) {
                    if(viewModelIsLoadingGetValueBoolean) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                    // read viewModel.isLoading().getValue() ? View.VISIBLE : View.GONE
                    viewModelIsLoadingViewVISIBLEViewGONE = ((viewModelIsLoadingGetValueBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // The view writes are separate from the reads above but use the same masks, so each view
        // is touched only when its source was reread.
        if ((dirtyFlags & 0xc4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.errorDescription, viewModelErrorMessageDescriptionGetValue);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            // Passes the image value through the app's BindingUtil.setGlideRes adapter, with 0
            // passed on unchanged.
            com.eltezo.businessweek.reader.utils.BindingUtil.setGlideRes(this.errorImage, viewModelImageGetValueInt0);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.errorStatus, viewModelErrorMessageStatusGetValue);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.errorTitle, viewModelErrorMessageTitleGetValue);
        }
        // Only a full invalidate (0x80), as in the constructor, sets the listener. setViewModel
        // does not need to, because the listener reads mViewModel at click time.
        if ((dirtyFlags & 0x80L) != 0) {

            this.mboundView5.setOnClickListener(mCallback5);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelErrorButtonTextGetValue);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            this.mboundView6.setVisibility(viewModelIsLoadingViewVISIBLEViewGONE);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Reads the current view model at click time, so a tap after setViewModel(null) does
        // nothing. sourceId is not checked, since mCallback5 is the only callback.
        com.eltezo.businessweek.reader.ui.web.WebViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.setErrorButtonClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
