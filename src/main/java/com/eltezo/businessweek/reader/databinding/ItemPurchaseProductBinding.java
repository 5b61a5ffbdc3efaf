/*
 * Declares the typed view handles and bindable variables for a purchase product row, plus the
 * factory methods that inflate or attach it. The subclass constructor sets the view fields once
 * from the mapped view array. setProduct and setViewModel are left to the subclass, which flags
 * the change and requests a rebind; the getters here only read the stored fields. Every factory
 * goes to inflateInternal or bind with the item_purchase_product layout id, and uses the default
 * component when none is passed.
 */
package com.eltezo.businessweek.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemPurchaseProductBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imageBestPrice;
    @NonNull
    public final android.view.View layoutItem;
    @NonNull
    public final android.view.View planAlignView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView textSubscribe;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView textSubscribePlanDescription;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView textSubscribePlanTitle;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView textSubscribePrice;
    /**
     * Changed only through the abstract setter, so the getter returns whatever the last setProduct
     * call passed, or null before any call.
     */
    @Bindable
    protected com.eltezo.businessweek.reader.newarch.data.model.common.BillingProduct mProduct;
    /**
     * Read by the subclass only for its clickListener field; replaced through setViewModel.
     */
    @Bindable
    protected com.eltezo.businessweek.reader.newarch.presentation.billing.BillingViewModel mViewModel;

    /**
     * _localFieldCount sizes the table of observed objects in ViewDataBinding; the views arrive in
     * the order the subclass unpacks them from its slot array.
     */
    protected ItemPurchaseProductBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView imageBestPrice
        , android.view.View layoutItem
        , android.view.View planAlignView
        , androidx.appcompat.widget.AppCompatTextView textSubscribe
        , androidx.appcompat.widget.AppCompatTextView textSubscribePlanDescription
        , androidx.appcompat.widget.AppCompatTextView textSubscribePlanTitle
        , androidx.appcompat.widget.AppCompatTextView textSubscribePrice
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageBestPrice = imageBestPrice;
        this.layoutItem = layoutItem;
        this.planAlignView = planAlignView;
        this.textSubscribe = textSubscribe;
        this.textSubscribePlanDescription = textSubscribePlanDescription;
        this.textSubscribePlanTitle = textSubscribePlanTitle;
        this.textSubscribePrice = textSubscribePrice;
    }
    public abstract void setProduct(@Nullable com.eltezo.businessweek.reader.newarch.data.model.common.BillingProduct Product);
    @Nullable
    public com.eltezo.businessweek.reader.newarch.data.model.common.BillingProduct getProduct() {
        return mProduct;
    }
    public abstract void setViewModel(@Nullable com.eltezo.businessweek.reader.newarch.presentation.billing.BillingViewModel ViewModel);
    @Nullable
    public com.eltezo.businessweek.reader.newarch.presentation.billing.BillingViewModel getViewModel() {
        return mViewModel;
    }
    /**
     * Inflates item_purchase_product under root with the default binding component; attachToRoot
     * behaves as in LayoutInflater.inflate.
     */
    @NonNull
    public static ItemPurchaseProductBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemPurchaseProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ItemPurchaseProductBinding>inflateInternal(inflater, com.eltezo.businessweek.reader.R.layout.item_purchase_product, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent and without attaching, for callers that add the row to a container
     * themselves.
     */
    @NonNull
    public static ItemPurchaseProductBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemPurchaseProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ItemPurchaseProductBinding>inflateInternal(inflater, com.eltezo.businessweek.reader.R.layout.item_purchase_product, null, false, component);
    }
    /**
     * Wraps a view already inflated from this layout instead of inflating a new one.
     */
    @NonNull
    public static ItemPurchaseProductBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemPurchaseProductBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemPurchaseProductBinding)bind(component, view, com.eltezo.businessweek.reader.R.layout.item_purchase_product);
    }
}
