/*
 * Binds the PDF screen layout to a PdfViewModel and keeps its title, subtitle, page-number text
 * and progress bar in step with the view model's LiveData values. The public constructor maps the
 * inflated view tree into a 13-slot array, and the private one turns those slots into fields,
 * clears tags and marks everything dirty. Setting a view model, or a change in one of the four
 * observed LiveData values, sets a bit in mDirtyFlags and requests a rebind. executeBindings then
 * takes and clears those bits and updates only the views whose masks match. The included toolbar
 * binding shares this binding's view model, lifecycle owner, invalidation and pending-state check.
 */
package com.eltezo.businessweek.reader.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityShowPdfBindingImpl extends ActivityShowPdfBinding {

    /**
     * Records that layout slot 1, the app bar, holds one include, layout_pdf_toolbar, whose
     * binding is stored at slot 6 of the bindings array.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(1, 
            new String[] {"layout_pdf_toolbar"},
            new int[] {6},
            new int[] {com.eltezo.businessweek.reader.R.layout.layout_pdf_toolbar});
        // Maps ids of views that carry no binding expressions to slots 7 to 12, so mapBindings can
        // place them by id rather than by tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.eltezo.businessweek.reader.R.id.buttonBack, 12);
        sViewsWithIds.put(com.eltezo.businessweek.reader.R.id.imageFullScreen, 11);
        sViewsWithIds.put(com.eltezo.businessweek.reader.R.id.viewPager, 7);
        sViewsWithIds.put(com.eltezo.businessweek.reader.R.id.buttonPrevious, 8);
        sViewsWithIds.put(com.eltezo.businessweek.reader.R.id.buttonNext, 9);
        sViewsWithIds.put(com.eltezo.businessweek.reader.R.id.layoutFullScreen, 10);
    }
    /**
     * The root, the app bar and the progress bar have no matching field in the base type, so they
     * are held here; of these, only mboundView5 is updated later, from isLoading.
     */
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final com.google.android.material.appbar.AppBarLayout mboundView1;
    @NonNull
    private final android.widget.ProgressBar mboundView5;

    public ActivityShowPdfBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityShowPdfBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 5 sizes the local observed fields to ids 0 to 4, matching the cases in
        // onFieldChange; the null argument is a view slot this layout does not supply.
        super(bindingComponent, root, 5
            , (androidx.appcompat.widget.AppCompatButton) bindings[12]
            , (androidx.appcompat.widget.AppCompatButton) bindings[9]
            , (androidx.appcompat.widget.AppCompatButton) bindings[8]
            , null
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (com.eltezo.businessweek.reader.databinding.LayoutPdfToolbarBinding) bindings[6]
            , (android.widget.LinearLayout) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.viewpager2.widget.ViewPager2) bindings[7]
            );
        // Registers the include under local field 0, so its changes come back through
        // onFieldChange and this binding can drive its bindings.
        setContainedBinding(this.includeLayout);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Clears the tag the layout put on the view so that mapBindings could locate it.
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.google.android.material.appbar.AppBarLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView5 = (android.widget.ProgressBar) bindings[5];
        this.mboundView5.setTag(null);
        this.textMainTitle.setTag(null);
        this.textPageNumber.setTag(null);
        this.textSubTitle.setTag(null);
        setRootTag(root);
        // Forces the first full bind; without it the views would show nothing from the view model
        // until something changed.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x40 is set, but every mask in executeBindings contains it, so one
                // invalidation refreshes all four LiveData reads and hands the view model to the
                // include.
                mDirtyFlags = 0x40L;
        }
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
        // Pending work in the include also counts, so callers waiting on this binding also wait
        // for the toolbar.
        if (includeLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 7 is accepted; any other id returns false and changes nothing, and an
        // object of the wrong type for id 7 fails the cast.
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
            // Bit 0x20 appears in every mask, so a new view model, or null, makes all LiveData be
            // read again and the observers move to the new instances.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner on lets the include observe its own LiveData under the same lifecycle.
        includeLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case id matches the id given to updateLiveDataRegistration or setContainedBinding;
        // returning true tells the caller that a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeLayout((com.eltezo.businessweek.reader.databinding.LayoutPdfToolbarBinding) object, fieldId);
            case 1 :
                return onChangeViewModelSubTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelTextPageNumbers((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelIsLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeLayout(com.eltezo.businessweek.reader.databinding.LayoutPdfToolbarBinding IncludeLayout, int fieldId) {
        // Only a change reported as BR._all sets the bit; any other field id returns false and
        // leaves the flags untouched.
        if (fieldId == com.eltezo.businessweek.reader.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSubTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSubTitle, int fieldId) {
        if (fieldId == com.eltezo.businessweek.reader.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTextPageNumbers(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTextPageNumbers, int fieldId) {
        if (fieldId == com.eltezo.businessweek.reader.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == com.eltezo.businessweek.reader.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsLoading, int fieldId) {
        if (fieldId == com.eltezo.businessweek.reader.BR._all) {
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
        // Reading and clearing the flags in one locked step means a change that arrives while the
        // views are being updated sets fresh bits and causes another pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelSubTitleGetValue = null;
        java.lang.String viewModelTextPageNumbersGetValue = null;
        java.lang.String viewModelTitleGetValue = null;
        int viewModelIsLoadingViewVISIBLEViewGONE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSubTitle = null;
        com.eltezo.businessweek.reader.newarch.presentation.pdf.PdfViewModel viewModel = mViewModel;
        java.lang.Boolean viewModelIsLoadingGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTextPageNumbers = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsLoading = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTitle = null;

        // 0x62 combines subTitle (0x2), view model (0x20) and full invalidation (0x40); for
        // example, a subTitle change alone gives 0x2 & 0x62 = 0x2, so only this block and the
        // textSubTitle update below run.
        if ((dirtyFlags & 0x62L) != 0) {



                if (viewModel != null) {
                    // read viewModel.subTitle
                    viewModelSubTitle = viewModel.getSubTitle();
                }
                // Called even when the LiveData is null, so an observer left on a previous view
                // model's LiveData is removed; id 1 matches case 1 in onFieldChange.
                updateLiveDataRegistration(1, viewModelSubTitle);


                if (viewModelSubTitle != null) {
                    // read viewModel.subTitle.getValue()
                    viewModelSubTitleGetValue = viewModelSubTitle.getValue();
                }
        }
        if ((dirtyFlags & 0x64L) != 0) {



                if (viewModel != null) {
                    // read viewModel.textPageNumbers
                    viewModelTextPageNumbers = viewModel.getTextPageNumbers();
                }
                updateLiveDataRegistration(2, viewModelTextPageNumbers);


                if (viewModelTextPageNumbers != null) {
                    // read viewModel.textPageNumbers.getValue()
                    viewModelTextPageNumbersGetValue = viewModelTextPageNumbers.getValue();
                }
        }
        if ((dirtyFlags & 0x68L) != 0) {



                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                }
                updateLiveDataRegistration(3, viewModelTitle);


                if (viewModelTitle != null) {
                    // read viewModel.title.getValue()
                    viewModelTitleGetValue = viewModelTitle.getValue();
                }
        }
        // A missing view model, a null LiveData or a null value all leave the Boolean null, which
        // safeUnbox turns into false and therefore GONE; only true gives VISIBLE.
        if ((dirtyFlags & 0x70L) != 0) {



                if (viewModel != null) {
                    // read viewModel.isLoading
                    viewModelIsLoading = viewModel.isLoading();
                }
                updateLiveDataRegistration(4, viewModelIsLoading);


                if (viewModelIsLoading != null) {
                    // read viewModel.isLoading.getValue()
                    viewModelIsLoadingGetValue = viewModelIsLoading.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isLoading.getValue())
                viewModelIsLoadingViewVISIBLEViewGONE = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsLoadingGetValue) ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // 0x60 tests only the view model and invalidation bits, so the include is given the view
        // model when it is replaced or everything is invalidated, not when a LiveData value
        // changes.
        if ((dirtyFlags & 0x60L) != 0) {

            this.includeLayout.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            this.mboundView5.setVisibility(viewModelIsLoadingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textMainTitle, viewModelTitleGetValue);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textPageNumber, viewModelTextPageNumbersGetValue);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textSubTitle, viewModelSubTitleGetValue);
        }
        // Runs the include's pending bindings in this same pass, after it has received the view
        // model above.
        executeBindingsOn(includeLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeLayout
        flag 1 (0x2L): viewModel.subTitle
        flag 2 (0x4L): viewModel.textPageNumbers
        flag 3 (0x8L): viewModel.title
        flag 4 (0x10L): viewModel.isLoading
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
