/*
 * Places the select container fragment's subcomponent factory into the class-keyed injector map.
 * Injecting that fragment finds the factory by class, builds a fresh subcomponent, and injects the
 * fragment's members from it.
 */
package com.eltezo.businessweek.reader.di.builder;

import com.eltezo.businessweek.reader.ui.select.SelectContainerFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = SelectFragmentProvider_ProvideHotContainerFactory.SelectContainerFragmentSubcomponent.class
)
public abstract class SelectFragmentProvider_ProvideHotContainerFactory {
  /**
   * Never instantiated; Dagger reads the abstract declarations only.
   */
  private SelectFragmentProvider_ProvideHotContainerFactory() {}

  @Binds
  @IntoMap
  @ClassKey(SelectContainerFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SelectContainerFragmentSubcomponent.Factory builder);

  /**
   * Installs no modules, so the fragment gets only bindings inherited from parent components.
   */
  @Subcomponent
  public interface SelectContainerFragmentSubcomponent extends AndroidInjector<SelectContainerFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SelectContainerFragment> {}
  }
}
