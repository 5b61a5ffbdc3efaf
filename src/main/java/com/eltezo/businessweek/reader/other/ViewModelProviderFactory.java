/*
 * ViewModelProvider hands create() the requested class, and the factory tests it against its four
 * view model types in a fixed order, building the first match around the shared DataManager. The
 * DataManager arrives by injection, and the singleton scope means every view model built here gets
 * that one instance.
 */
package com.eltezo.businessweek.reader.other;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.eltezo.businessweek.reader.data.DataManager;
import com.eltezo.businessweek.reader.ui.MainViewModel;
import com.eltezo.businessweek.reader.ui.landing.LandingViewModel;
import com.eltezo.businessweek.reader.ui.web.PlayBarViewModel;
import com.eltezo.businessweek.reader.ui.web.WebViewModel;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Builds the app's view models, each around the one DataManager. Any other class throws
 * IllegalArgumentException.
 */
@Singleton
public class ViewModelProviderFactory extends ViewModelProvider.NewInstanceFactory {

    private final DataManager dataManager;

    @Inject
    public ViewModelProviderFactory(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // isAssignableFrom matches when modelClass is MainViewModel or any supertype of it. A
        // request for a base type such as ViewModel itself therefore gets a MainViewModel, because
        // that branch is tested first. Reordering the branches changes which class such requests
        // receive.
        if (modelClass.isAssignableFrom(MainViewModel.class)) {
            return (T) new MainViewModel(dataManager);
        } else if (modelClass.isAssignableFrom(WebViewModel.class)) {
            return (T) new WebViewModel(dataManager);
        } else if (modelClass.isAssignableFrom(LandingViewModel.class)) {
            return (T) new LandingViewModel(dataManager);
        } else if (modelClass.isAssignableFrom(PlayBarViewModel.class)) {
            return (T) new PlayBarViewModel(dataManager);
        }
        throw new IllegalArgumentException("Unknown ViewModel class: " + modelClass.getName());
    }
}
