/*
 * Declares which activities can receive Android members injection and which fragment modules each
 * activity's injector installs. Each annotated method becomes its own module holding a
 * subcomponent and its factory.
 */
package com.eltezo.businessweek.reader.di.builder;

import com.eltezo.businessweek.reader.ui.MainActivity;
import com.eltezo.businessweek.reader.ui.web.WebActivity;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

@Module
public abstract class ActivityBuilder {

    /**
     * The main activity's subcomponent installs all seven fragment providers, so each of those
     * fragments gets its factory inside this activity's subcomponent.
     */
    @ContributesAndroidInjector(modules = {
            IndexFragmentProvider.class,
            PodcastFragmentProvider.class,
            MagazineFragmentProvider.class,
            SelectFragmentProvider.class,
            MyFragmentProvider.class,
            WebFragmentProvider.class,
            OperationFragmentProvider.class})
    abstract MainActivity bindMainActivity();

    /**
     * The web activity's subcomponent installs just the web fragment provider, so the web
     * fragment's factory also lives under this activity.
     */
    @ContributesAndroidInjector(modules = WebFragmentProvider.class)
    abstract WebActivity bindWebActivity();
}
