/*
 * Implements the PDF toolbar binding. It reads the view model's toolbarTitle LiveData into
 * textTitle and sets its clickListener ObservableField on both toolbar images. Two observed slots
 * feed a dirty mask: slot 0 watches the title and sets 0x1, and slot 1 watches the listener field
 * and sets 0x2. setViewModel sets 0x4 and invalidateAll sets 0x8. executeBindings takes and clears
 * the mask under the lock, re-registers the observers it needs, and updates only the views whose
 * inputs changed.
 */
package com.eltezo.businessweek.reader.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.eltezo.businessweek.reader.newarch.presentation.pdf.PdfViewModel;

public class LayoutPdfToolbarBindingImpl extends LayoutPdfToolbarBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  private long mDirtyFlags = -1L;

  public LayoutPdfToolbarBindingImpl(@Nullable DataBindingComponent bindingComponent,
      View root) {
    // Four slots: 0 is the root, 1 the back image, 2 the title text view and 3 the home image. The
    // super call takes them in a different order.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private LayoutPdfToolbarBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 2 is the number of observed fields, matching the slots 0 and 1 used by onFieldChange and
    // the registration calls.
    super(bindingComponent, root, 2
      , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
      , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
      );
    this.imageBack.setTag(null);
    this.imageHome.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.textTitle.setTag(null);
    setRootTag(root);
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
    if (7 == variableId) {
      setViewModel((PdfViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable PdfViewModel ViewModel) {
    this.mViewModel = ViewModel;
    // Bit 0x4 is in both masks 0xd and 0xe, so a new view model refreshes the title and the
    // listeners together.
    synchronized(this) {
        mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(7);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The slot ids match the first argument of updateLiveDataRegistration and updateRegistration
    // in executeBindings.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelToolbarTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
      case 1 :
        return onChangeViewModelClickListener((androidx.databinding.ObservableField<android.view.View.OnClickListener>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelToolbarTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelToolbarTitle, int fieldId) {
    // Only fieldId 0 marks the field dirty, and returning true lets the base class schedule a
    // rebind. Other ids are ignored.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelClickListener(androidx.databinding.ObservableField<android.view.View.OnClickListener> ViewModelClickListener, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String viewModelToolbarTitleGetValue = null;
    androidx.lifecycle.MutableLiveData<java.lang.String> viewModelToolbarTitle = null;
    android.view.View.OnClickListener viewModelClickListenerGet = null;
    androidx.databinding.ObservableField<android.view.View.OnClickListener> viewModelClickListener = null;
    com.eltezo.businessweek.reader.newarch.presentation.pdf.PdfViewModel viewModel = mViewModel;

    if ((dirtyFlags & 0xfL) != 0) {

        // 0xd covers 0x1, 0x4 and 0x8. A title change alone leaves 0x1: 0x1 & 0xd = 0x1 runs this
        // block, while 0x1 & 0xe = 0 skips the listener block and leaves the click handlers
        // untouched.
        if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.toolbarTitle
                        viewModelToolbarTitle = viewModel.getToolbarTitle();
                    }
                    // Observes the current LiveData in slot 0, replacing the previous one; a null
                    // value drops the observer. Updates reach this binding only once a lifecycle
                    // owner is set on it.
                    updateLiveDataRegistration(0, viewModelToolbarTitle);

                    if (viewModelToolbarTitle != null) {
                        // read viewModel.toolbarTitle.getValue()
                        viewModelToolbarTitleGetValue = viewModelToolbarTitle.getValue();
                    }
        }
        if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.clickListener
                        viewModelClickListener = viewModel.getClickListener();
                    }
                    // Swaps the observed ObservableField in slot 1, so changes to the new field
                    // set 0x2 and changes to the old one stop counting.
                    updateRegistration(1, viewModelClickListener);

                    if (viewModelClickListener != null) {
                        // read viewModel.clickListener.get()
                        viewModelClickListenerGet = viewModelClickListener.get();
                    }
        }
    }
    // The listener receives the clicked view, so one listener serves both back and home. With no
    // view model, both images get null.
    if ((dirtyFlags & 0xeL) != 0) {
        this.imageBack.setOnClickListener(viewModelClickListenerGet);
        this.imageHome.setOnClickListener(viewModelClickListenerGet);
    }
    if ((dirtyFlags & 0xdL) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textTitle, viewModelToolbarTitleGetValue);
    }
  }
}
