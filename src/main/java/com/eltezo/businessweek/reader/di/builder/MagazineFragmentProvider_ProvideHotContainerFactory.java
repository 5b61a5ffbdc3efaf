/*
 * Places the magazine container fragment's subcomponent factory into the class-keyed injector map.
 * Injecting that fragment finds the factory by class, builds a fresh subcomponent, and injects the
 * fragment's members from it.
 */
package com.eltezo.businessweek.reader.di.builder;

import com.eltezo.businessweek.reader.ui.magazine.MagazineContainerFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = MagazineFragmentProvider_ProvideHotContainerFactory.MagazineContainerFragmentSubcomponent.class
)
public abstract class MagazineFragmentProvider_ProvideHotContainerFactory {
  /**
   * Never instantiated; Dagger reads the abstract declarations only.
   */
  private MagazineFragmentProvider_ProvideHotContainerFactory() {}

  @Binds
  @IntoMap
  @ClassKey(MagazineContainerFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      MagazineContainerFragmentSubcomponent.Factory builder);

  /**
   * Installs no modules, so the fragment gets only bindings inherited from parent components.
   */
  @Subcomponent
  public interface MagazineContainerFragmentSubcomponent extends AndroidInjector<MagazineContainerFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MagazineContainerFragment> {}
  }
}
