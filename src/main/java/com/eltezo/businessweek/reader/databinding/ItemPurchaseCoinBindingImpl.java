/*
 * Binds one coin purchase row: it fills four text views from a BillingCoin and puts the view
 * model's click listener on the subscribe button. Setters and changes to the observed listener
 * field only set bits in mDirtyFlags and ask for a rebind. executeBindings later takes and clears
 * those bits under the instance lock and updates only the views whose bits are set. Bit 0x1 tracks
 * the listener's ObservableField, 0x2 the product, 0x4 the view model and 0x8 a full refresh, so
 * the text half and the listener half refresh independently.
 */
package com.eltezo.businessweek.reader.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.eltezo.businessweek.reader.R;

public class ItemPurchaseCoinBindingImpl extends ItemPurchaseCoinBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with an id but no binding expression take the last slots, 5 to 7 of eight; slot 0
        // is the root and slots 1 to 4 are the four text views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layoutItem, 5);
        sViewsWithIds.put(R.id.cardView, 6);
        sViewsWithIds.put(R.id.imageCard, 7);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemPurchaseCoinBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills the eight-slot array that the private
        // constructor unpacks.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemPurchaseCoinBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable slot, for viewModel.clickListener; each cast must match
        // its slot number from mapBindings.
        super(bindingComponent, root, 1
            , (androidx.cardview.widget.CardView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.view.View) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textSubscribe.setTag(null);
        this.textSubscribePlanDescription.setTag(null);
        this.textSubscribePlanTitle.setTag(null);
        this.textSubscribePrice.setTag(null);
        setRootTag(root);
        // The field starts with every bit set; invalidateAll narrows it to 0x8, which matches both
        // masks in executeBindings, and schedules the first pass.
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
        // Ids 5 and 7 select product and view model; any other id returns false, and a value of
        // the wrong type fails the cast.
        if (5 == variableId) {
            setProduct((com.eltezo.businessweek.reader.newarch.data.model.common.BillingCoin) variable);
        }
        else if (7 == variableId) {
            setViewModel((com.eltezo.businessweek.reader.newarch.presentation.billing.BillingCoinViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setProduct(@Nullable com.eltezo.businessweek.reader.newarch.data.model.common.BillingCoin Product) {
        this.mProduct = Product;
        synchronized(this) {
            // 0x2 matches only mask 0xa, so a new product rewrites the four texts but not the
            // click listener.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.eltezo.businessweek.reader.newarch.presentation.billing.BillingCoinViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 matches mask 0xd, so the view model's clickListener field is read again and
            // observed again.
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
        // ObservableField reports a set with field id 0; the true result makes the base class
        // request a rebind, while other ids return false.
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
            // Copy and clear under the lock, so a setter running during this pass sets fresh bits
            // and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.eltezo.businessweek.reader.newarch.data.model.common.BillingCoin product = mProduct;
        java.lang.String productButton = null;
        java.lang.String productExplain = null;
        java.lang.String productName = null;
        java.lang.String productPrice = null;
        com.eltezo.businessweek.reader.newarch.presentation.billing.BillingCoinViewModel viewModel = mViewModel;
        android.view.View.OnClickListener viewModelClickListener = null;
        androidx.databinding.ObservableField<android.view.View.OnClickListener> viewModelClickListener1 = null;

        // Mask 0xa is product (0x2) plus full refresh (0x8); with a null product the strings stay
        // null and the texts are emptied.
        if ((dirtyFlags & 0xaL) != 0) {



                if (product != null) {
                    // read product.button
                    productButton = product.getButton();
                    // read product.explain
                    productExplain = product.getExplain();
                    // read product.name
                    productName = product.getName();
                    // read product.price
                    productPrice = product.getPrice();
                }
        }
        // Mask 0xd is listener (0x1), view model (0x4) and full refresh (0x8); a setProduct call
        // alone gives 0x2 and skips this block.
        if ((dirtyFlags & 0xdL) != 0) {



                if (viewModel != null) {
                    // read viewModel.clickListener
                    viewModelClickListener1 = viewModel.getClickListener();
                }
                // Moves observer slot 0 to the current field, or drops it when the view model or
                // the field is null, so a later set on the field comes back through onFieldChange.
                updateRegistration(0, viewModelClickListener1);


                if (viewModelClickListener1 != null) {
                    // read viewModel.clickListener.get()
                    viewModelClickListener = viewModelClickListener1.get();
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // A null listener removes any earlier click handler.
            this.textSubscribe.setOnClickListener(viewModelClickListener);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textSubscribe, productButton);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textSubscribePlanDescription, productExplain);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textSubscribePlanTitle, productName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textSubscribePrice, productPrice);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.clickListener
        flag 1 (0x2L): product
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
