/*
 * Connects PodcastAlbumViewModel's LiveData fields to the podcast album views and routes three
 * view clicks back to the model. Each of the nine observed LiveData owns one bit of mDirtyFlags
 * (bits 0–8); bit 9 marks a new view model and bit 10 a full refresh. onFieldChange sets a
 * LiveData's bit when it changes, setViewModel sets bit 9 and invalidateAll sets bit 10, and each
 * then leads to a rebind. executeBindings takes and clears the flags under the lock. It re-reads
 * and re-registers every LiveData whose own bit, bit 9 or bit 10 is set, then updates only the
 * views whose masks match. Click listeners are attached once, on a full-refresh pass, and fetch
 * mViewModel only when a click happens.
 */
package com.eltezo.businessweek.reader.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.eltezo.businessweek.reader.R;

/**
 * Implementing the Listener interface lets each OnClickListener instance call back into
 * _internalCallbackOnClick with its fixed source id.
 */
public class FragmentPodcastAlbumBindingImpl extends FragmentPodcastAlbumBinding implements com.eltezo.businessweek.reader.generated.callback.OnClickListener.Listener {

    /**
     * Null, so mapBindings does no include-layout mapping. The two included layouts at slots 13
     * and 14 are instead wrapped in their own binding classes inside the constructor.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 13–26 of the bindings array for views located by id. Slots 0–12 are
     * views located by binding tag, which the constructor later resets.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView1;
    /**
     * Shows the network error description text (slot 10); it has no public field, so only
     * executeBindings touches it.
     */
    @NonNull
    private final android.widget.TextView mboundView10;
    /**
     * Progress indicator in slot 10's neighbour slot 11, whose visibility follows isLoading.
     */
    @NonNull
    private final android.widget.ProgressBar mboundView11;
    /**
     * Container in slot 12 whose visibility follows isMaskPodcastPlayAllTutorial.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView12;
    /**
     * Plain view in slot 7 whose visibility follows isShowNetworkErrorMask, the same flag that
     * drives loadingLayout.
     */
    @NonNull
    private final android.view.View mboundView7;
    /**
     * Source id 2, attached to textExpandContent; mCallback1 (id 1) goes on textTitle and
     * mCallback3 (id 3) on imagePlayAll.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    /**
     * Starts with every bit set, and the constructor's invalidateAll then overwrites it with
     * 0x400. Every later read and write happens inside synchronized(this), because change
     * notifications and setters can arrive while a pass is running.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;

        // Example: R.id.scroll is stored as 15, so mapBindings puts the scroll view in
        // bindings[15], which the constructor casts to NestedScrollView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_appbar, 13);
        sViewsWithIds.put(R.id.layout_tutorial_play_all, 14);
        sViewsWithIds.put(R.id.scroll, 15);
        sViewsWithIds.put(R.id.image_podcast_main, 16);
        sViewsWithIds.put(R.id.image_headset, 17);
        sViewsWithIds.put(R.id.line1, 18);
        sViewsWithIds.put(R.id.text_intro, 19);
        sViewsWithIds.put(R.id.layout_description, 20);
        sViewsWithIds.put(R.id.text_description, 21);
        sViewsWithIds.put(R.id.line2, 22);
        sViewsWithIds.put(R.id.image_indicator, 23);
        sViewsWithIds.put(R.id.line3, 24);
        sViewsWithIds.put(R.id.recycler, 25);
        sViewsWithIds.put(R.id.error_image, 26);
    }

    /**
     * mapBindings walks the view tree under root and fills a 27-slot array, covering indices 0–26
     * from both the tag lookup and sViewsWithIds.
     */
    public FragmentPodcastAlbumBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private FragmentPodcastAlbumBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 9 reserves one observer slot for each LiveData (ids 0–8 in onFieldChange);
        // bindings[0] is the SwipeRefreshLayout root.
        super(bindingComponent, root, 9
            , (androidx.appcompat.widget.AppCompatImageView) bindings[26]
            , (android.widget.TextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[23]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[6]
            , (android.widget.ImageView) bindings[16]
            , (bindings[13] != null) ? com.eltezo.businessweek.reader.databinding.ToolbarGeneralBinding.bind((android.view.View) bindings[13]) : null
            , (android.widget.LinearLayout) bindings[20]
            , (bindings[14] != null) ? com.eltezo.businessweek.reader.databinding.LayoutTutorialPodcastPlayAllBinding.bind((android.view.View) bindings[14]) : null
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[22]
            , (android.view.View) bindings[24]
            , (android.widget.RelativeLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[25]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            , (androidx.core.widget.NestedScrollView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        // Each of slots 0–12 was found by its binding tag; resetting the tags to null here removes
        // those markers from the views once mapping is done.
        this.errorTitle.setTag(null);
        this.imagePlayAll.setTag(null);
        this.loadingLayout.setTag(null);
        this.mboundView1 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.ProgressBar) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.LinearLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView7 = (android.view.View) bindings[7];
        this.mboundView7.setTag(null);
        this.refresh.setTag(null);
        this.textEpisodes.setTag(null);
        this.textExpandContent.setTag(null);
        this.textTitle.setTag(null);
        this.textTotalDuration.setTag(null);
        // Associates this binding with the root view so a later lookup on that root finds this
        // instance.
        setRootTag(root);
        // listeners
        mCallback2 = new com.eltezo.businessweek.reader.generated.callback.OnClickListener(this, 2);
        mCallback1 = new com.eltezo.businessweek.reader.generated.callback.OnClickListener(this, 1);
        mCallback3 = new com.eltezo.businessweek.reader.generated.callback.OnClickListener(this, 3);
        // Has to run after the callbacks exist, because the full-refresh pass it schedules
        // attaches mCallback1–3 to their views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x400L;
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
            setViewModel((com.eltezo.businessweek.reader.newarch.presentation.podcastalbum.PodcastAlbumViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 9 (0x200), which is part of every LiveData mask. The next pass therefore re-reads
     * all nine getters from the new model and moves each observer slot onto its LiveData.
     */
    public void setViewModel(@Nullable com.eltezo.businessweek.reader.newarch.presentation.podcastalbum.PodcastAlbumViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        // Notifies observers of this binding that variable 7 changed, before the rebind is
        // requested.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelNetworkErrorMessageTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelAlbumEpisodes((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelIsLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelIsShowNetworkErrorMask((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelAlbumTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelNetworkErrorMessageDescription((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelIsShowPlayAllButton((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeViewModelIsMaskPodcastPlayAllTutorial((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeViewModelAlbumTotalDuration((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 is the whole-object change a LiveData reports, and any other fieldId is ignored.
     * Example: a new albumTitle value arrives as slot 4 with fieldId 0, sets 0x10, and the next
     * pass matches only mask 0x610, so only textTitle is updated.
     */
    private boolean onChangeViewModelNetworkErrorMessageTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelNetworkErrorMessageTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAlbumEpisodes(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelAlbumEpisodes, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 feeds only the visibility of mboundView11.
     */
    private boolean onChangeViewModelIsLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 drives two views at once: loadingLayout and mboundView7.
     */
    private boolean onChangeViewModelIsShowNetworkErrorMask(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsShowNetworkErrorMask, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAlbumTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelAlbumTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNetworkErrorMessageDescription(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelNetworkErrorMessageDescription, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsShowPlayAllButton(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsShowPlayAllButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 drives the visibility of mboundView12.
     */
    private boolean onChangeViewModelIsMaskPodcastPlayAllTutorial(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsMaskPodcastPlayAllTutorial, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAlbumTotalDuration(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelAlbumTotalDuration, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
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
        java.lang.String viewModelAlbumEpisodesGetValue = null;
        java.lang.Boolean viewModelIsLoadingGetValue = null;
        java.lang.String viewModelAlbumTotalDurationGetValue = null;
        java.lang.String viewModelAlbumTitleGetValue = null;
        java.lang.Boolean viewModelIsShowPlayAllButtonGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsShowPlayAllButton = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelNetworkErrorMessageDescription = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsShowNetworkErrorMask = null;
        // Read once into a local so every getter in this pass uses the same model even if
        // setViewModel runs concurrently.
        com.eltezo.businessweek.reader.newarch.presentation.podcastalbum.PodcastAlbumViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelAlbumEpisodes = null;
        java.lang.String viewModelNetworkErrorMessageDescriptionGetValue1 = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelAlbumTotalDuration = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsMaskPodcastPlayAllTutorial = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsLoading = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelNetworkErrorMessageTitle = null;
        java.lang.String viewModelNetworkErrorMessageTitleGetValue1 = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelAlbumTitle = null;
        java.lang.Boolean viewModelIsShowNetworkErrorMaskGetValue = null;
        java.lang.Boolean viewModelIsMaskPodcastPlayAllTutorialGetValue = null;

        // 0x7ff covers bits 0–10, so the read phase is skipped only when no flag at all is set.
        if ((dirtyFlags & 0x7ffL) != 0) {


            // 0x601 is bit 0 plus bits 9 and 10: the title LiveData is re-read when it changed,
            // when the model changed or on a full refresh.
            if ((dirtyFlags & 0x601L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.networkErrorMessageTitle
                        viewModelNetworkErrorMessageTitle = viewModel.getNetworkErrorMessageTitle();
                    }
                    // Moves observer slot 0 onto this LiveData, which is null when there is no
                    // view model or the getter returns null.
                    updateLiveDataRegistration(0, viewModelNetworkErrorMessageTitle);


                    // With no LiveData the value stays null, and the text is set to null below.
                    if (viewModelNetworkErrorMessageTitle != null) {
                        // read viewModel.networkErrorMessageTitle.getValue()
                        viewModelNetworkErrorMessageTitleGetValue1 = viewModelNetworkErrorMessageTitle.getValue();
                    }
            }
            // 0x602 = bit 1 | 0x600, for the episodes text.
            if ((dirtyFlags & 0x602L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.albumEpisodes
                        viewModelAlbumEpisodes = viewModel.getAlbumEpisodes();
                    }
                    updateLiveDataRegistration(1, viewModelAlbumEpisodes);


                    if (viewModelAlbumEpisodes != null) {
                        // read viewModel.albumEpisodes.getValue()
                        viewModelAlbumEpisodesGetValue = viewModelAlbumEpisodes.getValue();
                    }
            }
            // 0x604 = bit 2 | 0x600; the Boolean read here controls mboundView11's visibility.
            if ((dirtyFlags & 0x604L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isLoading
                        viewModelIsLoading = viewModel.isLoading();
                    }
                    updateLiveDataRegistration(2, viewModelIsLoading);


                    if (viewModelIsLoading != null) {
                        // read viewModel.isLoading.getValue()
                        viewModelIsLoadingGetValue = viewModelIsLoading.getValue();
                    }
            }
            // 0x608 = bit 3 | 0x600; one value read here later drives two views.
            if ((dirtyFlags & 0x608L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isShowNetworkErrorMask
                        viewModelIsShowNetworkErrorMask = viewModel.isShowNetworkErrorMask();
                    }
                    updateLiveDataRegistration(3, viewModelIsShowNetworkErrorMask);


                    if (viewModelIsShowNetworkErrorMask != null) {
                        // read viewModel.isShowNetworkErrorMask.getValue()
                        viewModelIsShowNetworkErrorMaskGetValue = viewModelIsShowNetworkErrorMask.getValue();
                    }
            }
            // 0x610 = bit 4 | 0x600, for the album title text.
            if ((dirtyFlags & 0x610L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.albumTitle
                        viewModelAlbumTitle = viewModel.getAlbumTitle();
                    }
                    updateLiveDataRegistration(4, viewModelAlbumTitle);


                    if (viewModelAlbumTitle != null) {
                        // read viewModel.albumTitle.getValue()
                        viewModelAlbumTitleGetValue = viewModelAlbumTitle.getValue();
                    }
            }
            // 0x620 = bit 5 | 0x600; the description ends up in mboundView10, not in a public
            // field.
            if ((dirtyFlags & 0x620L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.networkErrorMessageDescription
                        viewModelNetworkErrorMessageDescription = viewModel.getNetworkErrorMessageDescription();
                    }
                    updateLiveDataRegistration(5, viewModelNetworkErrorMessageDescription);


                    if (viewModelNetworkErrorMessageDescription != null) {
                        // read viewModel.networkErrorMessageDescription.getValue()
                        viewModelNetworkErrorMessageDescriptionGetValue1 = viewModelNetworkErrorMessageDescription.getValue();
                    }
            }
            // 0x640 = bit 6 | 0x600, for the play-all button's visibility.
            if ((dirtyFlags & 0x640L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isShowPlayAllButton
                        viewModelIsShowPlayAllButton = viewModel.isShowPlayAllButton();
                    }
                    updateLiveDataRegistration(6, viewModelIsShowPlayAllButton);


                    if (viewModelIsShowPlayAllButton != null) {
                        // read viewModel.isShowPlayAllButton.getValue()
                        viewModelIsShowPlayAllButtonGetValue = viewModelIsShowPlayAllButton.getValue();
                    }
            }
            // 0x680 = bit 7 | 0x600, for the tutorial mask container.
            if ((dirtyFlags & 0x680L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isMaskPodcastPlayAllTutorial
                        viewModelIsMaskPodcastPlayAllTutorial = viewModel.isMaskPodcastPlayAllTutorial();
                    }
                    updateLiveDataRegistration(7, viewModelIsMaskPodcastPlayAllTutorial);


                    if (viewModelIsMaskPodcastPlayAllTutorial != null) {
                        // read viewModel.isMaskPodcastPlayAllTutorial.getValue()
                        viewModelIsMaskPodcastPlayAllTutorialGetValue = viewModelIsMaskPodcastPlayAllTutorial.getValue();
                    }
            }
            // 0x700 = bit 8 | 0x600, the highest LiveData bit, for the total duration text.
            if ((dirtyFlags & 0x700L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.albumTotalDuration
                        viewModelAlbumTotalDuration = viewModel.getAlbumTotalDuration();
                    }
                    updateLiveDataRegistration(8, viewModelAlbumTotalDuration);


                    if (viewModelAlbumTotalDuration != null) {
                        // read viewModel.albumTotalDuration.getValue()
                        viewModelAlbumTotalDurationGetValue = viewModelAlbumTotalDuration.getValue();
                    }
            }
        }
        // Apply phase: each view update reuses its read-phase mask, so a view is touched only when
        // its source could have changed.
        if ((dirtyFlags & 0x601L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.errorTitle, viewModelNetworkErrorMessageTitleGetValue1);
        }
        // Runs only when bit 10 is set, so listeners are attached once. A new view model needs no
        // reattachment because the click handler reads mViewModel at click time.
        if ((dirtyFlags & 0x400L) != 0) {

            this.imagePlayAll.setOnClickListener(mCallback3);
            this.textExpandContent.setOnClickListener(mCallback2);
            this.textTitle.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x640L) != 0) {

            // safeUnbox turns a null Boolean into false, so a missing model or an unset LiveData
            // passes false here.
            com.eltezo.businessweek.reader.utils.BindingUtil.setViewVisibility(this.imagePlayAll, ViewDataBinding.safeUnbox(viewModelIsShowPlayAllButtonGetValue));
        }
        if ((dirtyFlags & 0x608L) != 0) {

            // loadingLayout and mboundView7 share the same unboxed isShowNetworkErrorMask value,
            // so they always receive the same argument.
            com.eltezo.businessweek.reader.utils.BindingUtil.setViewVisibility(this.loadingLayout, ViewDataBinding.safeUnbox(viewModelIsShowNetworkErrorMaskGetValue));
            com.eltezo.businessweek.reader.utils.BindingUtil.setViewVisibility(this.mboundView7, ViewDataBinding.safeUnbox(viewModelIsShowNetworkErrorMaskGetValue));
        }
        if ((dirtyFlags & 0x620L) != 0) {

            // Writes the error description into mboundView10; null text is passed through when no
            // value is available.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, viewModelNetworkErrorMessageDescriptionGetValue1);
        }
        if ((dirtyFlags & 0x604L) != 0) {

            // Driven by isLoading; null unboxes to false as above.
            com.eltezo.businessweek.reader.utils.BindingUtil.setViewVisibility(this.mboundView11, ViewDataBinding.safeUnbox(viewModelIsLoadingGetValue));
        }
        if ((dirtyFlags & 0x680L) != 0) {

            // Driven by isMaskPodcastPlayAllTutorial through mboundView12.
            com.eltezo.businessweek.reader.utils.BindingUtil.setViewVisibility(this.mboundView12, ViewDataBinding.safeUnbox(viewModelIsMaskPodcastPlayAllTutorialGetValue));
        }
        if ((dirtyFlags & 0x602L) != 0) {

            // Episodes text follows bit 1 or a model or full refresh.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textEpisodes, viewModelAlbumEpisodesGetValue);
        }
        if ((dirtyFlags & 0x610L) != 0) {

            // textTitle both shows the album title and carries click source 1.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textTitle, viewModelAlbumTitleGetValue);
        }
        if ((dirtyFlags & 0x700L) != 0) {

            // Total duration text follows bit 8 (mask 0x700).
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textTotalDuration, viewModelAlbumTotalDurationGetValue);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId comes from the OnClickListener that fired: 1 textTitle, 2 textExpandContent, 3
        // imagePlayAll. Any other id does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.eltezo.businessweek.reader.newarch.presentation.podcastalbum.PodcastAlbumViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // A click before any setViewModel, or after setting null, is dropped without
                // calling the model.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Clicking the title calls onClickExtendRead.
                    viewModel.onClickExtendRead();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.eltezo.businessweek.reader.newarch.presentation.podcastalbum.PodcastAlbumViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // The expand-content text calls the same onClickExtendRead as source 1, so
                    // both views lead to one model action.
                    viewModel.onClickExtendRead();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel
                com.eltezo.businessweek.reader.newarch.presentation.podcastalbum.PodcastAlbumViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // The play-all button calls playAllClick on the model read at click time.
                    viewModel.playAllClick();
                }
                break;
            }
        }
    }
    // dirty flag

    /* flag mapping
        flag 0 (0x1L): viewModel.networkErrorMessageTitle
        flag 1 (0x2L): viewModel.albumEpisodes
        flag 2 (0x4L): viewModel.isLoading
        flag 3 (0x8L): viewModel.isShowNetworkErrorMask
        flag 4 (0x10L): viewModel.albumTitle
        flag 5 (0x20L): viewModel.networkErrorMessageDescription
        flag 6 (0x40L): viewModel.isShowPlayAllButton
        flag 7 (0x80L): viewModel.isMaskPodcastPlayAllTutorial
        flag 8 (0x100L): viewModel.albumTotalDuration
        flag 9 (0x200L): viewModel
        flag 10 (0x400L): null
    flag mapping end*/
}
