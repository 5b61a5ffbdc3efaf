/*
 * Shared base for view models. It holds the DataManager, a CompositeDisposable for Rx
 * subscriptions, the scheduler provider singleton and a weakly held navigator. Loading, bottom-tab
 * and player-bar visibility are exposed as LiveData that the setters update with postValue.
 * Subclasses compose the Rx transformers offered here into their request chains. All subscriptions
 * added to the composite are disposed together when the view model is cleared.
 */
package com.eltezo.businessweek.reader.other.base;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.eltezo.businessweek.reader.connect.response.Response;
import com.eltezo.businessweek.reader.connect.response.ResponseTransformer;
import com.eltezo.businessweek.reader.connect.scheduler.BaseSchedulerProviderImp;
import com.eltezo.businessweek.reader.connect.scheduler.SchedulerProvider;
import com.eltezo.businessweek.reader.data.DataManager;
import com.eltezo.businessweek.reader.other.MyApplication;

import io.reactivex.ObservableTransformer;
import io.reactivex.disposables.CompositeDisposable;

import java.lang.ref.WeakReference;

public class BaseViewModel<N> extends ViewModel {

    private final MutableLiveData<Boolean> isLoading = new MutableLiveData<>();
    public MutableLiveData<Boolean> bottomTabShowHideStatus = new MutableLiveData<>();
    public MutableLiveData<Boolean> playerBarShowHideStatus = new MutableLiveData<>();
    private CompositeDisposable compositeDisposable;
    private BaseSchedulerProviderImp schedulerProvider;
    private DataManager dataManager;
    // Weak reference so the view model doesn't keep the navigator alive
    private WeakReference<N> navigator;


    public BaseViewModel(DataManager dataManager) {
        this.dataManager = dataManager;
        this.compositeDisposable = new CompositeDisposable();
        this.schedulerProvider = SchedulerProvider.getInstance();
    }

    /*
    Called when the view model is no longer used and will be destroyed.
     */
    @Override
    protected void onCleared() {
        // Disposing here cancels every request a subclass added, so none can call back into a view
        // model that is gone. Anything added to the composite afterwards is disposed at once.
        compositeDisposable.dispose();
        super.onCleared();
    }

    /**
     * Turns a stream of Response<T> into a stream of T through ResponseTransformer.handleResult.
     */
    protected <T> ObservableTransformer<Response<T>, T> getResponseTransformer() {
        return ResponseTransformer.handleResult();
    }

    protected <T> ObservableTransformer<T, T> getSchedulerProvider() {
        return schedulerProvider.applySchedulers();
    }

    protected CompositeDisposable getCompositeDisposable() {
        return this.compositeDisposable;
    }

    protected DataManager getDataManager() {
        return this.dataManager;
    }

    protected N getNavigator() {
        // Returns null once the navigator has been garbage-collected. setNavigator must have been
        // called first, or the reference field itself is still null.
        return navigator.get();
    }

    public void setNavigator(N navigator) {
        this.navigator = new WeakReference<>(navigator);
    }

    public MutableLiveData<Boolean> isLoading() {
        return this.isLoading;
    }

    public void setIsLoading(boolean isLoading) {
        // postValue works from any thread and delivers on the main thread later. If several posts
        // happen before delivery, observers see only the last one; the two visibility setters
        // below behave the same way.
        this.isLoading.postValue(isLoading);
    }

    public String getUUID(){
        return MyApplication.prefUtil.getUuid();
    }

    public void setBottomTabShowHideStatus(boolean isShowHide) {
        bottomTabShowHideStatus.postValue(isShowHide);
    }
    public void setPlayerBarShowHideStatus(boolean isShowHide) {
        playerBarShowHideStatus.postValue(isShowHide);
    }
}
