/*
 * Registers MainActivity with dagger-android. The map entry keyed by MainActivity's class points
 * to this subcomponent's factory, so injecting a MainActivity builds a subcomponent scoped to that
 * one activity. The subcomponent adds MainModule's bindings on top of the app graph.
 */
package com.solvetor.merchant.di;

import com.solvetor.merchant.MainActivity;
import com.solvetor.merchant.MainModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = UIBuilder_ContributeMainActivity.MainActivitySubcomponent.class)
public abstract class UIBuilder_ContributeMainActivity {
  private UIBuilder_ContributeMainActivity() {}

  @Binds
  @IntoMap
  @ClassKey(MainActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      MainActivitySubcomponent.Factory builder);

  @Subcomponent(modules = MainModule.class)
  @ActivityScope
  public interface MainActivitySubcomponent extends AndroidInjector<MainActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MainActivity> {}
  }
}
