/*
 * Fills the base class's view fields from the inflated tree and copies view-model values into
 * those views. Each observed source owns one bit in mDirtyFlags, and the flag table after the
 * class lists them. Change callbacks set a bit and the base class later calls executeBindings.
 * That method takes a snapshot of the flags and clears them, re-reads and re-registers only the
 * sources whose bits are set, and then writes only the views that depend on those bits. The
 * included layoutBest binding is invalidated, given the lifecycle owner and executed together with
 * this binding.
 */
package com.eltezo.businessweek.reader.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.eltezo.businessweek.reader.R;

public class FragmentBillingCoinBindingImpl extends FragmentBillingCoinBinding {

  /**
   * Sized for 13 binding slots. Slot 1 (layoutMain) contains the include, whose binding is placed
   * in slot 6.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(13);
    sIncludes.setIncludes(1, 
        new String[] {"layout_purchase_coin_best"},
        new int[] {6},
        new int[] {com.eltezo.businessweek.reader.R.layout.layout_purchase_coin_best});
    // These views have ids but no expressions. They get slots 7–12 so that mapBindings can still
    // place them in the array.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.textViewCoinRemained, 7);
    sViewsWithIds.put(R.id.imageCoin, 8);
    sViewsWithIds.put(R.id.textViewCoinsTitle, 9);
    sViewsWithIds.put(R.id.recyclerCoin, 10);
    sViewsWithIds.put(R.id.textDescriptionTitle, 11);
    sViewsWithIds.put(R.id.textContactUs, 12);
  }
  /**
   * Slot 0 of the bindings array, the root NestedScrollView.
   */
  @NonNull
  private final androidx.core.widget.NestedScrollView mboundView0;

  /**
   * Starts with every bit set, but the constructor's invalidateAll replaces this with 0x80 before
   * any bindings run.
   */
  private long mDirtyFlags = -1L;

