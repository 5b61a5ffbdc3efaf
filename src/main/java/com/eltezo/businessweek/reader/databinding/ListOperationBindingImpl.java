/*
 * Keeps a row layout of six text views and one image in step with an OperationViewModel whose
 * fields are MutableLiveData. Setting the view model, or a change in any observed LiveData, sets a
 * bit in mDirtyFlags and asks for a rebind. executeBindings later takes and clears those bits,
 * re-reads only the affected LiveData values, re-registers observers on them and writes the
 * results to the matching views. Bits 0x1 through 0x40 each track one LiveData slot (0 to 6), 0x80
 * tracks the view model itself, and 0x100 forces everything. After construction, reads and writes
 * of mDirtyFlags are made under the instance lock.
 */
package com.eltezo.businessweek.reader.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ListOperationBindingImpl extends ListOperationBinding  {

    /**
     * Both lookup tables stay null because this layout maps no included bindings and no extra
     * views by id alone.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ListOperationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 8 views into an array indexed by binding position; index 0 is the
        // root RelativeLayout and indices 1 to 7 go to the superclass fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ListOperationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the count of local observable slots, matching the localFieldId values 0 to 6 used
        // by onFieldChange and updateLiveDataRegistration.
        super(bindingComponent, root, 7
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // mapBindings has already used these tags to locate the views, so they are cleared here to
        // leave each view's tag free.
        this.bottomDes.setTag(null);
        this.bottomTitle.setTag(null);
        this.centerDescription.setTag(null);
        this.centerTitle.setTag(null);
        this.image.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.topDescription.setTag(null);
        this.topTitle.setTag(null);
        // Tags the root with this binding so later lookups on the same view return this instance.
        setRootTag(root);
        // Forces a full first pass so every view shows the view model's state, or the empty
        // defaults, before any change arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x100 alone passes every section mask in
                // executeBindings, so any other pending bit adds nothing.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one from a LiveData change that has not been applied yet,
            // counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 7 is accepted; any other id leaves the binding untouched and returns
        // false so the caller knows it was not applied.
        if (7 == variableId) {
            setViewModel((com.eltezo.businessweek.reader.ui.operation.OperationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.eltezo.businessweek.reader.ui.operation.OperationViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x80 is part of every section mask (0x181, 0x182 and so on), so a new view model
            // makes all seven LiveData fields be re-read and re-registered.
            mDirtyFlags |= 0x80L;
        }
        // Tells observers of this binding that variable 7 changed; requestRebind then schedules
        // executeBindings instead of running it here.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateLiveDataRegistration in executeBindings,
        // and it selects which dirty bit the change sets.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTopTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelBanner((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelBottomTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelCenterTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelBottomDescription((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelCenterDescription((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelTopDescription((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        // An unknown slot returns false, so no rebind is requested.
        return false;
    }
    private boolean onChangeViewModelTopTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTopTitle, int fieldId) {
        // Only fieldId 0 marks the slot dirty and returns true, which tells the base class a
        // rebind is needed; any other field id is ignored. The six methods below follow the same
        // rule with bits 0x2 to 0x40.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBanner(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelBanner, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBottomTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelBottomTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCenterTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelCenterTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBottomDescription(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelBottomDescription, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCenterDescription(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelCenterDescription, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTopDescription(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTopDescription, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags in one locked step. A LiveData change that arrives while
            // views are being written sets a fresh bit and triggers another pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelBottomDescriptionGet = null;
        java.lang.String viewModelTopTitleGet = null;
        java.lang.String viewModelCenterDescriptionGet = null;
        int viewModelBannerGet = 0;
        java.lang.String viewModelBottomTitleGet = null;
        java.lang.String viewModelTopDescriptionGet = null;
        // Read once into a local so every section uses the same view model even if mViewModel is
        // replaced during this pass.
        com.eltezo.businessweek.reader.ui.operation.OperationViewModel viewModel = mViewModel;
        java.lang.String viewModelCenterTitleGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTopTitle = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelBottomTitle = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCenterTitle = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTopDescription = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelBottomDescription = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCenterDescription = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelBanner = null;

        // 0x1ff is the union of all nine bits, so the whole read phase is skipped when nothing is
        // dirty.
        if ((dirtyFlags & 0x1ffL) != 0) {

                // Each section mask is its own bit plus 0x80 and 0x100. For example, flags 0x1
                // (only topTitle posted) run this block alone, while 0x80 runs all seven.
                if ((dirtyFlags & 0x181L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.topTitle
                            viewModelTopTitle = viewModel.topTitle;
                        }
                        // Runs even when viewModelTopTitle is null. Slot 0 is pointed at the
                        // current LiveData, or at nothing, so changes to a previous view model's
                        // LiveData stop reaching this binding.
                        updateLiveDataRegistration(0, viewModelTopTitle);


                        // A null view model or LiveData leaves the text null, so the view is
                        // cleared rather than keeping stale text.
                        if (viewModelTopTitle != null) {
                            // read viewModel.topTitle.getValue()
                            viewModelTopTitleGet = viewModelTopTitle.getValue();
                        }
                }
                // The banner is the one Integer slot; its value feeds the image view instead of a
                // TextView.
                if ((dirtyFlags & 0x182L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.banner
                            viewModelBanner = viewModel.banner;
                        }
                        updateLiveDataRegistration(1, viewModelBanner);


                        // read viewModel.banner.getValue(), null becomes 0
                        viewModelBannerGet = safeUnbox(viewModelBanner != null ? viewModelBanner.getValue() : null);
                }
                if ((dirtyFlags & 0x184L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.bottomTitle
                            viewModelBottomTitle = viewModel.bottomTitle;
                        }
                        updateLiveDataRegistration(2, viewModelBottomTitle);


                        if (viewModelBottomTitle != null) {
                            // read viewModel.bottomTitle.getValue()
                            viewModelBottomTitleGet = viewModelBottomTitle.getValue();
                        }
                }
                if ((dirtyFlags & 0x188L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.centerTitle
                            viewModelCenterTitle = viewModel.centerTitle;
                        }
                        updateLiveDataRegistration(3, viewModelCenterTitle);


                        if (viewModelCenterTitle != null) {
                            // read viewModel.centerTitle.getValue()
                            viewModelCenterTitleGet = viewModelCenterTitle.getValue();
                        }
                }
                if ((dirtyFlags & 0x190L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.bottomDescription
                            viewModelBottomDescription = viewModel.bottomDescription;
                        }
                        updateLiveDataRegistration(4, viewModelBottomDescription);


                        if (viewModelBottomDescription != null) {
                            // read viewModel.bottomDescription.getValue()
                            viewModelBottomDescriptionGet = viewModelBottomDescription.getValue();
                        }
                }
                if ((dirtyFlags & 0x1a0L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.centerDescription
                            viewModelCenterDescription = viewModel.centerDescription;
                        }
                        updateLiveDataRegistration(5, viewModelCenterDescription);


                        if (viewModelCenterDescription != null) {
                            // read viewModel.centerDescription.getValue()
                            viewModelCenterDescriptionGet = viewModelCenterDescription.getValue();
                        }
                }
                if ((dirtyFlags & 0x1c0L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.topDescription
                            viewModelTopDescription = viewModel.topDescription;
                        }
                        updateLiveDataRegistration(6, viewModelTopDescription);


                        if (viewModelTopDescription != null) {
                            // read viewModel.topDescription.getValue()
                            viewModelTopDescriptionGet = viewModelTopDescription.getValue();
                        }
                }
        }
        // The write phase repeats each read mask, so a view is written only when its value was
        // recomputed above. Otherwise the null or 0 defaults would wipe views whose data did not
        // change.
        if ((dirtyFlags & 0x190L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bottomDes, viewModelBottomDescriptionGet);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bottomTitle, viewModelBottomTitleGet);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.centerDescription, viewModelCenterDescriptionGet);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.centerTitle, viewModelCenterTitleGet);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            // Passes the unboxed banner value, 0 when absent, to the app's image helper.
            com.eltezo.businessweek.reader.utils.BindingUtil.setImageRes(this.image, viewModelBannerGet);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.topDescription, viewModelTopDescriptionGet);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.topTitle, viewModelTopTitleGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
}
