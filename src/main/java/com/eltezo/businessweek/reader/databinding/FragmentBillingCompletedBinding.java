/*
 * Abstract binding for the fragment_billing_completed layout. It holds final references to the
 * layout's close image and text views, plus the bindable BillingViewModel. Its static inflate and
 * bind factories all resolve to that same layout resource and return an instance of this type. A
 * subclass supplies setViewModel and the rebinding logic. The factories that take no component
 * pass DataBindingUtil's default component on to the ones that do.
 */
package com.eltezo.businessweek.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.eltezo.businessweek.reader.newarch.presentation.billing.BillingViewModel;

public abstract class FragmentBillingCompletedBinding extends ViewDataBinding {
    /**
     * The view fields are set once in the constructor and are never reassigned.
     */
    @NonNull
    public final AppCompatImageView imageClose;
    @NonNull
    public final AppCompatTextView textAutoRenew;
    @NonNull
    public final AppCompatTextView textDescription;
    @NonNull
    public final AppCompatTextView textFinish;
    @NonNull
    public final AppCompatTextView textLoginDescription;
    @NonNull
    public final AppCompatTextView textPeriodTitle;
    @NonNull
    public final AppCompatTextView textPeriodValue;
    @NonNull
    public final AppCompatTextView textPlanTitle;
    @NonNull
    public final AppCompatTextView textPlanValue;
    @NonNull
    public final AppCompatTextView textTitle;
    /**
     * Protected so the implementing subclass can store the value in setViewModel. It stays null
     * until a view model is set.
     */
    @Bindable
    protected BillingViewModel mViewModel;

    /**
     * _localFieldCount tells the base class how many observable slots to reserve; the subclass
     * passes its own count.
     */
    protected FragmentBillingCompletedBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView imageClose, AppCompatTextView textAutoRenew, AppCompatTextView textDescription
        , AppCompatTextView textFinish, AppCompatTextView textLoginDescription, AppCompatTextView textPeriodTitle
        , AppCompatTextView textPeriodValue, AppCompatTextView textPlanTitle, AppCompatTextView textPlanValue
        , AppCompatTextView textTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageClose = imageClose;
        this.textAutoRenew = textAutoRenew;
        this.textDescription = textDescription;
        this.textFinish = textFinish;
        this.textLoginDescription = textLoginDescription;
        this.textPeriodTitle = textPeriodTitle;
        this.textPeriodValue = textPeriodValue;
        this.textPlanTitle = textPlanTitle;
        this.textPlanValue = textPlanValue;
        this.textTitle = textTitle;
    }
    @Deprecated
    public static FragmentBillingCompletedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentBillingCompletedBinding>inflateInternal(inflater, com.eltezo.businessweek.reader.R.layout.fragment_billing_completed, root, attachToRoot, component);
    }
    public static FragmentBillingCompletedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form, but with the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentBillingCompletedBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent the inflated view is not attached, and the root element gets no layout
        // parameters from a parent.
        return ViewDataBinding.<FragmentBillingCompletedBinding>inflateInternal(inflater, com.eltezo.businessweek.reader.R.layout.fragment_billing_completed, null, false, component);
    }
    public static FragmentBillingCompletedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentBillingCompletedBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentBillingCompletedBinding)bind(component, view, com.eltezo.businessweek.reader.R.layout.fragment_billing_completed);
    }
    public static FragmentBillingCompletedBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Implementations store the value and trigger a rebind so the views reflect the new view
     * model.
     */
    public abstract void setViewModel(@Nullable BillingViewModel ViewModel);
    @Nullable
    public BillingViewModel getViewModel() {
        return mViewModel;
    }
}
