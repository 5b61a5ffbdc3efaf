/*
 * Links a BillingViewModel to the billing subscription layout through a bit mask of pending work.
 * setViewModel and the change handlers only OR bits into mDirtyFlags under the object lock and
 * then request a rebind. executeBindings later copies and zeroes the mask in one locked step, so a
 * change arriving in the middle of a pass sets fresh bits for the next pass instead of being lost.
 * For each mask that hits, it re-reads the observable from the current view model, re-registers it
 * in its local field slot and then writes the view.
 */
package com.eltezo.businessweek.reader.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.eltezo.businessweek.reader.R;

/**
 * Binds BillingViewModel to fragment_billing_subscribe: the close button's listener, the notice
 * text, the bottom bar's padding above the navigation bar and the loading spinner. Each observable
 * sets its own bit in mDirtyFlags, and executeBindings updates only the views whose bits are set.
 */
public class FragmentBillingSubscribeBindingImpl extends FragmentBillingSubscribeBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // These views have ids but no expressions, so they are found by id and take slots 5–15.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.layoutMain, 5);
    sViewsWithIds.put(R.id.imageInAppBilling, 6);
    sViewsWithIds.put(R.id.recyclerTitle, 7);
    sViewsWithIds.put(R.id.recyclerSubTitle, 8);
    sViewsWithIds.put(R.id.layoutPlan, 9);
    sViewsWithIds.put(R.id.recyclerProduct, 10);
    sViewsWithIds.put(R.id.textNoticeTitle, 11);
    sViewsWithIds.put(R.id.textRestoreSubscription, 12);
    sViewsWithIds.put(R.id.layoutLogin, 13);
    sViewsWithIds.put(R.id.textIsMemberTitle, 14);
    sViewsWithIds.put(R.id.textIsMemberLogin, 15);
  }
  @NonNull
  private final android.widget.RelativeLayout mboundView0;

  /**
   * Starts with every bit set; the constructor's invalidateAll then replaces this with the single
   * invalidate bit.
   */
  private long mDirtyFlags = -1L;

  public FragmentBillingSubscribeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Sixteen slots cover the root, the four views written by executeBindings at slots 1 to 4, and
    // the id-only views after them.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }
  private FragmentBillingSubscribeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Local field slots 0–3 are the observables dispatched in onFieldChange.
    super(bindingComponent, root, 4
      , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
      , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
      , (android.widget.LinearLayout) bindings[3]
      , (android.widget.LinearLayout) bindings[13]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
      , (android.view.View) bindings[9]
      , (android.widget.ProgressBar) bindings[4]
      , (androidx.recyclerview.widget.RecyclerView) bindings[10]
      , (androidx.recyclerview.widget.RecyclerView) bindings[8]
      , (androidx.recyclerview.widget.RecyclerView) bindings[7]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
      );
    // Views found through layout tags get their tags cleared once they are mapped.
    this.imageClose.setTag(null);
    this.layoutBottomBar.setTag(null);
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.progressLoading.setTag(null);
    this.textNoticeContent.setTag(null);
    // The first invalidateAll makes the first pass run every block even without a view model,
    // which sets the listener, text, padding and visibility to their null defaults.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
            // Bit 0x20 appears in every mask checked in executeBindings, so this forces every
            // block to run.
            mDirtyFlags = 0x20L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Reads under the same lock the writers use, so a bit set by another thread is seen here.
    synchronized(this) {
          if (mDirtyFlags != 0) {
              return true;
          }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns false for any id other than 7, so the caller learns that the variable does not
    // belong to this layout.
    boolean variableSet = true;
    // 7 is the variable id of viewModel
    if (7 == variableId) {
      setViewModel((com.eltezo.businessweek.reader.newarch.presentation.billing.BillingViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.eltezo.businessweek.reader.newarch.presentation.billing.BillingViewModel ViewModel) {
    // The field is written before the bit is set. Because every mask contains 0x10, the next pass
    // re-reads all four observables from the new model and moves each registration over to it.
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    // notifyPropertyChanged tells listeners of this binding, which is itself a BaseObservable,
    // that property 7 changed; requestRebind then schedules the pass that applies the change.
    notifyPropertyChanged(7);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot given to updateRegistration or updateLiveDataRegistration in
    // executeBindings, so each cast must match what was registered at that slot. Returning true
    // makes the framework request a rebind.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelClickListener((androidx.databinding.ObservableField<android.view.View.OnClickListener>) object, fieldId);
      case 1 :
        return onChangeViewModelNote((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
      case 2 :
        return onChangeViewModelBottomBarHeight((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
      case 3 :
        return onChangeViewModelIsLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelClickListener(androidx.databinding.ObservableField<android.view.View.OnClickListener> ViewModelClickListener, int fieldId) {
    // Only fieldId 0, the whole-object change that ObservableField.set reports, marks bit 0x1; any
    // other id returns false and no rebind follows.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelNote(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelNote, int fieldId) {
    // A LiveData value change arrives with fieldId 0 and sets 0x2. In the next pass the text block
    // re-runs alone: with no other bits set, the 0x32 mask hits while the 0x31, 0x34 and 0x38
    // masks miss.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelBottomBarHeight(androidx.databinding.ObservableField<java.lang.Integer> ViewModelBottomBarHeight, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelIsLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsLoading, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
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
    com.eltezo.businessweek.reader.newarch.presentation.billing.BillingViewModel viewModel = mViewModel;
    // All locals start as null, 0 or false, so a null view model or a null observable flows
    // through to the views as these defaults.
    android.view.View.OnClickListener viewModelClickListenerGet = null;
    androidx.databinding.ObservableField<android.view.View.OnClickListener> viewModelClickListener = null;
    androidx.lifecycle.MutableLiveData<java.lang.String> viewModelNote = null;
    java.lang.String viewModelNoteGetValue = null;
    androidx.databinding.ObservableField<java.lang.Integer> viewModelBottomBarHeight = null;
    java.lang.Integer viewModelBottomBarHeightGet = null;
    int androidxDatabindingViewDataBindingSafeUnboxViewModelBottomBarHeightGet = 0;
    androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsLoading = null;
    java.lang.Boolean viewModelIsLoadingGetValue = null;
    boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoadingGetValue = false;
    int viewModelIsLoadingGetValueViewVISIBLEViewGONE = 0;

    // 0x3f spans bits 0 to 5, which are the bits the setters and handlers raise.
    if ((dirtyFlags & 0x3fL) != 0) {


      // Each mask is the field's own bit plus 0x30 (viewModel or invalidateAll).
      if ((dirtyFlags & 0x31L) != 0) {

        if (viewModel != null) {
          // read viewModel.clickListener
          viewModelClickListener = viewModel.getClickListener();
        }
        // Passing null when the view model is absent drops the listener on the previous observable
        // in slot 0, so an old model stops triggering rebinds.
        updateRegistration(0, viewModelClickListener);


        if (viewModelClickListener != null) {
          // read viewModel.clickListener.get()
          viewModelClickListenerGet = viewModelClickListener.get();
        }
      }

      if ((dirtyFlags & 0x32L) != 0) {

        if (viewModel != null) {
          // read viewModel.note
          viewModelNote = viewModel.getNote();
        }
        // A LiveData is observed only once a lifecycle owner has been set on this binding; without
        // one, later note changes do not set bit 0x2.
        updateLiveDataRegistration(1, viewModelNote);


        if (viewModelNote != null) {
          // read viewModel.note.getValue()
          viewModelNoteGetValue = viewModelNote.getValue();
        }
      }

      if ((dirtyFlags & 0x34L) != 0) {

        if (viewModel != null) {
          // read viewModel.bottomBarHeight
          viewModelBottomBarHeight = viewModel.getBottomBarHeight();
        }
        updateRegistration(2, viewModelBottomBarHeight);


        if (viewModelBottomBarHeight != null) {
          // read viewModel.bottomBarHeight.get()
          viewModelBottomBarHeightGet = viewModelBottomBarHeight.get();
        }


        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.bottomBarHeight.get())
        androidxDatabindingViewDataBindingSafeUnboxViewModelBottomBarHeightGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelBottomBarHeightGet);
      }

      if ((dirtyFlags & 0x38L) != 0) {

        if (viewModel != null) {
          // read viewModel.isLoading
          viewModelIsLoading = viewModel.isLoading();
        }
        updateLiveDataRegistration(3, viewModelIsLoading);


        if (viewModelIsLoading != null) {
          // read viewModel.isLoading.getValue()
          viewModelIsLoadingGetValue = viewModelIsLoading.getValue();
        }


        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isLoading.getValue())
        androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoadingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsLoadingGetValue);
        if ((dirtyFlags & 0x38L) != 0) {
          if (androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoadingGetValue) {
            dirtyFlags |= 0x80L;
          }
          else {
            dirtyFlags |= 0x40L;
          }
        }

        // A null or unset isLoading hides progressLoading.
        viewModelIsLoadingGetValueViewVISIBLEViewGONE = androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoadingGetValue ? View.VISIBLE : View.GONE;
      }
    }
    // View writes come after all reads and each repeats its mask, so a pass triggered by 0x8 alone
    // touches only the visibility of progressLoading.
    if ((dirtyFlags & 0x31L) != 0) {

      // A null listener here clears any click handler set by an earlier pass.
      this.imageClose.setOnClickListener(viewModelClickListenerGet);
    }
    if ((dirtyFlags & 0x34L) != 0) {

      // An unset height gives 0, so the bar then sits directly on the bottom edge.
      androidx.databinding.adapters.ViewBindingAdapter.setPaddingBottom(this.layoutBottomBar, androidxDatabindingViewDataBindingSafeUnboxViewModelBottomBarHeightGet);
    }
    if ((dirtyFlags & 0x38L) != 0) {

      this.progressLoading.setVisibility(viewModelIsLoadingGetValueViewVISIBLEViewGONE);
    }
    if ((dirtyFlags & 0x32L) != 0) {

      // TextViewBindingAdapter.setText skips the call when the new text matches what is already
      // shown, and a null note empties the view.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textNoticeContent, viewModelNoteGetValue);
    }
  }
}
// flag mapping
//   flag 0 (0x1L): viewModel.clickListener
//   flag 1 (0x2L): viewModel.note
//   flag 2 (0x4L): viewModel.bottomBarHeight
//   flag 3 (0x8L): viewModel.isLoading
//   flag 4 (0x10L): viewModel
//   flag 5 (0x20L): invalidateAll
//   flag 6 (0x40L): viewModel.isLoading.getValue() is false
//   flag 7 (0x80L): viewModel.isLoading.getValue() is true
// flag mapping end
