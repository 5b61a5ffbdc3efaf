/*
 * Fills the best-offer coin card from a billing view model. The name, explanation, price and
 * button text come from a coin held in a LiveData, and its best-bargain flag picks the background
 * and badge visibility. The button's click listener comes from an ObservableField. Setting the
 * view model, a change in either observable, or invalidateAll raises a bit in mDirtyFlags and
 * requests a rebind. executeBindings takes and clears those bits under the lock, re-registers the
 * LiveData in slot 0 and the field in slot 1, and rewrites only the views whose mask matches.
 */
package com.eltezo.businessweek.reader.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.eltezo.businessweek.reader.R;

public class LayoutPurchaseCoinBestBindingImpl extends LayoutPurchaseCoinBestBinding   {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 7 to 10 hold views without binding expressions and are found by id. Slots 1 to 6
        // carry expressions and are found through the layout's binding tags, which is why only
        // they get setTag(null) below.
        sViewsWithIds.put(R.id.textSubscribeCurrency, 7);
        sViewsWithIds.put(R.id.cardView, 8);
        sViewsWithIds.put(R.id.imageCard, 9);
        sViewsWithIds.put(R.id.planAlignView, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LayoutPurchaseCoinBestBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the array length: the root plus slots 1 through 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private LayoutPurchaseCoinBestBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 reserves local field ids 0 and 1, for the bestBuyCoin LiveData and the clickListener
        // field, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.cardview.widget.CardView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (android.widget.ImageView) bindings[9]
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        // Clearing the binding tags once the views are mapped leaves each view's tag free for
        // other use.
        this.imageBestPrice.setTag(null);
        this.layoutItem.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textSubscribe.setTag(null);
        this.textSubscribePlanDescription.setTag(null);
        this.textSubscribePlanTitle.setTag(null);
        this.textSubscribePrice.setTag(null);
        // Links the root to this binding so DataBindingUtil can find the binding from the view.
        setRootTag(root);
        // Until this first pass runs, every flag is still set by the field initializer.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only flag 3 is raised, but it lies inside every mask below (0xd, 0xe and 0xf),
                // so the next pass rewrites all bound views.
                mDirtyFlags = 0x8L;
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 7 is the only id routed to setViewModel. Other ids return false and leave the binding
        // unchanged.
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
            // Flag 2 lies in both 0xd and 0xe, so a new view model re-reads the coin and the
            // listener and re-registers both observables.
            mDirtyFlags |= 0x4L;
        }
        // Property listeners on this binding are notified before the rebind is queued.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The id is the slot passed to updateLiveDataRegistration or updateRegistration in
        // executeBindings. An unknown slot returns false, so no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBestBuyCoin((androidx.lifecycle.MutableLiveData<com.eltezo.businessweek.reader.newarch.data.model.common.BillingCoin>) object, fieldId);
            case 1 :
                return onChangeViewModelClickListener((androidx.databinding.ObservableField<android.view.View.OnClickListener>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelBestBuyCoin(androidx.lifecycle.MutableLiveData<com.eltezo.businessweek.reader.newarch.data.model.common.BillingCoin> ViewModelBestBuyCoin, int fieldId) {
        // Only a whole-object change (BR._all) is acted on. Returning true tells the base class to
        // schedule a rebind.
        if (fieldId == com.eltezo.businessweek.reader.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule as the coin handler, but raises flag 1, which only the listener mask 0xe contains.
     */
    private boolean onChangeViewModelClickListener(androidx.databinding.ObservableField<android.view.View.OnClickListener> ViewModelClickListener, int fieldId) {
        if (fieldId == com.eltezo.businessweek.reader.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags in one locked step means a change arriving during this
        // pass sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.eltezo.businessweek.reader.newarch.presentation.billing.BillingCoinViewModel viewModel = mViewModel;
        java.lang.String viewModelBestBuyCoinName = null;
        java.lang.Boolean viewModelBestBuyCoinBestBargainJavaLangObjectNull = null;
        android.view.View.OnClickListener viewModelClickListener = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelBestBuyCoinBestBargain = false;
        com.eltezo.businessweek.reader.newarch.data.model.common.BillingCoin viewModelBestBuyCoin = null;
        java.lang.String viewModelBestBuyCoinPrice = null;
        java.lang.String viewModelBestBuyCoinButton = null;
        androidx.lifecycle.MutableLiveData<com.eltezo.businessweek.reader.newarch.data.model.common.BillingCoin> viewModelBestBuyCoin1 = null;
        androidx.databinding.ObservableField<android.view.View.OnClickListener> viewModelClickListener1 = null;
        java.lang.String viewModelBestBuyCoinExplain = null;
        android.graphics.drawable.Drawable androidxAppcompatContentResAppCompatResourcesViewModelBestBuyCoinBestBargainLayoutItemAndroidRDrawableBgInAppPurchaseItemBestLayoutItemAndroidRDrawableBgInAppPurchaseItemNormal = null;
        int imageBestPriceAndroidVisibilityInvisibleImageBestPriceAndroidVisibleViewModelBestBuyCoinVisibility = 0;

        // 0xf covers all four source flags, so a pass with none of them set skips every read.
        if ((dirtyFlags & 0xfL) != 0) {


                // 0xd is flags 0, 2 and 3: the coin LiveData changed, the view model was replaced,
                // or everything was invalidated. For example, a lone listener change sets only
                // 0x2, and 0x2 & 0xd is 0, so the coin views are left alone.
                if ((dirtyFlags & 0xdL) != 0) {
                        if (viewModel != null) {
                            // read viewModel.bestBuyCoin
                            viewModelBestBuyCoin1 = viewModel.getBestBuyCoin();
                        }
                        // Registering under slot 0 moves the observer to the current LiveData and
                        // drops the old one; a null, when no view model is set, just clears it.
                        // LiveData updates are delivered only while a lifecycle owner is set on
                        // the binding.
                        updateLiveDataRegistration(0, viewModelBestBuyCoin1);


                        if (viewModelBestBuyCoin1 != null) {
                            // read viewModel.bestBuyCoin.getValue()
                            viewModelBestBuyCoin = viewModelBestBuyCoin1.getValue();
                        }


                        // With no coin value, all four strings and bestBargain stay null.
                        if (viewModelBestBuyCoin != null) {
                            // read viewModel.bestBuyCoin.getValue().name
                            viewModelBestBuyCoinName = viewModelBestBuyCoin.getName();
                            // read viewModel.bestBuyCoin.getValue().explain
                            viewModelBestBuyCoinExplain = viewModelBestBuyCoin.getExplain();
                            // read viewModel.bestBuyCoin.getValue().price
                            viewModelBestBuyCoinPrice = viewModelBestBuyCoin.getPrice();
                            // read viewModel.bestBuyCoin.getValue().button
                            viewModelBestBuyCoinButton = viewModelBestBuyCoin.getButton();
                            // read viewModel.bestBuyCoin.getValue().bestBargain
                            viewModelBestBuyCoinBestBargainJavaLangObjectNull = viewModelBestBuyCoin.getBestBargain();
                        }


                        // read safeUnbox(viewModel.bestBuyCoin.getValue().bestBargain)
                        androidxDatabindingViewDataBindingSafeUnboxViewModelBestBuyCoinBestBargain = androidx.databinding.ViewDataBinding.safeUnbox(viewModelBestBuyCoinBestBargainJavaLangObjectNull);
                    if((dirtyFlags & 0xdL) != 0) {
                        if(androidxDatabindingViewDataBindingSafeUnboxViewModelBestBuyCoinBestBargain) {
                                dirtyFlags |= 0x20L;
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                                dirtyFlags |= 0x40L;
                        }
                    }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.bestBuyCoin.getValue().bestBargain) ? @drawable/bg_in_app_purchase_item_best : @drawable/bg_in_app_purchase_item_normal
                        androidxAppcompatContentResAppCompatResourcesViewModelBestBuyCoinBestBargainLayoutItemAndroidRDrawableBgInAppPurchaseItemBestLayoutItemAndroidRDrawableBgInAppPurchaseItemNormal = androidxDatabindingViewDataBindingSafeUnboxViewModelBestBuyCoinBestBargain ? androidx.appcompat.content.res.AppCompatResources.getDrawable(layoutItem.getContext(), R.drawable.bg_in_app_purchase_item_best) : androidx.appcompat.content.res.AppCompatResources.getDrawable(layoutItem.getContext(), R.drawable.bg_in_app_purchase_item_normal);
                        // If there is no coin or bestBargain is null, safeUnbox gives false. The
                        // badge then becomes INVISIBLE, still taking its space in the layout, and
                        // the normal background is chosen.
                        if(androidxDatabindingViewDataBindingSafeUnboxViewModelBestBuyCoinBestBargain) {
                            imageBestPriceAndroidVisibilityInvisibleImageBestPriceAndroidVisibleViewModelBestBuyCoinVisibility = android.view.View.VISIBLE;
                        } else {
                            imageBestPriceAndroidVisibilityInvisibleImageBestPriceAndroidVisibleViewModelBestBuyCoinVisibility = android.view.View.INVISIBLE;
                        }
                }
                // 0xe is flags 1, 2 and 3. A coin update alone (0x1) fails this mask, so the
                // listener is not re-read.
                if ((dirtyFlags & 0xeL) != 0) {



                        if (viewModel != null) {
                            // read viewModel.clickListener
                            viewModelClickListener1 = viewModel.getClickListener();
                        }
                        // Slot 1 uses updateRegistration because ObservableField is an Observable
                        // rather than LiveData. Its changes reach onChangeViewModelClickListener.
                        updateRegistration(1, viewModelClickListener1);


                        if (viewModelClickListener1 != null) {
                            // read viewModel.clickListener.get()
                            viewModelClickListener = viewModelClickListener1.get();
                        }
                }
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {
            // api target 1

            this.imageBestPrice.setVisibility(imageBestPriceAndroidVisibilityInvisibleImageBestPriceAndroidVisibleViewModelBestBuyCoinVisibility);
            // The drawable was loaded through AppCompatResources with layoutItem's context, so the
            // same resource resolves on older platforms too.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.layoutItem, androidxAppcompatContentResAppCompatResourcesViewModelBestBuyCoinBestBargainLayoutItemAndroidRDrawableBgInAppPurchaseItemBestLayoutItemAndroidRDrawableBgInAppPurchaseItemNormal);
            // The adapter skips the write when the text is unchanged. A null string, from a
            // missing coin or view model, empties the view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textSubscribe, viewModelBestBuyCoinButton);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textSubscribePlanDescription, viewModelBestBuyCoinExplain);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textSubscribePlanTitle, viewModelBestBuyCoinName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textSubscribePrice, viewModelBestBuyCoinPrice);
        }
        // A null listener here removes any earlier click handler from the button.
        if ((dirtyFlags & 0xeL) != 0) {
            // api target 1

            this.textSubscribe.setOnClickListener(viewModelClickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.bestBuyCoin
        flag 1 (0x2L): viewModel.clickListener
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.bestBuyCoin.getValue().bestBargain) ? View.VISIBLE : View.INVISIBLE
        flag 5 (0x20L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.bestBuyCoin.getValue().bestBargain) ? View.VISIBLE : View.INVISIBLE
        flag 6 (0x40L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.bestBuyCoin.getValue().bestBargain) ? @drawable/bg_in_app_purchase_item_best : @drawable/bg_in_app_purchase_item_normal
        flag 7 (0x80L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.bestBuyCoin.getValue().bestBargain) ? @drawable/bg_in_app_purchase_item_best : @drawable/bg_in_app_purchase_item_normal
    flag mapping end*/
}
