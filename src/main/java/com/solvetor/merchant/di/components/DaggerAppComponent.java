/*
 * Wires the application-wide object graph and hands activities their presenters. The Builder takes
 * the AppContext and constructs the component, whose initialize chains memoized providers from
 * logging interceptor and Gson converter through OkHttpClient and Retrofit to ApiService.
 * inject(AppContext) stores a DispatchingAndroidInjector in the application that maps MainActivity
 * and HomeActivity to subcomponent factories. Each activity injection then creates a subcomponent
 * that builds a presenter from the shared ApiService and a view and lifecycle provider derived
 * from that activity, and sets it on the activity.
 */
package com.solvetor.merchant.di.components;

import com.solvetor.merchant.AppContext;
import com.solvetor.merchant.AppContext_MembersInjector;
import com.solvetor.merchant.HomeActivity;
import com.solvetor.merchant.HomeActivity_MembersInjector;
import com.solvetor.merchant.HomeContract;
import com.solvetor.merchant.HomeModule;
import com.solvetor.merchant.HomeModule_ProvideLifecycleProviderFactory;
import com.solvetor.merchant.HomeModule_ProvidePresenterFactory;
import com.solvetor.merchant.HomeModule_ProvideViewFactory;
import com.solvetor.merchant.HomePresenter;
import com.solvetor.merchant.HomePresenter_Factory;
import com.solvetor.merchant.MainActivity;
import com.solvetor.merchant.MainActivity_MembersInjector;
import com.solvetor.merchant.MainContract;
import com.solvetor.merchant.MainModule;
import com.solvetor.merchant.MainModule_ProvideLifecycleProviderFactory;
import com.solvetor.merchant.MainModule_ProvidePresenterFactory;
import com.solvetor.merchant.MainModule_ProvideViewFactory;
import com.solvetor.merchant.MainPresenter;
import com.solvetor.merchant.MainPresenter_Factory;
import com.solvetor.merchant.api.ApiService;
import com.solvetor.merchant.di.ApiModule;
import com.solvetor.merchant.di.ApiModule_ProvideServiceFactory;
import com.solvetor.merchant.di.RetrofitModule;
import com.solvetor.merchant.di.RetrofitModule_ProviceHttpLoggingInterceptorFactory;
import com.solvetor.merchant.di.RetrofitModule_ProvideConverterFactoryFactory;
import com.solvetor.merchant.di.RetrofitModule_ProvideOkhttpClientFactory;
import com.solvetor.merchant.di.RetrofitModule_ProvideRetrofitFactory;
import com.solvetor.merchant.di.UIBuilder_ContributeHomeActivity;
import com.solvetor.merchant.di.UIBuilder_ContributeMainActivity;
import com.trello.rxlifecycle3.LifecycleProvider;
import com.trello.rxlifecycle3.android.ActivityEvent;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class DaggerAppComponent implements AppComponent {
  /**
   * Yields the factory for the MainActivity subcomponent; it is put into the injector map under
   * MainActivity.class, and without that entry injecting a MainActivity through the dispatching
   * injector would fail.
   */
  private Provider<UIBuilder_ContributeMainActivity.MainActivitySubcomponent.Factory> mainActivitySubcomponentFactoryProvider;

  private Provider<UIBuilder_ContributeHomeActivity.HomeActivitySubcomponent.Factory> homeActivitySubcomponentFactoryProvider;

  /**
   * The network providers below are each wrapped in DoubleCheck, so within one component every
   * get() returns the same instance, created lazily on first use and guarded against concurrent
   * callers.
   */
  private Provider<HttpLoggingInterceptor> proviceHttpLoggingInterceptorProvider;

  private Provider<OkHttpClient> provideOkhttpClientProvider;

  private Provider<GsonConverterFactory> provideConverterFactoryProvider;

  private Provider<Retrofit> provideRetrofitProvider;

  /**
   * Read by both activity subcomponents through the outer instance when they build presenters, so
   * both presenters share one ApiService.
   */
  private Provider<ApiService> provideServiceProvider;

  private DaggerAppComponent(RetrofitModule retrofitModuleParam, ApiModule apiModuleParam,
      AppContext applicationParam) {

    initialize(retrofitModuleParam, apiModuleParam, applicationParam);

  }

  public static AppComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Built fresh on each call; the size hint 2 matches the two activity classes put in. The raw
   * Provider casts are needed because the fields are typed to the specific subcomponent factories
   * rather than AndroidInjector.Factory<?>.
   */
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> 
      getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
    return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(2)
        .put(MainActivity.class, (Provider) mainActivitySubcomponentFactoryProvider)
        .put(HomeActivity.class, (Provider) homeActivitySubcomponentFactoryProvider)
        .build();
  }

  private DispatchingAndroidInjector<Object> getDispatchingAndroidInjectorOfObject() {
    // The second, empty map is the one keyed by class name, so lookup relies on the Class-keyed
    // map alone and an object of any other class cannot be injected through this injector.
    return DispatchingAndroidInjector_Factory.newInstance(
        getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.emptyMap());
  }

  /**
   * Order matters: each create call captures the current value of the provider fields it is given,
   * so a provider must be assigned before any line that passes it on; placing the Retrofit line
   * above the OkHttpClient line would capture null and fail on the first get().
   */
  @SuppressWarnings("unchecked")
  private void initialize(final RetrofitModule retrofitModuleParam,
      final ApiModule apiModuleParam, final AppContext applicationParam) {
    // Both subcomponent factory providers return a new, stateless factory on every get(); nothing
    // needs sharing because each create builds an independent subcomponent.
    this.mainActivitySubcomponentFactoryProvider = new Provider<UIBuilder_ContributeMainActivity.MainActivitySubcomponent.Factory>() {
      @Override
      public UIBuilder_ContributeMainActivity.MainActivitySubcomponent.Factory get() {
        return new MainActivitySubcomponentFactory();
      }
    };
    this.homeActivitySubcomponentFactoryProvider = new Provider<UIBuilder_ContributeHomeActivity.HomeActivitySubcomponent.Factory>() {
      @Override
      public UIBuilder_ContributeHomeActivity.HomeActivitySubcomponent.Factory get() {
        return new HomeActivitySubcomponentFactory();
      }
    };
    // The interceptor and converter factory take no inputs and depend only on the module; the
    // client depends on the interceptor provider, and Retrofit on the client and converter
    // providers.
    this.proviceHttpLoggingInterceptorProvider = DoubleCheck.provider(RetrofitModule_ProviceHttpLoggingInterceptorFactory.create(retrofitModuleParam));
    this.provideOkhttpClientProvider = DoubleCheck.provider(RetrofitModule_ProvideOkhttpClientFactory.create(retrofitModuleParam, proviceHttpLoggingInterceptorProvider));
    this.provideConverterFactoryProvider = DoubleCheck.provider(RetrofitModule_ProvideConverterFactoryFactory.create(retrofitModuleParam));
    this.provideRetrofitProvider = DoubleCheck.provider(RetrofitModule_ProvideRetrofitFactory.create(retrofitModuleParam, provideOkhttpClientProvider, provideConverterFactoryProvider));
    // Last in the chain: the first get() here resolves Retrofit, which in turn resolves the
    // client, interceptor and converter if they are not yet built.
    this.provideServiceProvider = DoubleCheck.provider(ApiModule_ProvideServiceFactory.create(apiModuleParam, provideRetrofitProvider));
  }

  @Override
  public void inject(AppContext app) {
    injectAppContext(app);
  }

  /**
   * A new DispatchingAndroidInjector is built on each injection of the application, but its maps
   * hold providers of factories, so no subcomponent exists until an activity is injected.
   */
  private AppContext injectAppContext(AppContext instance) {
    AppContext_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
    return instance;
  }

  /**
   * Each create call checks the activity for null and builds a new subcomponent with a new
   * MainModule, so each call yields its own graph and presenter.
   */
  private final class MainActivitySubcomponentFactory implements UIBuilder_ContributeMainActivity.MainActivitySubcomponent.Factory {
    @Override
    public UIBuilder_ContributeMainActivity.MainActivitySubcomponent create(MainActivity activity) {
      Preconditions.checkNotNull(activity);
      return new MainActivitySubcomponentImpl(new MainModule(), activity);
    }
  }

  private final class HomeActivitySubcomponentFactory implements UIBuilder_ContributeHomeActivity.HomeActivitySubcomponent.Factory {
    @Override
    public UIBuilder_ContributeHomeActivity.HomeActivitySubcomponent create(HomeActivity activity) {
      Preconditions.checkNotNull(activity);
      return new HomeActivitySubcomponentImpl(new HomeModule(), activity);
    }
  }

  private final class MainActivitySubcomponentImpl implements UIBuilder_ContributeMainActivity.MainActivitySubcomponent {
    private Provider<MainActivity> activityProvider;

    private Provider<MainContract.View> provideViewProvider;

    private Provider<LifecycleProvider<ActivityEvent>> provideLifecycleProvider;

    private Provider<MainPresenter> mainPresenterProvider;

    private Provider<MainContract.Presenter> providePresenterProvider;

    private MainActivitySubcomponentImpl(MainModule mainModuleParam, MainActivity activityParam) {

      initialize(mainModuleParam, activityParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final MainModule mainModuleParam, final MainActivity activityParam) {
      // activityProvider always returns the activity given to create, so the view and lifecycle
      // factories always receive that same activity.
      this.activityProvider = InstanceFactory.create(activityParam);
      this.provideViewProvider = MainModule_ProvideViewFactory.create(mainModuleParam, activityProvider);
      this.provideLifecycleProvider = MainModule_ProvideLifecycleProviderFactory.create(mainModuleParam, activityProvider);
      // The presenter reaches the activity through the DoubleCheck on the next line, so repeated
      // injections on this subcomponent receive the same presenter object, created on first use
      // from the shared ApiService, the view and the lifecycle provider.
      this.mainPresenterProvider = MainPresenter_Factory.create(provideServiceProvider, provideViewProvider, provideLifecycleProvider);
      this.providePresenterProvider = DoubleCheck.provider(MainModule_ProvidePresenterFactory.create(mainModuleParam, mainPresenterProvider));
    }

    @Override
    public void inject(MainActivity activity) {
      injectMainActivity(activity);
    }

    private MainActivity injectMainActivity(MainActivity instance) {
      MainActivity_MembersInjector.injectPresenter(instance, providePresenterProvider.get());
      return instance;
    }
  }

  /**
   * Mirrors MainActivitySubcomponentImpl for HomeActivity: the same provider chain, with
   * HomeModule and HomePresenter, and the same shared ApiService from the outer component.
   */
  private final class HomeActivitySubcomponentImpl implements UIBuilder_ContributeHomeActivity.HomeActivitySubcomponent {
    private Provider<HomeActivity> activityProvider;

    private Provider<HomeContract.View> provideViewProvider;

    private Provider<LifecycleProvider<ActivityEvent>> provideLifecycleProvider;

    private Provider<HomePresenter> homePresenterProvider;

    private Provider<HomeContract.Presenter> providePresenterProvider;

    private HomeActivitySubcomponentImpl(HomeModule homeModuleParam, HomeActivity activityParam) {

      initialize(homeModuleParam, activityParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final HomeModule homeModuleParam, final HomeActivity activityParam) {
      this.activityProvider = InstanceFactory.create(activityParam);
      this.provideViewProvider = HomeModule_ProvideViewFactory.create(homeModuleParam, activityProvider);
      this.provideLifecycleProvider = HomeModule_ProvideLifecycleProviderFactory.create(homeModuleParam, activityProvider);
      this.homePresenterProvider = HomePresenter_Factory.create(provideServiceProvider, provideViewProvider, provideLifecycleProvider);
      this.providePresenterProvider = DoubleCheck.provider(HomeModule_ProvidePresenterFactory.create(homeModuleParam, homePresenterProvider));
    }

    @Override
    public void inject(HomeActivity activity) {
      injectHomeActivity(activity);
    }

    private HomeActivity injectHomeActivity(HomeActivity instance) {
      HomeActivity_MembersInjector.injectPresenter(instance, providePresenterProvider.get());
      return instance;
    }
  }

  /**
   * Collects only the AppContext; the network modules cannot be supplied here and are created new
   * in build.
   */
  private static final class Builder implements AppComponent.Builder {
    private AppContext application;

    @Override
    public Builder application(AppContext context) {
      // Rejects a null context when it is set, with a NullPointerException.
      this.application = Preconditions.checkNotNull(context);
      return this;
    }

    @Override
    public AppComponent build() {
      // Fails with an IllegalStateException naming AppContext if application was never called.
      Preconditions.checkBuilderRequirement(application, AppContext.class);
      return new DaggerAppComponent(new RetrofitModule(), new ApiModule(), application);
    }
  }
}
