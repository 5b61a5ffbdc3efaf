/*
 * Places the operation fragment's subcomponent factory into the class-keyed injector map.
 * Injecting that fragment finds the factory by class, builds a fresh subcomponent, and injects its
 * members from it.
 */
package com.eltezo.businessweek.reader.di.builder;

import com.eltezo.businessweek.reader.ui.operation.OperationFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = OperationFragmentProvider_ProvideOperationFactory.OperationFragmentSubcomponent.class
)
public abstract class OperationFragmentProvider_ProvideOperationFactory {
  /**
   * Never instantiated; only the abstract declarations matter.
   */
  private OperationFragmentProvider_ProvideOperationFactory() {}

  @Binds
  @IntoMap
  @ClassKey(OperationFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      OperationFragmentSubcomponent.Factory builder);

  /**
   * Installs no modules, so the fragment gets only bindings inherited from parent components.
   */
  @Subcomponent
  public interface OperationFragmentSubcomponent extends AndroidInjector<OperationFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<OperationFragment> {}
  }
}
