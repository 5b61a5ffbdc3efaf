/*
 * Binds a BillingViewModel to the completed-purchase layout. Six observables of the view model,
 * five LiveData and one ObservableField holding a click listener, each own a dirty bit from 0x1 to
 * 0x20. Replacing the view model sets 0x40 and invalidateAll sets 0x80; every block mask contains
 * both. executeBindings takes and clears the bits under the lock, then reads and re-registers only
 * the observables whose masks match. After that it writes texts and click listeners to the views.
 * isPurchaseProcess chooses between the purchase and restore wording for the title and login
 * description.
 */
package com.eltezo.businessweek.reader.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.eltezo.businessweek.reader.R;

public class FragmentBillingCompletedBindingImpl extends FragmentBillingCompletedBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 8 to 10 are views found by id. executeBindings writes nothing to them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.textPlanTitle, 8);
        sViewsWithIds.put(R.id.textPeriodTitle, 9);
        sViewsWithIds.put(R.id.textDescription, 10);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    public FragmentBillingCompletedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps 11 views, slots 0 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentBillingCompletedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six observable slots, matching cases 0 to 5 of onFieldChange.
        super(bindingComponent, root, 6
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // Clears the tags of the tagged views in slots 0 to 7 so later tag lookups skip them.
        this.imageClose.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.textAutoRenew.setTag(null);
        this.textFinish.setTag(null);
        this.textLoginDescription.setTag(null);
        this.textPeriodValue.setTag(null);
        this.textPlanValue.setTag(null);
        this.textTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is present in every mask tested by executeBindings (0xc1, 0xc2, 0xc4, 0xc8,
                // 0xd0, 0xe0), so a full invalidate reruns every block.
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
        if (7 == variableId) {
            setViewModel((com.eltezo.businessweek.reader.newarch.presentation.billing.BillingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.eltezo.businessweek.reader.newarch.presentation.billing.BillingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x40 is in every mask, so a new view model causes all six observables to be read
            // again and re-registered, and the old ones stop being observed.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPurchasedPlanTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelClickListener((androidx.databinding.ObservableField<android.view.View.OnClickListener>) object, fieldId);
            case 2 :
                return onChangeViewModelPurchasedPlanAutoRenewDate((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelIsPurchaseProcess((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelPurchasedPlanPeriod((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelPurchaseCompleted((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler follows the same rule: field id 0 means the whole value changed, so it sets the
     * slot's bit and returns true; other field ids are ignored.
     */
    private boolean onChangeViewModelPurchasedPlanTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPurchasedPlanTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * An ObservableField reports through its own property callback, not through a lifecycle, but
     * it sets its bit in the same way.
     */
    private boolean onChangeViewModelClickListener(androidx.databinding.ObservableField<android.view.View.OnClickListener> ViewModelClickListener, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPurchasedPlanAutoRenewDate(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPurchasedPlanAutoRenewDate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsPurchaseProcess(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsPurchaseProcess, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPurchasedPlanPeriod(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPurchasedPlanPeriod, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPurchaseCompleted(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPurchaseCompleted, int fieldId) {
        if (fieldId == 0) {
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
        // Copy-and-clear under the lock, so changes during the pass start a new pass rather than
        // being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelPurchasedPlanAutoRenewDateValue = null;
        androidx.databinding.ObservableField<android.view.View.OnClickListener> viewModelClickListener = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPurchasedPlanTitle = null;
        java.lang.String viewModelPurchaseCompletedValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPurchasedPlanAutoRenewDate = null;
        java.lang.String loginDescriptionAndroidStringInAppCompletedDescriptionRestoreLoginAndroidStringInAppCompletedDescriptionLogin = null;
        java.lang.String viewModelPurchasedPlanPeriodValue = null;
        java.lang.String viewModelPurchasedPlanTitleValue = null;
        android.view.View.OnClickListener viewModelClickListenerGet = null;
        java.lang.String textTitleAndroidStringInAppPurchaseCompletedTitleTextTitleAndroidStringInAppRestoreCompletedTitle = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPurchaseCompleted = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPurchasedPlanPeriod = null;
        boolean viewModelIsPurchaseProcessValueBoolean = false;
        com.eltezo.businessweek.reader.newarch.presentation.billing.BillingViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsPurchaseProcess = null;
        java.lang.Boolean viewModelIsPurchaseProcessValue = null;

        // Outer gate over the eight input bits; nothing is read when none is set.
        if ((dirtyFlags & 0xffL) != 0) {


            // Example: a new purchasedPlanTitle value sets 0x1; of all the blocks only this one
            // and the final textPlanValue write run.
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.purchasedPlanTitle
                        viewModelPurchasedPlanTitle = viewModel.getPurchasedPlanTitle();
                    }
                    // Registers even when the LiveData is null, which drops the previous observer
                    // for slot 0.
                    updateLiveDataRegistration(0, viewModelPurchasedPlanTitle);


                    if (viewModelPurchasedPlanTitle != null) {
                        // read ViewModel.purchasedPlanTitle.getValue()
                        viewModelPurchasedPlanTitleValue = viewModelPurchasedPlanTitle.getValue();
                    }
            }
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.clickListener
                        viewModelClickListener = viewModel.getClickListener();
                    }
                    // updateRegistration is used here because this slot holds an ObservableField,
                    // not LiveData.
                    updateRegistration(1, viewModelClickListener);


                    if (viewModelClickListener != null) {
                        // read ViewModel.clickListener.get()
                        viewModelClickListenerGet = viewModelClickListener.get();
                    }
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.purchasedPlanAutoRenewDate
                        viewModelPurchasedPlanAutoRenewDate = viewModel.getPurchasedPlanAutoRenewDate();
                    }
                    updateLiveDataRegistration(2, viewModelPurchasedPlanAutoRenewDate);


                    if (viewModelPurchasedPlanAutoRenewDate != null) {
                        // read ViewModel.purchasedPlanAutoRenewDate.getValue()
                        viewModelPurchasedPlanAutoRenewDateValue = viewModelPurchasedPlanAutoRenewDate.getValue();
                    }
            }
            // The title and login description both depend on this one boolean, so they always
            // switch together.
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.isPurchaseProcess
                        viewModelIsPurchaseProcess = viewModel.isPurchaseProcess();
                    }
                    updateLiveDataRegistration(3, viewModelIsPurchaseProcess);


                    // A missing view model or LiveData leaves the value null, and safeUnbox turns
                    // null into false, so the restore wording is shown.
                    if (viewModelIsPurchaseProcess != null) {
                        // read ViewModel.isPurchaseProcess.getValue()
                        viewModelIsPurchaseProcessValue = viewModelIsPurchaseProcess.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.isPurchaseProcess.getValue())
                    viewModelIsPurchaseProcessValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsPurchaseProcessValue);
                // Bits 0x100 to 0x800 record which side of each choice was taken. Example: true
                // sets 0x200 and 0x800 and picks the purchase title and the login description;
                // false sets 0x100 and 0x400 and picks the restore title and restore login
                // description.
                if((dirtyFlags & 0xc8L) != 0) {
                    if(viewModelIsPurchaseProcessValueBoolean) {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.isPurchaseProcess.getValue()) ? @string/in_app_purchase_completed_title : @string/in_app_restore_completed_title
                    textTitleAndroidStringInAppPurchaseCompletedTitleTextTitleAndroidStringInAppRestoreCompletedTitle = ((viewModelIsPurchaseProcessValueBoolean) ? (textTitle.getResources().getString(R.string.in_app_purchase_completed_title)) : (textTitle.getResources().getString(R.string.in_app_restore_completed_title)));

                    // read (ViewModel.isPurchaseProcess.getValue()) ? @string/in_app_completed_description_login : @string/in_app_completed_description_restore_login
                    loginDescriptionAndroidStringInAppCompletedDescriptionRestoreLoginAndroidStringInAppCompletedDescriptionLogin = ((viewModelIsPurchaseProcessValueBoolean) ? (textLoginDescription.getResources().getString(R.string.in_app_completed_description_login)) : (textLoginDescription.getResources().getString(R.string.in_app_completed_description_restore_login)));
            }
            // purchasedPlanPeriod feeds textPeriodValue only.
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.purchasedPlanPeriod
                        viewModelPurchasedPlanPeriod = viewModel.getPurchasedPlanPeriod();
                    }
                    updateLiveDataRegistration(4, viewModelPurchasedPlanPeriod);


                    if (viewModelPurchasedPlanPeriod != null) {
                        // read ViewModel.purchasedPlanPeriod.getValue()
                        viewModelPurchasedPlanPeriodValue = viewModelPurchasedPlanPeriod.getValue();
                    }
            }
            // purchaseCompleted supplies the text of textFinish, the same view that gets the click
            // listener.
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.purchaseCompleted
                        viewModelPurchaseCompleted = viewModel.getPurchaseCompleted();
                    }
                    // Slot 5 must match case 5 in onFieldChange.
                    updateLiveDataRegistration(5, viewModelPurchaseCompleted);


                    if (viewModelPurchaseCompleted != null) {
                        // read ViewModel.purchaseCompleted.getValue()
                        viewModelPurchaseCompletedValue = viewModelPurchaseCompleted.getValue();
                    }
            }
        }
        // The close image and the finish text share one listener from the view model; a null field
        // or value passes null to both.
        if ((dirtyFlags & 0xc2L) != 0) {

            this.imageClose.setOnClickListener(viewModelClickListenerGet);
            this.textFinish.setOnClickListener(viewModelClickListenerGet);
        }
        // A null date string from an unset LiveData reaches setText as null.
        if ((dirtyFlags & 0xc4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textAutoRenew, viewModelPurchasedPlanAutoRenewDateValue);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textFinish, viewModelPurchaseCompletedValue);
        }
        // Both texts are rewritten from the strings resolved in the isPurchaseProcess block of
        // this same pass.
        if ((dirtyFlags & 0xc8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textLoginDescription, loginDescriptionAndroidStringInAppCompletedDescriptionRestoreLoginAndroidStringInAppCompletedDescriptionLogin);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textTitle, textTitleAndroidStringInAppPurchaseCompletedTitleTextTitleAndroidStringInAppRestoreCompletedTitle);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textPeriodValue, viewModelPurchasedPlanPeriodValue);
        }
        // Last write, gated like the purchasedPlanTitle block, so a plan title change touches no
        // other view.
        if ((dirtyFlags & 0xc1L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textPlanValue, viewModelPurchasedPlanTitleValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.purchasedPlanTitle
        flag 1 (0x2L): viewModel.clickListener
        flag 2 (0x4L): viewModel.purchasedPlanAutoRenewDate
        flag 3 (0x8L): viewModel.isPurchaseProcess
        flag 4 (0x10L): viewModel.purchasedPlanPeriod
        flag 5 (0x20L): viewModel.purchaseCompleted
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
        flag 8 (0x100L): viewModel.isPurchaseProcess.getValue() ? @string/in_app_purchase_completed_title : @string/in_app_restore_completed_title
        flag 9 (0x200L): viewModel.isPurchaseProcess.getValue() ? @string/in_app_purchase_completed_title : @string/in_app_restore_completed_title
        flag 10 (0x400L): viewModel.isPurchaseProcess.getValue() ? @string/in_app_completed_description_login : @string/in_app_completed_description_restore_login
        flag 11 (0x800L): viewModel.isPurchaseProcess.getValue() ? @string/in_app_completed_description_login : @string/in_app_completed_description_restore_login
    flag mapping end*/
}
