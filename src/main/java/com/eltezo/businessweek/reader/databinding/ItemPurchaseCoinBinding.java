/*
 * Declares the views and the two variables of the coin purchase item layout. The views are a card,
 * an image, an item container typed as a plain View and four AppCompatTextView fields. The
 * variables are a BillingCoin product and a BillingCoinViewModel, assigned through abstract
 * setters that a subclass implements. All static inflate and bind overloads resolve to
 * R.layout.item_purchase_coin. The short forms pass DataBindingUtil's default component on to the
 * deprecated forms typed as Object.
 */
package com.eltezo.businessweek.reader.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.eltezo.businessweek.reader.R;

/**
 * Each view field is final and assigned once in the constructor, so a binding always refers to the
 * views of the tree it was created for.
 */
public abstract class ItemPurchaseCoinBinding extends ViewDataBinding {
    @NonNull
    public final androidx.cardview.widget.CardView cardView;
    @NonNull
    public final android.widget.ImageView imageCard;
    @NonNull
    public final android.view.View layoutItem;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView textSubscribe;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView textSubscribePlanDescription;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView textSubscribePlanTitle;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView textSubscribePrice;
    /**
     * mProduct and mViewModel stay null until a setter assigns them, and the getters return them
     * as they are.
     */
    @Bindable
    protected com.eltezo.businessweek.reader.newarch.data.model.common.BillingCoin mProduct;
    @Bindable
    protected com.eltezo.businessweek.reader.newarch.presentation.billing.BillingCoinViewModel mViewModel;

    /**
     * The view arguments must be given in the order of the parameter list. _localFieldCount is
     * handed to the base class as the number of observable fields to track.
     */
    protected  ItemPurchaseCoinBinding(@Nullable java.lang.Object _bindingComponent, @NonNull android.view.View _root, int _localFieldCount
        , androidx.cardview.widget.CardView cardView
        , android.widget.ImageView imageCard
        , android.view.View layoutItem
        , androidx.appcompat.widget.AppCompatTextView textSubscribe
        , androidx.appcompat.widget.AppCompatTextView textSubscribePlanDescription
        , androidx.appcompat.widget.AppCompatTextView textSubscribePlanTitle
        , androidx.appcompat.widget.AppCompatTextView textSubscribePrice
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.imageCard = imageCard;
        this.layoutItem = layoutItem;
        this.textSubscribe = textSubscribe;
        this.textSubscribePlanDescription = textSubscribePlanDescription;
        this.textSubscribePlanTitle = textSubscribePlanTitle;
        this.textSubscribePrice = textSubscribePrice;
    }
    /**
     * Abstract here, so what a new product changes on screen depends on the subclass.
     */
    public abstract void setProduct(@Nullable com.eltezo.businessweek.reader.newarch.data.model.common.BillingCoin Product);
    @Nullable
    public com.eltezo.businessweek.reader.newarch.data.model.common.BillingCoin getProduct() {
        return mProduct;
    }
    public abstract void setViewModel(@Nullable com.eltezo.businessweek.reader.newarch.presentation.billing.BillingCoinViewModel ViewModel);
    @Nullable
    public com.eltezo.businessweek.reader.newarch.presentation.billing.BillingCoinViewModel getViewModel() {
        return mViewModel;
    }
    /**
     * Uses whichever component DataBindingUtil holds as default at the time of the call.
     */
    @NonNull
    public static ItemPurchaseCoinBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @NonNull
    @Deprecated
    public static ItemPurchaseCoinBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ItemPurchaseCoinBinding>inflateInternal(inflater, R.layout.item_purchase_coin, root, attachToRoot, component);
    }
    /**
     * The delegate passes a null root and false, so the inflated view is returned without a
     * parent.
     */
    @NonNull
    public static ItemPurchaseCoinBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @NonNull
    @Deprecated
    public static ItemPurchaseCoinBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ItemPurchaseCoinBinding>inflateInternal(inflater, R.layout.item_purchase_coin, null, false, component);
    }
    /**
     * For a view already inflated from item_purchase_coin; the base result is cast to this type.
     */
    @NonNull
    public static ItemPurchaseCoinBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @NonNull
    @Deprecated
    public static ItemPurchaseCoinBinding bind(@NonNull android.view.View view,
            @Nullable Object component) {
        return (ItemPurchaseCoinBinding)bind(component, view, R.layout.item_purchase_coin);
    }
}
