/*
 * Wires the media picker screen so that the close icon and the add-media text both take their
 * click listener from an ObservableField on MediaPickerViewModel. setViewModel and changes to that
 * field set bits in mDirtyFlags under the lock and request a rebind; executeBindings then reads
 * the current listener and puts it on both views. Bit 0x1 means the field changed, 0x2 a new view
 * model and 0x4 a full refresh, and any of them triggers the same single update.
 */
package com.eltezo.businessweek.reader.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityMediaPickerBindingImpl extends ActivityMediaPickerBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts; the table maps the views found by id to slots 3 to 6, while slots 0
        // to 2 (root, close icon and add-media text) are found by tag.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.eltezo.businessweek.reader.R.id.bar, 3);
        sViewsWithIds.put(com.eltezo.businessweek.reader.R.id.tv_toolbar_title, 4);
        sViewsWithIds.put(com.eltezo.businessweek.reader.R.id.rv_media_file_list, 5);
        sViewsWithIds.put(com.eltezo.businessweek.reader.R.id.pb_media_file_list, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Maps the inflated tree into a 7-slot array using the static tables.
     */
    public ActivityMediaPickerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    /**
     * Passes 1 as the local field count: the click listener field, observed as local field 0.
     */
    private ActivityMediaPickerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.Toolbar) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ProgressBar) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        // Removes the tags that were used to locate the tagged views.
        this.ivClose.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvAddMedia.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * 0x4 lies inside the 0x7 mask tested in executeBindings, so a full refresh reapplies the
     * listener.
     */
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

    /**
     * Only variable id 7 is accepted, and its value is cast to MediaPickerViewModel; any other id
     * returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (7 == variableId) {
            setViewModel((com.eltezo.businessweek.reader.newarch.utils.media.MediaPickerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x2 so the next pass fetches the listener field from the new view model and
     * observes it instead of the old one.
     */
    @Override
    public void setViewModel(@Nullable com.eltezo.businessweek.reader.newarch.utils.media.MediaPickerViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelClickListener((androidx.databinding.ObservableField<android.view.View.OnClickListener>) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 marks a change of the whole field and sets bit 0x1; any other id returns false and
     * causes no rebind.
     */
    private boolean onChangeViewModelClickListener(androidx.databinding.ObservableField<android.view.View.OnClickListener> ViewModelClickListener, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Snapshots and clears the flags under the lock, so changes made during the update are kept
     * for the next pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Object viewModelClickListenerGet = null;
        androidx.databinding.ObservableField<android.view.View.OnClickListener> viewModelClickListener = null;
        com.eltezo.businessweek.reader.newarch.utils.media.MediaPickerViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.clickListener
                    viewModelClickListener = viewModel.getClickListener();
                }
                // Moves the observer of local field 0 to the current field, or removes it when
                // there is none, so a replaced view model stops triggering rebinds.
                updateRegistration(0, viewModelClickListener);


                if (viewModelClickListener != null) {
                    // read viewModel.clickListener.get()
                    viewModelClickListenerGet = viewModelClickListener.get();
                }
        }
        // The same listener, which may be null, goes to both views; with a null view model, field
        // or field value, both views are left with no click listener.
        if ((dirtyFlags & 0x7L) != 0) {

            this.ivClose.setOnClickListener(((android.view.View.OnClickListener) viewModelClickListenerGet));
            this.tvAddMedia.setOnClickListener(((android.view.View.OnClickListener) viewModelClickListenerGet));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.clickListener
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
