/*
 * Places the podcast container fragment's subcomponent factory into the class-keyed injector map.
 * Injecting that fragment finds the factory by class, builds a fresh subcomponent, and injects the
 * fragment's members from it.
 */
package com.eltezo.businessweek.reader.di.builder;

import com.eltezo.businessweek.reader.ui.podcast.PodcastContainerFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = PodcastFragmentProvider_ProvideChannelContainerFactory.PodcastContainerFragmentSubcomponent.class
)
public abstract class PodcastFragmentProvider_ProvideChannelContainerFactory {
  /**
   * Never instantiated; Dagger reads the abstract declarations only.
   */
  private PodcastFragmentProvider_ProvideChannelContainerFactory() {}

  @Binds
  @IntoMap
  @ClassKey(PodcastContainerFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      PodcastContainerFragmentSubcomponent.Factory builder);

  /**
   * Installs no modules, so the fragment gets only bindings inherited from parent components.
   */
  @Subcomponent
  public interface PodcastContainerFragmentSubcomponent extends AndroidInjector<PodcastContainerFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PodcastContainerFragment> {}
  }
}
