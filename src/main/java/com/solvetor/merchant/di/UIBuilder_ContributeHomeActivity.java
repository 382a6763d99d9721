/*
 * Registers HomeActivity with dagger-android. The map entry keyed by HomeActivity's class points
 * to this subcomponent's factory, so injecting a HomeActivity builds a subcomponent scoped to that
 * one activity. The subcomponent adds HomeModule's bindings on top of the app graph.
 */
package com.solvetor.merchant.di;

import com.solvetor.merchant.HomeActivity;
import com.solvetor.merchant.HomeModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = UIBuilder_ContributeHomeActivity.HomeActivitySubcomponent.class)
public abstract class UIBuilder_ContributeHomeActivity {
  private UIBuilder_ContributeHomeActivity() {}

  @Binds
  @IntoMap
  @ClassKey(HomeActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      HomeActivitySubcomponent.Factory builder);

  @Subcomponent(modules = HomeModule.class)
  @ActivityScope
  public interface HomeActivitySubcomponent extends AndroidInjector<HomeActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<HomeActivity> {}
  }
}
