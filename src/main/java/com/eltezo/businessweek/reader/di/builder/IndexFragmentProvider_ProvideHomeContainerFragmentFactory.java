/*
 * Places the index container fragment's subcomponent factory into the class-keyed injector map.
 * Injecting that fragment finds the factory by class, builds a fresh subcomponent, and injects the
 * fragment's members from it.
 */
package com.eltezo.businessweek.reader.di.builder;

import com.eltezo.businessweek.reader.ui.index.IndexContainerFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = IndexFragmentProvider_ProvideHomeContainerFragmentFactory.IndexContainerFragmentSubcomponent.class
)
public abstract class IndexFragmentProvider_ProvideHomeContainerFragmentFactory {
  /**
   * Never instantiated; Dagger reads the abstract declarations only.
   */
  private IndexFragmentProvider_ProvideHomeContainerFragmentFactory() {}

  @Binds
  @IntoMap
  @ClassKey(IndexContainerFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      IndexContainerFragmentSubcomponent.Factory builder);

  /**
   * Installs no modules, so the fragment gets only bindings inherited from parent components.
   */
  @Subcomponent
  public interface IndexContainerFragmentSubcomponent extends AndroidInjector<IndexContainerFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<IndexContainerFragment> {}
  }
}
