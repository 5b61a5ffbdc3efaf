/*
 * Implements the share-item binding. It keeps a dirty bit mask, and when executeBindings runs it
 * copies share.name into textTitle. setShare sets bit 0x1 and invalidateAll sets 0x4. The pass
 * reads and clears the mask under the lock and updates the text if either bit is set. The view
 * model is stored without raising a flag, so it never causes a refresh.
 */
package com.eltezo.businessweek.reader.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.eltezo.businessweek.reader.R;
import com.eltezo.businessweek.reader.newarch.data.model.common.ShareData;
import com.eltezo.businessweek.reader.newarch.presentation.share.ShareViewModel;

public class ItemShareBindingImpl extends ItemShareBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * The linear layout and icon views carry ids but no expressions, so this table places them by id
   * into slots 2 and 3 of the mapped array.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.linearLayout, 2);
    sViewsWithIds.put(R.id.imageIcon, 3);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  private long mDirtyFlags = -1L;

  public ItemShareBindingImpl(@Nullable DataBindingComponent bindingComponent,
      View root) {
    // Four slots: 0 is the root, 1 the title text view, 2 the linear layout and 3 the icon image.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ItemShareBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
      , (android.widget.ImageView) bindings[3]
      , (android.widget.LinearLayout) bindings[2]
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
    if (6 == variableId) {
      setShare((ShareData) variable);
    }
    else if (7 == variableId) {
      setViewModel((ShareViewModel) variable);
    }
    else {
      // Returning false tells the caller this layout declares no variable with that id.
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setShare(@Nullable ShareData Share) {
    this.mShare = Share;
    // Set under the same lock that executeBindings uses to swap the mask, so a change made during
    // a pass is kept for the next one.
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(6);
    super.requestRebind();
  }

  @Override
  public void setViewModel(@Nullable ShareViewModel ViewModel) {
    this.mViewModel = ViewModel;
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
    java.lang.String shareName = null;
    com.eltezo.businessweek.reader.newarch.data.model.common.ShareData share = mShare;

    // 0x5 covers 0x1 and 0x4. setShare alone leaves 0x1, and 0x1 & 0x5 = 0x1, so the name is
    // re-read. With a null share the text is set to null.
    if ((dirtyFlags & 0x5L) != 0) {

                if (share != null) {
                    // read share.name
                    shareName = share.getName();
                }
    }
    if ((dirtyFlags & 0x5L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textTitle, shareName);
    }
  }
}
