/*
 * Declares the view handles and bindable variables for a purchase subtitle row, a check image and
 * a subtitle text, along with the factories that inflate or attach the item_purchase_sub_title
 * layout. Its subclass supplies the setters and the binding logic. The getters here return
 * whatever was last stored, or null before any set. The factories without a component argument
 * pass the default component from DataBindingUtil.
 */
package com.eltezo.businessweek.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemPurchaseSubTitleBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imageChecked;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView textSubTitle;
    /**
     * Holds the object whose subtitle text is shown; written only by setCopywritingTitle.
     */
    @Bindable
    protected com.eltezo.businessweek.reader.newarch.data.model.common.BillingCopywritingSubTitle mCopywritingTitle;
    /**
     * Stored for the layout's viewModel variable; the subclass setter only keeps the reference.
     */
    @Bindable
    protected com.eltezo.businessweek.reader.newarch.presentation.billing.BillingViewModel mViewModel;

    /**
     * The subclass passes 0 for _localFieldCount, since nothing is observed, followed by the two
     * views in their mapped order.
     */
    protected ItemPurchaseSubTitleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView imageChecked
        , androidx.appcompat.widget.AppCompatTextView textSubTitle
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageChecked = imageChecked;
        this.textSubTitle = textSubTitle;
    }
    public abstract void setCopywritingTitle(@Nullable com.eltezo.businessweek.reader.newarch.data.model.common.BillingCopywritingSubTitle CopywritingTitle);
    @Nullable
    public com.eltezo.businessweek.reader.newarch.data.model.common.BillingCopywritingSubTitle getCopywritingTitle() {
        return mCopywritingTitle;
    }
    public abstract void setViewModel(@Nullable com.eltezo.businessweek.reader.newarch.presentation.billing.BillingViewModel ViewModel);
    @Nullable
    public com.eltezo.businessweek.reader.newarch.presentation.billing.BillingViewModel getViewModel() {
        return mViewModel;
    }
    /**
     * Inflates into root with the default component and returns the binding with its views already
     * mapped.
     */
    @NonNull
    public static ItemPurchaseSubTitleBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemPurchaseSubTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ItemPurchaseSubTitleBinding>inflateInternal(inflater, com.eltezo.businessweek.reader.R.layout.item_purchase_sub_title, root, attachToRoot, component);
    }
    @NonNull
    public static ItemPurchaseSubTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemPurchaseSubTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ItemPurchaseSubTitleBinding>inflateInternal(inflater, com.eltezo.businessweek.reader.R.layout.item_purchase_sub_title, null, false, component);
    }
    /**
     * Binds an existing view of this layout rather than inflating a new one.
     */
    @NonNull
    public static ItemPurchaseSubTitleBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemPurchaseSubTitleBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemPurchaseSubTitleBinding)bind(component, view, com.eltezo.businessweek.reader.R.layout.item_purchase_sub_title);
    }
}
