/*
 * Binds a BillingCoin and a BillingCoinViewModel to the coin detail layout. The constructor
 * collects the layout's views into a bindings array, hands them to the base class, clears their
 * tags and marks the whole binding dirty. The setters and the isLoading LiveData callback set bits
 * in mDirtyFlags and request a rebind. executeBindings takes and clears those bits under the lock,
 * recomputes only the values whose bits are set, and writes them to the views. Coin fields drive
 * the four texts and the best-price image; isLoading drives the progress bar.
 */
package com.eltezo.businessweek.reader.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.eltezo.businessweek.reader.R;

public class FragmentBillingCoinDetailBindingImpl extends FragmentBillingCoinDetailBinding  {

    /**
     * No included layouts, so mapBindings gets null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 7 to 17 of the bindings array for views found by id. Slots 0 to 6 are
     * the tagged views whose tags the constructor later clears.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layoutMain, 7);
        sViewsWithIds.put(R.id.imageInAppBilling, 8);
        sViewsWithIds.put(R.id.layoutDescription, 9);
        sViewsWithIds.put(R.id.cardView, 10);
        sViewsWithIds.put(R.id.imageCard, 11);
        sViewsWithIds.put(R.id.textDescriptionTitle, 12);
        sViewsWithIds.put(R.id.line, 13);
        sViewsWithIds.put(R.id.layoutNotice, 14);
        sViewsWithIds.put(R.id.textNoticeTitle, 15);
        sViewsWithIds.put(R.id.textContactUs, 16);
        sViewsWithIds.put(R.id.layoutBuy, 17);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    /**
     * Maps 18 views, slots 0 to 17, then hands the array to the private constructor.
     */
    public FragmentBillingCoinDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentBillingCoinDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots this binding uses; slot 0 holds isLoading. The
        // casts must follow the parameter order of the base constructor, or the wrong view lands
        // in a field.
        super(bindingComponent, root, 1
            , (androidx.cardview.widget.CardView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.ImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[17]
            , (android.view.View) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[13]
            , (android.widget.ProgressBar) bindings[6]
            , (android.widget.TextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // Clears the tags that were used to locate the bound views, so later lookups by tag do not
        // find them again.
        this.imageBestPrice.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progressLoading.setTag(null);
        this.textDescriptionValue.setTag(null);
        this.textNoticeValue.setTag(null);
        this.textProductPrice.setTag(null);
        this.textProductTitle.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value of mDirtyFlags with the invalidate-all bit and
        // schedules the first bind, so the views are filled before any setter runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies in both masks used by executeBindings: 0xa (0x2 or 0x8) and 0xd (0x1,
                // 0x4 or 0x8). So one full invalidate reruns the coin block and the view model
                // block.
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
        if (1 == variableId) {
            setCoin((com.eltezo.businessweek.reader.newarch.data.model.common.BillingCoin) variable);
        }
        else if (7 == variableId) {
            setViewModel((com.eltezo.businessweek.reader.newarch.presentation.billing.BillingCoinViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCoin(@Nullable com.eltezo.businessweek.reader.newarch.data.model.common.BillingCoin Coin) {
        // Sets only bit 0x2, so the next pass reruns the coin block and the coin-driven views, not
        // the progress bar.
        this.mCoin = Coin;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.eltezo.businessweek.reader.newarch.presentation.billing.BillingCoinViewModel ViewModel) {
        // Bit 0x4 reruns the isLoading block, which reads the LiveData again from the new view
        // model and moves the observer onto it.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 means the LiveData value as a whole changed. It sets 0x1, which only the 0xd mask
     * tests, so only the progress bar is refreshed.
     */
    private boolean onChangeViewModelIsLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsLoading, int fieldId) {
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
        // Copies and clears the flags in one locked step. A change that arrives during the pass
        // sets new bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelIsLoadingViewVISIBLEViewGONE = 0;
        int coinBestBargainViewVISIBLEViewINVISIBLE = 0;
        // The fields are read once into locals so the whole pass uses the same coin and view model
        // even if a setter runs meanwhile.
        com.eltezo.businessweek.reader.newarch.data.model.common.BillingCoin coin = mCoin;
        java.lang.String coinNotice = null;
        com.eltezo.businessweek.reader.newarch.presentation.billing.BillingCoinViewModel viewModel = mViewModel;
        java.lang.String coinName = null;
        java.lang.String coinPrice = null;
        java.lang.Boolean viewModelIsLoadingValue = false;
        java.lang.String coinDescription = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsLoading = null;
        java.lang.Boolean coinBestBargain = null;
        boolean coinBestBargainViewModelIsLoadingValueBoolean = false;
        boolean viewModelIsLoadingValueBoolean = false;

        if ((dirtyFlags & 0xaL) != 0) {



                // A null coin leaves every string null and bestBargain null, which unboxes to
                // false below.
                if (coin != null) {
                    // read coin.notice
                    coinNotice = coin.getNotice();
                    // read coin.name
                    coinName = coin.getName();
                    // read coin.description
                    coinDescription = coin.getDescription();
                    // read coin.bestBargain
                    coinBestBargain = coin.getBestBargain();
                    // read coin.price
                    coinPrice = coin.getPrice();
                }


                // read coin.bestBargain
                coinBestBargainViewModelIsLoadingValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(coinBestBargain);
            // Bits 0x10 and 0x20 record which side of the bestBargain choice was taken. Example:
            // TRUE sets 0x20 and gives VISIBLE; FALSE or null sets 0x10 and gives INVISIBLE, which
            // hides the image but keeps its space in the layout.
            if((dirtyFlags & 0xaL) != 0) {
                if(coinBestBargainViewModelIsLoadingValueBoolean) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read coin.bestBargain ? View.VISIBLE : View.INVISIBLE
                coinBestBargainViewVISIBLEViewINVISIBLE = ((coinBestBargainViewModelIsLoadingValueBoolean) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        // Runs when isLoading changed (0x1), the view model was replaced (0x4) or everything was
        // invalidated (0x8).
        if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    // read ViewModel.isLoading
                    viewModelIsLoading = viewModel.isLoading();
                }
                // Registration runs on every pass, even with null, so the observer follows the
                // current LiveData and is dropped when there is none.
                updateLiveDataRegistration(0, viewModelIsLoading);


                // With no LiveData the value stays the initial false. getValue can still return
                // null before any value is set, and safeUnbox turns that null into false.
                if (viewModelIsLoading != null) {
                    // read ViewModel.isLoading.getValue()
                    viewModelIsLoadingValue = viewModelIsLoading.getValue();
                }


                // read ViewModel.isLoading.getValue()
                viewModelIsLoadingValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsLoadingValue);
            // Example: isLoading true sets 0x80 and shows the progress bar; false or null sets
            // 0x40 and gives GONE, which takes the bar out of the layout.
            if((dirtyFlags & 0xdL) != 0) {
                if(viewModelIsLoadingValueBoolean) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read ViewModel.isLoading.getValue() ? View.VISIBLE : View.GONE
                viewModelIsLoadingViewVISIBLEViewGONE = ((viewModelIsLoadingValueBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // View writes come after all values are computed, and each group is written only when its
        // own mask matched.
        if ((dirtyFlags & 0xaL) != 0) {

            this.imageBestPrice.setVisibility(coinBestBargainViewVISIBLEViewINVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textDescriptionValue, coinDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textNoticeValue, coinNotice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textProductPrice, coinPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textProductTitle, coinName);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Only the isLoading mask reaches the progress bar, so coin updates never change its
            // visibility.
            this.progressLoading.setVisibility(viewModelIsLoadingViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isLoading
        flag 1 (0x2L): coin
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): coin.bestBargain ? View.VISIBLE : View.INVISIBLE
        flag 5 (0x20L): coin.bestBargain ? View.VISIBLE : View.INVISIBLE
        flag 6 (0x40L): viewModel.isLoading.getValue() ? View.VISIBLE : View.GONE
        flag 7 (0x80L): viewModel.isLoading.getValue() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
