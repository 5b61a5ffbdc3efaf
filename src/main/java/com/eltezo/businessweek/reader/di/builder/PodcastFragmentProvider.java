/*
 * Contributes a members injector for the podcast container fragment, with no extra modules in its
 * subcomponent.
 */
package com.eltezo.businessweek.reader.di.builder;

import com.eltezo.businessweek.reader.ui.podcast.PodcastContainerFragment;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

@Module
public abstract class PodcastFragmentProvider {
    @ContributesAndroidInjector
    abstract PodcastContainerFragment provideChannelContainerFactory();
}
