/*
 * Implements the purchase-title binding. It tracks pending work in a bit mask and writes
 * copywritingTitle.title into textTitle when executeBindings runs. Bit 0x2 is set by
 * setCopywritingTitle and 0x4 by invalidateAll. executeBindings takes and clears the mask under
 * the lock, then acts if either bit is present. The view model is only stored and never read while
 * binding, so setting it causes no refresh.
 */
package com.eltezo.businessweek.reader.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.eltezo.businessweek.reader.newarch.data.model.common.BillingCopywritingTitle;
import com.eltezo.businessweek.reader.newarch.presentation.billing.BillingViewModel;

public class ItemPurchaseTitleBindingImpl extends ItemPurchaseTitleBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  /**
   * Starts with all bits set. The constructor's invalidateAll then narrows it to 0x4, so the first
   * pass fills in the title.
   */
  private long mDirtyFlags = -1L;

  public ItemPurchaseTitleBindingImpl(@Nullable DataBindingComponent bindingComponent,
      View root) {
    // Maps two views: index 0 is the root ConstraintLayout and index 1 is the title text view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private ItemPurchaseTitleBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
      , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
      );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.textTitle.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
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
      setViewModel((BillingViewModel) variable);
    }
    else if (2 == variableId) {
      setCopywritingTitle((BillingCopywritingTitle) variable);
    }
    else {
      // Returning false tells the caller that this layout has no variable with that id.
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable BillingViewModel ViewModel) {
    this.mViewModel = ViewModel;
  }

  @Override
  public void setCopywritingTitle(@Nullable BillingCopywritingTitle CopywritingTitle) {
    this.mCopywritingTitle = CopywritingTitle;
    // The flag is set under the same lock that executeBindings uses to swap the mask out, so a
    // change racing with a pass lands in the next one.
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String copywritingTitleTitle = null;
    com.eltezo.businessweek.reader.newarch.data.model.common.BillingCopywritingTitle copywritingTitle = mCopywritingTitle;

    // Mask 0x6 covers 0x2 and 0x4. After setCopywritingTitle the mask is 0x2, and 0x2 & 0x6 = 0x2,
    // so the title is re-read. A null copywritingTitle leaves the text set to null.
    if ((dirtyFlags & 0x6L) != 0) {

                if (copywritingTitle != null) {
                    // read copywritingTitle.title
                    copywritingTitleTitle = copywritingTitle.getTitle();
                }
    }
    if ((dirtyFlags & 0x6L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textTitle, copywritingTitleTitle);
    }
  }
}
