/*
 * Binds one subscription product row. Texts come from a BillingProduct; the best-price badge, the
 * row background and the description's visibility come from two Boolean flags; and the view
 * model's click listener goes on the subscribe button. Setters and the observed listener field set
 * bits in mDirtyFlags and request a rebind, and executeBindings takes and clears them under the
 * lock. Mask 0xa (product or full refresh) drives everything derived from the product, and mask
 * 0xd (listener, view model or full refresh) drives the click listener.
 */
package com.eltezo.businessweek.reader.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.eltezo.businessweek.reader.R;

public class ItemPurchaseProductBindingImpl extends ItemPurchaseProductBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only planAlignView is found by id, in slot 7; slots 1 to 6 hold the tagged views and
        // slot 0 holds the root.
        sViewsWithIds.put(R.id.planAlignView, 7);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemPurchaseProductBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemPurchaseProductBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, for viewModel.clickListener; the casts follow the slot numbers from
        // mapBindings, for example slot 6 for the badge image and slot 1 for the view that takes
        // the row background.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        this.imageBestPrice.setTag(null);
        this.layoutItem.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textSubscribe.setTag(null);
        this.textSubscribePlanDescription.setTag(null);
        this.textSubscribePlanTitle.setTag(null);
        this.textSubscribePrice.setTag(null);
        setRootTag(root);
        // Replaces the all-bits initial value with 0x8, which matches both masks, and schedules
        // the first pass that fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 5 and 7 map to product and view model; other ids return false, and a value of the
        // wrong type fails the cast.
        if (5 == variableId) {
            setProduct((com.eltezo.businessweek.reader.newarch.data.model.common.BillingProduct) variable);
        }
        else if (7 == variableId) {
            setViewModel((com.eltezo.businessweek.reader.newarch.presentation.billing.BillingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setProduct(@Nullable com.eltezo.businessweek.reader.newarch.data.model.common.BillingProduct Product) {
        this.mProduct = Product;
        synchronized(this) {
            // 0x2 matches only mask 0xa, so texts, badge, background and description visibility
            // are recomputed, but the listener is not.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.eltezo.businessweek.reader.newarch.presentation.billing.BillingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 matches mask 0xd, which reads clickListener again and moves the observer
            // registration to it.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelClickListener((androidx.databinding.ObservableField<android.view.View.OnClickListener>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelClickListener(androidx.databinding.ObservableField<android.view.View.OnClickListener> ViewModelClickListener, int fieldId) {
        // Field id 0 is what ObservableField sends when set; it marks 0x1, and the true result
        // makes the base class request a rebind.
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
        synchronized(this) {
            // Copy and clear under the lock, so bits set by a setter during this pass lead to
            // another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.eltezo.businessweek.reader.newarch.data.model.common.BillingProduct product = mProduct;
        java.lang.String productName = null;
        java.lang.String productPrice = null;
        java.lang.String productExplain = null;
        java.lang.String productButton = null;
        int viewModelProductBestBargainBoolean0Int1Int0 = 0;
        int viewModelProductBestBargainBoolean0Int1Int0TitleCentralVerticalBoolean0Int8Int01 = 0;
        java.lang.Boolean productBestBargain = null;
        java.lang.Boolean productTitleCentralVertical = null;
        android.graphics.drawable.Drawable viewModelProductBestBargainBoolean0LayoutItemAndroidDrawableBgInAppPurchaseItemBestLayoutItemAndroidDrawableBgInAppPurchaseItemNormal = null;
        boolean viewModelProductBestBargainBoolean0 = false;
        boolean viewModelProductTitleCentralVerticalBoolean0 = false;
        com.eltezo.businessweek.reader.newarch.presentation.billing.BillingViewModel viewModel = mViewModel;
        android.view.View.OnClickListener viewModelClickListener = null;
        androidx.databinding.ObservableField<android.view.View.OnClickListener> viewModelClickListener1 = null;

        if ((dirtyFlags & 0xaL) != 0) {



                // A null product leaves every value null; the texts are then emptied, and
                // safeUnbox below turns both missing flags into false.
                if (product != null) {
                    // read product.name
                    productName = product.getName();
                    // read product.price
                    productPrice = product.getPrice();
                    // read product.bestBargain
                    productBestBargain = product.getBestBargain();
                    // read product.button
                    productButton = product.getButton();
                    // read product.explain
                    productExplain = product.getExplain();
                    // read product.titleCentralVertical
                    productTitleCentralVertical = product.getTitleCentralVertical();
                }


                // unbox product.bestBargain
                viewModelProductBestBargainBoolean0 = androidx.databinding.ViewDataBinding.safeUnbox(productBestBargain);
                // unbox product.titleCentralVertical
                viewModelProductTitleCentralVerticalBoolean0 = androidx.databinding.ViewDataBinding.safeUnbox(productTitleCentralVertical);
            // From here the two unboxed flags pick the view states. For example, bestBargain true
            // with titleCentralVertical false gives a VISIBLE badge, the best background and a
            // GONE description. bestBargain false gives an INVISIBLE badge, which still keeps its
            // space, and the normal background.
            if((dirtyFlags & 0xaL) != 0) {
                if(viewModelProductBestBargainBoolean0) {
                        dirtyFlags |= 0x80L;
                } else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0xaL) != 0) {
                if(viewModelProductBestBargainBoolean0) {
                        dirtyFlags |= 0x200L;
                } else {
                        dirtyFlags |= 0x100L;
                }
            }


                // read product.bestBargain ? View.VISIBLE : View.INVISIBLE
                viewModelProductBestBargainBoolean0Int1Int0 = ((viewModelProductBestBargainBoolean0) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            if((dirtyFlags & 0xaL) != 0) {
                if(viewModelProductTitleCentralVerticalBoolean0) {
                        dirtyFlags |= 0x20L;
                } else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read product.titleCentralVertical ? View.VISIBLE : View.GONE
                viewModelProductBestBargainBoolean0Int1Int0TitleCentralVerticalBoolean0Int8Int01 = ((viewModelProductTitleCentralVerticalBoolean0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

                // read product.bestBargain ? @drawable/bg_in_app_purchase_item_best : @drawable/bg_in_app_purchase_item_normal
                viewModelProductBestBargainBoolean0LayoutItemAndroidDrawableBgInAppPurchaseItemBestLayoutItemAndroidDrawableBgInAppPurchaseItemNormal = ((viewModelProductBestBargainBoolean0) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(layoutItem.getContext(), R.drawable.bg_in_app_purchase_item_best)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(layoutItem.getContext(), R.drawable.bg_in_app_purchase_item_normal)));
        }
        // Listener half, mask 0xd; a setProduct call alone (0x2) skips it.
        if ((dirtyFlags & 0xdL) != 0) {



                if (viewModel != null) {
                    // read viewModel.clickListener
                    viewModelClickListener1 = viewModel.getClickListener();
                }
                // Points observer slot 0 at the current field, or clears it when there is none, so
                // a later set on the field reaches onFieldChange.
                updateRegistration(0, viewModelClickListener1);


                if (viewModelClickListener1 != null) {
                    // read viewModel.clickListener.get()
                    viewModelClickListener = viewModelClickListener1.get();
                }
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // All of these are applied in one block from the same local snapshot, so badge,
            // background, texts and description visibility match one product.
            this.imageBestPrice.setVisibility(viewModelProductBestBargainBoolean0Int1Int0);
            // The drawable is loaded with layoutItem's context each time this block runs.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.layoutItem, viewModelProductBestBargainBoolean0LayoutItemAndroidDrawableBgInAppPurchaseItemBestLayoutItemAndroidDrawableBgInAppPurchaseItemNormal);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textSubscribe, productButton);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textSubscribePlanDescription, productExplain);
            // Description visibility comes from titleCentralVertical, not from bestBargain:
            // VISIBLE when true, GONE (taking no space) when false or null.
            this.textSubscribePlanDescription.setVisibility(viewModelProductBestBargainBoolean0Int1Int0TitleCentralVerticalBoolean0Int8Int01);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textSubscribePlanTitle, productName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textSubscribePrice, productPrice);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // A null listener removes any earlier click handler from the button.
            this.textSubscribe.setOnClickListener(viewModelClickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.clickListener
        flag 1 (0x2L): product
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): product.titleCentralVertical == false
        flag 5 (0x20L): product.titleCentralVertical == true
        flag 6 (0x40L): product.bestBargain == false
        flag 7 (0x80L): product.bestBargain == true
        flag 8 (0x100L): product.bestBargain == false
        flag 9 (0x200L): product.bestBargain == true
    flag mapping end*/
}