  public FragmentBillingCoinBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks root and fills a 13-element array: slots 0–5 for bound views, 6 for the
    // include, and 7–12 for the id-only views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }
  private FragmentBillingCoinBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 6 is the number of observable slots (0–5) handled in onFieldChange. Each cast reads a fixed
    // slot, for example imageCoin comes from slot 8 as registered in the static block.
    super(bindingComponent, root, 6
      , (android.widget.ImageView) bindings[8]
      , (com.eltezo.businessweek.reader.databinding.LayoutPurchaseCoinBestBinding) bindings[6]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
      , (android.view.View) bindings[3]
      , (android.widget.ProgressBar) bindings[5]
      , (androidx.recyclerview.widget.RecyclerView) bindings[10]
      , (android.widget.TextView) bindings[12]
      , (android.widget.TextView) bindings[11]
      , (android.widget.TextView) bindings[4]
      , (android.widget.TextView) bindings[7]
      , (android.widget.TextView) bindings[9]
      , (android.widget.TextView) bindings[2]
      );
    // Registers layoutBest as a child of this binding, so that its changes can reach onFieldChange
    // in slot 0.
    setContainedBinding(this.layoutBest);
    this.layoutMain.setTag(null);
    this.line.setTag(null);
    this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
    this.mboundView0.setTag(null);
    this.progressLoading.setTag(null);
    this.textDescriptionValue.setTag(null);
    this.textViewCoinsValue.setTag(null);
    // Tags the root so that the view can later be linked back to this binding. invalidateAll then
    // makes sure the first executeBindings pass fills every view.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
            // The value is assigned, not OR-ed. 0x80 is part of every mask tested in
            // executeBindings (0xfe, 0xc2, 0xe0, 0xc4, 0xc8, 0xd0, 0xc0), so the next pass reads
            // every source and writes every view.
            mDirtyFlags = 0x80L;
    }
    // The include keeps its own flags, so it needs its own invalidation for its views to refresh
    // as well.
    layoutBest.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
          // Any remaining bit counts as pending, including the local-only bits 0x100–0x800. The
          // include's pending state is checked as well.
          if (mDirtyFlags != 0) {
              return true;
          }
    }
    if (layoutBest.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 7 is the variable id of viewModel
    if (7 == variableId) {
      setViewModel((com.eltezo.businessweek.reader.newarch.presentation.billing.BillingCoinViewModel) variable);
    }
    else {
      // Any id other than 7 returns false so the caller knows this binding has no such variable.
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.eltezo.businessweek.reader.newarch.presentation.billing.BillingCoinViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // 0x40 is in every mask in executeBindings. Replacing the model therefore re-reads all of
      // its fields, moves every observer slot onto the new model's sources, and passes the model
      // to layoutBest.
      mDirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(7);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    // LiveData sources registered through updateLiveDataRegistration are observed using this
    // owner, so the include receives the same owner.
    super.setLifecycleOwner(lifecycleOwner);
    layoutBest.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot number given to updateRegistration or updateLiveDataRegistration: 0
    // is layoutBest, 1 showBestPlan, 2 clickListener, 3 note, 4 mCoins and 5 isLoading. An unknown
    // slot returns false.
    switch (localFieldId) {
      case 0 :
        return onChangeLayoutBest((com.eltezo.businessweek.reader.databinding.LayoutPurchaseCoinBestBinding) object, fieldId);
      case 1 :
        return onChangeViewModelShowBestPlan((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
      case 2 :
        return onChangeViewModelClickListener((androidx.databinding.ObservableField<android.view.View.OnClickListener>) object, fieldId);
      case 3 :
        return onChangeViewModelNote((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
      case 4 :
        return onChangeViewModelMCoins((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
      case 5 :
        return onChangeViewModelIsLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeLayoutBest(com.eltezo.businessweek.reader.databinding.LayoutPurchaseCoinBestBinding LayoutBest, int fieldId) {
    // Only fieldId 0, a whole-object change, sets the bit. Bit 0x1 is outside every mask tested in
    // executeBindings, so it produces no view writes here.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelShowBestPlan(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelShowBestPlan, int fieldId) {
    // A change to showBestPlan marks bit 0x2, which is read again under mask 0xc2.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelClickListener(androidx.databinding.ObservableField<android.view.View.OnClickListener> ViewModelClickListener, int fieldId) {
    // A change to clickListener marks bit 0x4, which is handled under mask 0xc4.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelNote(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelNote, int fieldId) {
    // A change to note marks bit 0x8, which is handled under mask 0xc8.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelMCoins(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelMCoins, int fieldId) {
    // A change to mCoins marks bit 0x10, which is handled under mask 0xd0.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelIsLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsLoading, int fieldId) {
    // A change to isLoading marks bit 0x20, which is handled under mask 0xe0.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // The flags are copied and cleared under the lock. A change that arrives during this pass sets
    // fresh bits for the next pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Read once, so every branch below works with the same model even if setViewModel runs during
    // the pass.
    com.eltezo.businessweek.reader.newarch.presentation.billing.BillingCoinViewModel viewModel = mViewModel;
    java.lang.String viewModelNoteGetValue = null;
    android.view.View.OnClickListener viewModelClickListenerGet = null;
    int viewModelIsLoadingGetValueViewVISIBLEViewGONE = 0;
    java.lang.Boolean viewModelShowBestPlanGetValue = null;
    androidx.databinding.ObservableField<android.view.View.OnClickListener> viewModelClickListener = null;
    androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelShowBestPlan = null;
    int viewModelShowBestPlanGetValueViewVISIBLEViewGONE = 0;
    boolean androidxDatabindingViewDataBindingSafeUnboxViewModelShowBestPlanGetValue = false;
    boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoadingGetValue = false;
    androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsLoading = null;
    androidx.lifecycle.MutableLiveData<java.lang.String> viewModelNote = null;
    java.lang.String viewModelMCoinsGetValue = null;
    java.lang.Boolean viewModelIsLoadingGetValue = null;
    androidx.lifecycle.MutableLiveData<java.lang.String> viewModelMCoins = null;

    // 0xfe is every bit except layoutBest's 0x1. If none of these bits is set, every write mask
    // below also fails, and only executeBindingsOn(layoutBest) runs.
    if ((dirtyFlags & 0xfeL) != 0) {


      // 0xc2 covers showBestPlan (0x2), a new viewModel (0x40) and invalidateAll (0x80).
      if ((dirtyFlags & 0xc2L) != 0) {

        if (viewModel != null) {
          // read viewModel.showBestPlan
          viewModelShowBestPlan = viewModel.getShowBestPlan();
        }
        // Points slot 1 at the current LiveData, or at none when the model is null, so later
        // changes call onChangeViewModelShowBestPlan.
        updateLiveDataRegistration(1, viewModelShowBestPlan);


        if (viewModelShowBestPlan != null) {
          // read viewModel.showBestPlan.getValue()
          viewModelShowBestPlanGetValue = viewModelShowBestPlan.getValue();
        }


        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showBestPlan.getValue())
        androidxDatabindingViewDataBindingSafeUnboxViewModelShowBestPlanGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowBestPlanGetValue);
        // The 0x200 and 0x100 bits go only into the local copy, and no later mask here tests them.
        if ((dirtyFlags & 0xc2L) != 0) {
          if (androidxDatabindingViewDataBindingSafeUnboxViewModelShowBestPlanGetValue) {
            dirtyFlags |= 0x200L;
          }
          else {
            dirtyFlags |= 0x100L;
          }
        }

        // GONE rather than INVISIBLE, so the hidden plan and line take up no space.
        viewModelShowBestPlanGetValueViewVISIBLEViewGONE = androidxDatabindingViewDataBindingSafeUnboxViewModelShowBestPlanGetValue ? View.VISIBLE : View.GONE;
      }

      // 0xe0 covers isLoading (0x20) together with 0x40 and 0x80. As with showBestPlan, a null
      // value hides the progress bar.
      if ((dirtyFlags & 0xe0L) != 0) {

        if (viewModel != null) {
          // read viewModel.isLoading
          viewModelIsLoading = viewModel.isLoading();
        }
        updateLiveDataRegistration(5, viewModelIsLoading);


        if (viewModelIsLoading != null) {
          // read viewModel.isLoading.getValue()
          viewModelIsLoadingGetValue = viewModelIsLoading.getValue();
        }


        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isLoading.getValue())
        androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoadingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsLoadingGetValue);
        if ((dirtyFlags & 0xe0L) != 0) {
          if (androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoadingGetValue) {
            dirtyFlags |= 0x800L;
          }
          else {
            dirtyFlags |= 0x400L;
          }
        }

        viewModelIsLoadingGetValueViewVISIBLEViewGONE = androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoadingGetValue ? View.VISIBLE : View.GONE;
      }

      // clickListener is an ObservableField rather than LiveData, so it is registered with
      // updateRegistration in slot 2.
      if ((dirtyFlags & 0xc4L) != 0) {

        if (viewModel != null) {
          // read viewModel.clickListener
          viewModelClickListener = viewModel.getClickListener();
        }
        updateRegistration(2, viewModelClickListener);


        if (viewModelClickListener != null) {
          // read viewModel.clickListener.get()
          viewModelClickListenerGet = viewModelClickListener.get();
        }
      }

      // 0xc8 covers note (0x8). The text stays null when the model or its value is missing.
      if ((dirtyFlags & 0xc8L) != 0) {

        if (viewModel != null) {
          // read viewModel.note
          viewModelNote = viewModel.getNote();
        }
        updateLiveDataRegistration(3, viewModelNote);


        if (viewModelNote != null) {
          // read viewModel.note.getValue()
          viewModelNoteGetValue = viewModelNote.getValue();
        }
      }

      // 0xd0 covers mCoins (0x10).
      if ((dirtyFlags & 0xd0L) != 0) {

        if (viewModel != null) {
          // read viewModel.mCoins
          viewModelMCoins = viewModel.getMCoins();
        }
        updateLiveDataRegistration(4, viewModelMCoins);


        if (viewModelMCoins != null) {
          // read viewModel.mCoins.getValue()
          viewModelMCoinsGetValue = viewModelMCoins.getValue();
        }
      }
    }
    // Each view is written only when its own mask matches. Example: a note change sets 0x8, and of
    // the write masks only 0xc8 matches, so only textDescriptionValue is set.
    if ((dirtyFlags & 0xc4L) != 0) {

      // With no model, the listener is null and the included root gets no click handler.
      this.layoutBest.getRoot().setOnClickListener(viewModelClickListenerGet);
    }
    if ((dirtyFlags & 0xc2L) != 0) {

      // The best-plan block and the divider line always share one visibility value.
      this.layoutBest.getRoot().setVisibility(viewModelShowBestPlanGetValueViewVISIBLEViewGONE);
      this.line.setVisibility(viewModelShowBestPlanGetValueViewVISIBLEViewGONE);
    }
    if ((dirtyFlags & 0xc0L) != 0) {

      // Runs only on a model swap or invalidateAll. Field changes alone do not pass the model to
      // the include again.
      this.layoutBest.setViewModel(viewModel);
    }
    if ((dirtyFlags & 0xe0L) != 0) {

      this.progressLoading.setVisibility(viewModelIsLoadingGetValueViewVISIBLEViewGONE);
    }
    if ((dirtyFlags & 0xc8L) != 0) {

      // The note fills the description text. A null value is passed through as is.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textDescriptionValue, viewModelNoteGetValue);
    }
    if ((dirtyFlags & 0xd0L) != 0) {

      // The coin count comes from mCoins as a String, so it is not formatted here.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewCoinsValue, viewModelMCoinsGetValue);
    }
    // Runs the include's pending bindings in the same pass, so the model set above takes effect on
    // its views right away.
    executeBindingsOn(layoutBest);
  }
}
// flag mapping
//   flag 0 (0x1L): layoutBest
//   flag 1 (0x2L): viewModel.showBestPlan
//   flag 2 (0x4L): viewModel.clickListener
//   flag 3 (0x8L): viewModel.note
//   flag 4 (0x10L): viewModel.mCoins
//   flag 5 (0x20L): viewModel.isLoading
//   flag 6 (0x40L): viewModel
//   flag 7 (0x80L): invalidateAll
//   flag 8 (0x100L): viewModel.showBestPlan.getValue() is false
//   flag 9 (0x200L): viewModel.showBestPlan.getValue() is true
//   flag 10 (0x400L): viewModel.isLoading.getValue() is false
//   flag 11 (0x800L): viewModel.isLoading.getValue() is true
// flag mapping end
