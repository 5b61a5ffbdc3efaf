/*
 * Concrete binding that pushes the view model's toolbarTitle LiveData value into textTitle and its
 * clickListener ObservableField value onto imageBack. One long, mDirtyFlags, records what changed:
 * 0x1 for the title LiveData, 0x2 for the listener field, 0x4 for the view model itself and 0x8
 * for a full refresh. Setters and change callbacks set bits and request a rebind. executeBindings
 * later takes and clears the bits and updates only the affected views. Reads and writes of the
 * flags are synchronized on the binding, so marking and consuming bits never interleave.
 */
package com.eltezo.businessweek.reader.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class LayoutToolbarBillingCoinBindingImpl extends LayoutToolbarBillingCoinBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  /**
   * Starts with every bit set, and the constructor's invalidateAll then narrows it to the refresh
   * bit.
   */
  private long mDirtyFlags = -1L;

  public LayoutToolbarBillingCoinBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings collects the layout's three views into an array: root ConstraintLayout at 0,
    // back image at 1 and title at 2. The layout has no included layouts or extra id-only views,
    // which is why both lookup tables are null.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private LayoutToolbarBillingCoinBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 2 is the local field count. Slot 0 holds the toolbarTitle LiveData and slot 1 holds the
    // clickListener field, matching onFieldChange.
    super(bindingComponent, root, 2
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        );
    // Clears the tags that were used to locate each view during mapping.
    this.imageBack.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.textTitle.setTag(null);
    // Stores this binding on the root view so a later bind on the same view can find it.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Both the 0xd and 0xe masks include 0x8, so a full refresh rereads the title and the
      // listener.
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
    // 7 is the variable id that setViewModel also notifies. Any other id returns false, so the
    // caller knows the variable was not handled here.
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
      // Both masks include 0x4, so a new view model causes both the title and the listener to be
      // read and registered again.
      mDirtyFlags |= 0x4L;
    }
    // Notifies observers of the bindable viewModel property, then schedules a rebind instead of
    // updating views immediately.
    notifyPropertyChanged(7);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the registration slot passed to updateLiveDataRegistration or
    // updateRegistration in executeBindings. Returning true tells the runtime that a rebind is
    // needed.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelToolbarTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
      case 1 :
        return onChangeViewModelClickListener((androidx.databinding.ObservableField<android.view.View.OnClickListener>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelToolbarTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelToolbarTitle, int fieldId) {
    switch (fieldId) {
      // fieldId 0 means the whole observable changed, as when the LiveData emits a new value;
      // other ids are ignored.
      case 0: {
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onChangeViewModelClickListener(androidx.databinding.ObservableField<android.view.View.OnClickListener> ViewModelClickListener, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;

    synchronized(this) {
      // Copying and clearing the flags in one locked step means a change that arrives during the
      // view updates sets fresh bits. That triggers another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }

    com.eltezo.businessweek.reader.newarch.presentation.billing.BillingCoinViewModel viewModel = mViewModel;

    androidx.lifecycle.MutableLiveData<java.lang.String> viewModelToolbarTitle = null;
    java.lang.String viewModelToolbarTitleValue = null;
    android.view.View.OnClickListener viewModelClickListenerGet = null;
    androidx.databinding.ObservableField<android.view.View.OnClickListener> viewModelClickListener = null;

    // 0xd = 0x1|0x4|0x8 selects title work and 0xe = 0x2|0x4|0x8 selects listener work. For
    // example, a title-only change gives 0x1: 0x1 & 0xd is nonzero but 0x1 & 0xe is zero, so only
    // textTitle is updated.
    if ((dirtyFlags & 0xfL) != 0) {

        if ((dirtyFlags & 0xdL) != 0) {

            if (viewModel != null) {
                // read viewModel.toolbarTitle
                viewModelToolbarTitle = viewModel.getToolbarTitle();
            }
            // Runs even when the LiveData is null, so the observer on any previous LiveData in
            // slot 0 is dropped. A non-null one is observed, and its later values set bit 0x1.
            updateLiveDataRegistration(0, viewModelToolbarTitle);


            if (viewModelToolbarTitle != null) {
                // read viewModel.toolbarTitle.getValue()
                viewModelToolbarTitleValue = viewModelToolbarTitle.getValue();
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            if (viewModel != null) {
                // read viewModel.clickListener
                viewModelClickListener = viewModel.getClickListener();
            }
            // Same pattern for slot 1: the previous field is released, and changes to the new one
            // set bit 0x2.
            updateRegistration(1, viewModelClickListener);


            if (viewModelClickListener != null) {
                // read viewModel.clickListener.get()
                viewModelClickListenerGet = viewModelClickListener.get();
            }
        }
    }
    if ((dirtyFlags & 0xeL) != 0) {

        // A missing view model or field passes a null listener, which removes any earlier click
        // handler from imageBack.
        this.imageBack.setOnClickListener(viewModelClickListenerGet);
    }
    if ((dirtyFlags & 0xdL) != 0) {

        // A null title, from a missing view model, LiveData or value, is passed through as null.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textTitle, viewModelToolbarTitleValue);
    }
  }
}
