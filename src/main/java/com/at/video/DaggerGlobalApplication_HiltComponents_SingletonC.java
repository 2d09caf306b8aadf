/*
 * Builds the dependency-injection component tree for the app and hands out view models to its
 * screens. A root component holds the application context module; nested builders create
 * activity-retained, activity, fragment, view, view-with-fragment, view-model and service
 * components from it. Each child keeps references to its ancestors so it can reach their bindings,
 * for example to read the Application through the root's module. An activity or fragment gets a
 * view-model factory from its activity component, which joins a set of view-model key names with a
 * builder for a fresh view-model component; that component maps each name to a provider that
 * constructs the matching view model. The activity-retained component holds one lifecycle object
 * that it returns on every request.
 */
package com.at.video;

import android.app.Activity;
import android.app.Service;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.at.video.atlas.ui.atlas.AtlasActivity;
import com.at.video.atlas.ui.detail.DetailActivity;
import com.at.video.atlas.ui.more.AtlasMoreActivity;
import com.at.video.atlas.ui.search.SearchActivity;
import com.at.video.atlas.ui.search.history.SearchHistoryFragment;
import com.at.video.atlas.ui.search.history.SearchHistoryViewModel;
import com.at.video.atlas.ui.search.mapping.SearchMappingFragment;
import com.at.video.atlas.ui.search.result.SearchResultFragment;
import com.at.video.atlas.ui.search.result.SearchResultViewModel;
import com.at.video.game.ui.game.GameFragment;
import com.at.video.game.ui.game.GameViewModel;
import com.at.video.game.ui.game.GameViewModel_HiltModules_KeyModule_ProvideFactory;
import com.at.video.home.ui.home.HomeFragment;
import com.at.video.home.ui.home.HomeViewModel;
import com.at.video.home.ui.home.HomeViewModel_HiltModules_KeyModule_ProvideFactory;
import com.at.video.home.ui.home.album.AlbumFragment;
import com.at.video.home.ui.home.album.AlbumViewModel;
import com.at.video.home.ui.home.album.AlbumViewModel_HiltModules_KeyModule_ProvideFactory;
import com.at.video.home.ui.home.dynamic.DynamicFragment;
import com.at.video.home.ui.home.dynamic.DynamicViewModel;
import com.at.video.home.ui.home.dynamic.DynamicViewModel_HiltModules_KeyModule_ProvideFactory;
import com.at.video.home.ui.home.most.MostFragment;
import com.at.video.home.ui.home.most.MostViewModel;
import com.at.video.home.ui.home.most.MostViewModel_HiltModules_KeyModule_ProvideFactory;
import com.at.video.home.ui.home.recommend.RecommendFragment;
import com.at.video.home.ui.home.recommend.RecommendViewModel;
import com.at.video.home.ui.home.recommend.RecommendViewModel_HiltModules_KeyModule_ProvideFactory;
import com.at.video.home.ui.home.star.StarFragment;
import com.at.video.home.ui.home.star.StarViewModel;
import com.at.video.home.ui.home.star.StarViewModel_HiltModules_KeyModule_ProvideFactory;
import com.at.video.home.ui.more.MoreActivity;
import com.at.video.main.ui.launch.LaunchActivity;
import com.at.video.main.ui.launch.LaunchViewModel;
import com.at.video.main.ui.launch.LaunchViewModel_HiltModules_KeyModule_ProvideFactory;
import com.at.video.main.ui.main.MainActivity;
import com.at.video.main.ui.main.MainViewModel;
import com.at.video.main.ui.main.MainViewModel_HiltModules_KeyModule_ProvideFactory;
import com.at.video.main.ui.splash.SplashActivity;
import com.at.video.member.ui.buy.MineBuyActivity;
import com.at.video.member.ui.member.MemberFragment;
import com.at.video.member.ui.member.MemberFragmentNew;
import com.at.video.member.ui.recharge.RechargeActivity;
import com.at.video.mine.ui.collection.CollectActivity;
import com.at.video.mine.ui.collection.CollectViewModel;
import com.at.video.mine.ui.collection.CollectViewModel_HiltModules_KeyModule_ProvideFactory;
import com.at.video.mine.ui.collection.MoviesViewModel;
import com.at.video.mine.ui.collection.movies.MoviesFragment;
import com.at.video.mine.ui.collection.other.OtherFragment;
import com.at.video.mine.ui.email.raw.RawEmailActivity;
import com.at.video.mine.ui.email.replace.ReplaceEmailActivity;
import com.at.video.mine.ui.history.HistoryActivity;
import com.at.video.mine.ui.history.MoviesViewModel_HiltModules_KeyModule_ProvideFactory;
import com.at.video.mine.ui.login.LoginActivity;
import com.at.video.mine.ui.login.LoginViewModel;
import com.at.video.mine.ui.login.LoginViewModel_HiltModules_KeyModule_ProvideFactory;
import com.at.video.mine.ui.mine.MineFragment;
import com.at.video.mine.ui.mine.MineViewModel;
import com.at.video.mine.ui.mine.MineViewModel_HiltModules_KeyModule_ProvideFactory;
import com.at.video.mine.ui.password.back.BackPasswordActivity;
import com.at.video.mine.ui.password.back.BackPasswordViewModel;
import com.at.video.mine.ui.password.back.BackPasswordViewModel_HiltModules_KeyModule_ProvideFactory;
import com.at.video.mine.ui.phone.ModifyPhoneActivity;
import com.at.video.mine.ui.phone.ModifyPhoneViewModel;
import com.at.video.mine.ui.phone.ModifyPhoneViewModel_HiltModules_KeyModule_ProvideFactory;
import com.at.video.mine.ui.register.RegisterActivity;
import com.at.video.mine.ui.register.RegisterViewModel;
import com.at.video.mine.ui.register.RegisterViewModel_HiltModules_KeyModule_ProvideFactory;
import com.at.video.mine.ui.settings.SettingViewModel;
import com.at.video.mine.ui.settings.SettingViewModel_HiltModules_KeyModule_ProvideFactory;
import com.at.video.mine.ui.settings.SettingsActivity;
import com.at.video.mine.ui.userinfo.UserInfoActivity;
import com.at.video.mine.ui.userinfo.UserInfoViewModel;
import com.at.video.mine.ui.userinfo.UserInfoViewModel_HiltModules_KeyModule_ProvideFactory;
import com.at.video.novel.ui.classify.ClassifyViewModel;
import com.at.video.novel.ui.classify.ClassifyViewModel_HiltModules_KeyModule_ProvideFactory;
import com.at.video.novel.ui.detail.NovelDetailActivity;
import com.at.video.novel.ui.detail.NovelDetailViewModel;
import com.at.video.novel.ui.detail.NovelDetailViewModel_HiltModules_KeyModule_ProvideFactory;
import com.at.video.novel.ui.home.NovelActivity;
import com.at.video.novel.ui.home.NovelViewModel;
import com.at.video.novel.ui.home.NovelViewModel_HiltModules_KeyModule_ProvideFactory;
import com.at.video.novel.ui.menu.NovelMenuActivity;
import com.at.video.novel.ui.other.NovelOtherActivity;
import com.at.video.novel.ui.other.NovelOtherViewModel;
import com.at.video.novel.ui.other.NovelOtherViewModel_HiltModules_KeyModule_ProvideFactory;
import com.at.video.novel.ui.read.ReadActivity;
import com.at.video.novel.ui.read.ReadViewModel;
import com.at.video.novel.ui.read.ReadViewModel_HiltModules_KeyModule_ProvideFactory;
import com.at.video.novel.ui.search.history.SearchHistoryViewModel_HiltModules_KeyModule_ProvideFactory;
import com.at.video.novel.ui.search.result.SearchResultViewModel_HiltModules_KeyModule_ProvideFactory;
import com.at.video.player.ui.detail.DetailViewModel;
import com.at.video.player.ui.detail.DetailViewModel_HiltModules_KeyModule_ProvideFactory;
import com.at.video.player.ui.player.PlayerActivity;
import com.at.video.player.ui.player.PlayerViewModel;
import com.at.video.player.ui.player.PlayerViewModel_HiltModules_KeyModule_ProvideFactory;
import com.at.video.player.ui.work.WorkActivity;
import com.at.video.player.ui.work.television.TelevisionFragment;
import com.at.video.player.ui.work.television.TelevisionViewModel;
import com.at.video.player.ui.work.television.TelevisionViewModel_HiltModules_KeyModule_ProvideFactory;
import com.at.video.service.ui.service.ServiceActivity;
import com.at.video.service.ui.service.conversation.ConversationFragment;
import com.at.video.service.ui.service.conversation.ConversationViewModel;
import com.at.video.service.ui.service.conversation.ConversationViewModel_HiltModules_KeyModule_ProvideFactory;
import com.at.video.service.ui.service.order.OrderFragment;
import com.at.video.service.ui.service.order.OrderViewModel;
import com.at.video.service.ui.service.order.OrderViewModel_HiltModules_KeyModule_ProvideFactory;
import com.at.video.service.ui.service.order.add.WorkOrderAddActivity;
import com.at.video.service.ui.service.order.add.WorkOrderAddViewModel;
import com.at.video.service.ui.service.order.add.WorkOrderAddViewModel_HiltModules_KeyModule_ProvideFactory;
import com.at.video.service.ui.service.order.detail.WorkOrderDetailActivity;
import com.at.video.service.ui.service.order.detail.WorkOrderDetailViewModel;
import com.at.video.service.ui.service.order.detail.WorkOrderDetailViewModel_HiltModules_KeyModule_ProvideFactory;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import dagger.internal.SetBuilder;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

/**
 * Root of the component tree, created once through Builder and then shared: every nested builder
 * and component receives this instance and keeps it as singletonC. Its only state is the
 * application context module. Child components reach that module through the private field
 * directly, which Java allows because they are nested classes of this one.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerGlobalApplication_HiltComponents_SingletonC extends GlobalApplication_HiltComponents.SingletonC {
  // Set once by the constructor and never changed. Every view model and every view-model factory
  // gets its Application by passing this module to
  // ApplicationContextModule_ProvideApplicationFactory.provideApplication, so all of them share
  // the module given to Builder.
  private final ApplicationContextModule applicationContextModule;

  // Self reference under the same name the nested classes use, so code here and in the children
  // passes the root the same way, as in new ActivityRetainedCBuilder(singletonC).
  private final DaggerGlobalApplication_HiltComponents_SingletonC singletonC = this;

  // Private, so the only way to create a root is Builder.build, which has already checked that the
  // module is non-null.
  private DaggerGlobalApplication_HiltComponents_SingletonC(
      ApplicationContextModule applicationContextModuleParam) {
    this.applicationContextModule = applicationContextModuleParam;
  }

  // Entry point for creating the root. The caller must call applicationContextModule on the
  // returned builder before build, or build throws.
  public static Builder builder() {
    return new Builder();
  }

  // Has an empty body: this component declares no members to set on the application object, so the
  // call leaves it unchanged.
  @Override
  public void injectGlobalApplication(GlobalApplication arg0) {
  }

  // Returns a new builder on each call, and each build of that builder makes a separate
  // ActivityRetainedCImpl with its own lifecycle provider, so retained state is never shared
  // between two retained components.
  @Override
  public ActivityRetainedComponentBuilder retainedComponentBuilder() {
    return new ActivityRetainedCBuilder(singletonC);
  }

  // Returns a new service builder each time; the caller must supply the Service before calling
  // build.
  @Override
  public ServiceComponentBuilder serviceComponentBuilder() {
    return new ServiceCBuilder(singletonC);
  }

  // Collects the one required input of the root. It holds plain mutable state and is meant to be
  // used once, then discarded.
  public static final class Builder {
    /**
     * Stays null until applicationContextModule is called; build checks for that.
     */
    private ApplicationContextModule applicationContextModule;

    private Builder() {
    }

    /**
     * checkNotNull rejects a null module at this call, so the failure points at the caller rather
     * than surfacing later in build. Returns this so calls can be chained.
     */
    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    /**
     * Each call makes a new root around the same module object; calling build twice yields two
     * independent trees that share only that module.
     */
    public GlobalApplication_HiltComponents.SingletonC build() {
      // Throws when the module was never set, naming ApplicationContextModule as the missing
      // requirement.
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      return new DaggerGlobalApplication_HiltComponents_SingletonC(applicationContextModule);
    }
  }

  // Builder for the activity-retained component. It needs no argument beyond the root, so build
  // can be called straight after creation.
  private static final class ActivityRetainedCBuilder implements GlobalApplication_HiltComponents.ActivityRetainedC.Builder {
    private final DaggerGlobalApplication_HiltComponents_SingletonC singletonC;

    private ActivityRetainedCBuilder(DaggerGlobalApplication_HiltComponents_SingletonC singletonC) {
      this.singletonC = singletonC;
    }

    @Override
    public GlobalApplication_HiltComponents.ActivityRetainedC build() {
      // Each call creates a separate retained component; nothing is cached in the builder.
      return new ActivityRetainedCImpl(singletonC);
    }
  }

  // Builder for the service component; a Service must be given before build.
  private static final class ServiceCBuilder implements GlobalApplication_HiltComponents.ServiceC.Builder {
    private final DaggerGlobalApplication_HiltComponents_SingletonC singletonC;

    /**
     * Null until service is called; build checks it.
     */
    private Service service;

    private ServiceCBuilder(DaggerGlobalApplication_HiltComponents_SingletonC singletonC) {
      this.singletonC = singletonC;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      // Null is rejected here at once, before build runs.
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public GlobalApplication_HiltComponents.ServiceC build() {
      // Throws when service was never called, naming Service as the missing requirement.
      Preconditions.checkBuilderRequirement(service, Service.class);
      // The Service is passed on to the component constructor together with the root.
      return new ServiceCImpl(singletonC, service);
    }
  }

  // Builder for a component tied to a View inside a fragment. It carries all four ancestors so the
  // component it builds can reach the root, the retained, the activity and the fragment
  // components.
  private static final class ViewWithFragmentCBuilder implements GlobalApplication_HiltComponents.ViewWithFragmentC.Builder {
    private final DaggerGlobalApplication_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    /**
     * Null until view is called; build checks it.
     */
    private View view;

    private ViewWithFragmentCBuilder(DaggerGlobalApplication_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    @Override
    public ViewWithFragmentCBuilder view(View view) {
      // Rejects a null view immediately; returns this for chaining.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public GlobalApplication_HiltComponents.ViewWithFragmentC build() {
      // Throws when no view was given, naming View as the missing requirement.
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentCImpl(singletonC, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
  }

  // Builder for a fragment component; its ancestors are fixed by the activity component that
  // created it, and only the Fragment is supplied later.
  private static final class FragmentCBuilder implements GlobalApplication_HiltComponents.FragmentC.Builder {
    private final DaggerGlobalApplication_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    /**
     * Null until fragment is called; build checks it.
     */
    private Fragment fragment;

    private FragmentCBuilder(DaggerGlobalApplication_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      // Rejects a null fragment at once; returns this for chaining.
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public GlobalApplication_HiltComponents.FragmentC build() {
      // Throws when no fragment was given, naming Fragment as the missing requirement.
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonC, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  // Builder for a component tied to a View hosted directly by an activity, so its chain of
  // ancestors stops at the activity component and contains no fragment component.
  private static final class ViewCBuilder implements GlobalApplication_HiltComponents.ViewC.Builder {
    private final DaggerGlobalApplication_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    /**
     * Null until view is called; build checks it.
     */
    private View view;

    private ViewCBuilder(DaggerGlobalApplication_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public ViewCBuilder view(View view) {
      // Rejects a null view at once; returns this for chaining.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public GlobalApplication_HiltComponents.ViewC build() {
      // Throws when no view was given, naming View as the missing requirement.
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(singletonC, activityRetainedCImpl, activityCImpl, view);
    }
  }

  // Builder for the view-model component. Its parents are the root and the activity-retained
  // component only, not an activity component, so a view-model component holds no reference to an
  // activity or fragment component.
  private static final class ViewModelCBuilder implements GlobalApplication_HiltComponents.ViewModelC.Builder {
    private final DaggerGlobalApplication_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Null until savedStateHandle is called; build refuses to proceed without it.
     */
    private SavedStateHandle savedStateHandle;

    private ViewModelCBuilder(DaggerGlobalApplication_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      // Rejects a null handle at once; returns this for chaining.
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public GlobalApplication_HiltComponents.ViewModelC build() {
      // Throws when no SavedStateHandle was set, so the factory path must always supply one before
      // building.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      return new ViewModelCImpl(singletonC, activityRetainedCImpl, savedStateHandle);
    }
  }

  // Builder for the activity component, created by the retained component with that retained
  // component as parent.
  private static final class ActivityCBuilder implements GlobalApplication_HiltComponents.ActivityC.Builder {
    private final DaggerGlobalApplication_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Null until activity is called; build checks it.
     */
    private Activity activity;

    private ActivityCBuilder(DaggerGlobalApplication_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      // Rejects a null activity at once; returns this for chaining.
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public GlobalApplication_HiltComponents.ActivityC build() {
      // Throws when no activity was given, naming Activity as the missing requirement.
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(singletonC, activityRetainedCImpl, activity);
    }
  }

  // Component tied to a View inside a fragment. It holds references to its three ancestors and
  // declares no bindings or inject methods of its own.
  private static final class ViewWithFragmentCImpl extends GlobalApplication_HiltComponents.ViewWithFragmentC {
    private final DaggerGlobalApplication_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    /**
     * Self reference in the same style as the other components.
     */
    private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

    @SuppressWarnings("ProtoTimestampGetSecondsGetNano")
    private ViewWithFragmentCImpl(DaggerGlobalApplication_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl, View viewParam) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }
  }

  // Component tied to one Fragment. It hands out the view-model factory of its activity component
  // and a builder for view components nested under it; its inject methods have empty bodies.
  private static final class FragmentCImpl extends GlobalApplication_HiltComponents.FragmentC {
    private final DaggerGlobalApplication_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    /**
     * Self reference, passed as the parent when this component creates a view-with-fragment
     * builder.
     */
    private final FragmentCImpl fragmentCImpl = this;

    private FragmentCImpl(DaggerGlobalApplication_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        Fragment fragmentParam) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }

    /**
     * Delegates to the activity component, so a fragment and its hosting activity use the same key
     * set and an Application from the same root. A new factory object is still built on each call,
     * because the activity method creates one every time.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    /**
     * Passes this fragment component as the parent, together with the activity, retained and root
     * components, so the built view component sits under this fragment.
     */
    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      return new ViewWithFragmentCBuilder(singletonC, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }

    /**
     * Empty: this component sets no members on the fragment, so the call leaves it unchanged. The
     * same holds for every inject method below.
     */
    @Override
    public void injectAlbumFragment(AlbumFragment arg0) {
    }

    /**
     * One of three injectSearchHistoryFragment overloads, told apart only by parameter type: this
     * one takes the home package class, a later one the imported atlas class, and another the
     * novel package class. The overload is chosen from the static type of the argument.
     */
    @Override
    public void injectSearchHistoryFragment(
        com.at.video.home.ui.search.history.SearchHistoryFragment arg0) {
    }

    @Override
    public void injectSearchMappingFragment(
        com.at.video.home.ui.search.mapping.SearchMappingFragment arg0) {
    }

    @Override
    public void injectSearchResultFragment(
        com.at.video.home.ui.search.result.SearchResultFragment arg0) {
    }

    @Override
    public void injectStarFragment(StarFragment arg0) {
    }

    @Override
    public void injectMostFragment(MostFragment arg0) {
    }

    @Override
    public void injectRecommendFragment(RecommendFragment arg0) {
    }

    @Override
    public void injectDynamicFragment(DynamicFragment arg0) {
    }

    @Override
    public void injectHomeFragment(HomeFragment arg0) {
    }

    @Override
    public void injectGameFragment(GameFragment arg0) {
    }

    /**
     * Takes the imported collection-screen MoviesFragment; a separate overload further down takes
     * the history-screen MoviesFragment of the same simple name.
     */
    @Override
    public void injectMoviesFragment(MoviesFragment arg0) {
    }

    @Override
    public void injectOtherFragment(OtherFragment arg0) {
    }

    /**
     * Takes the imported atlas SearchHistoryFragment, as the import list resolves the unqualified
     * name.
     */
    @Override
    public void injectSearchHistoryFragment(SearchHistoryFragment arg0) {
    }

    @Override
    public void injectSearchMappingFragment(SearchMappingFragment arg0) {
    }

    /**
     * Takes the imported atlas SearchResultFragment; the home and novel classes of the same name
     * each have their own overload.
     */
    @Override
    public void injectSearchResultFragment(SearchResultFragment arg0) {
    }

    @Override
    public void injectSearchHistoryFragment(
        com.at.video.novel.ui.search.history.SearchHistoryFragment arg0) {
    }

    @Override
    public void injectSearchResultFragment(
        com.at.video.novel.ui.search.result.SearchResultFragment arg0) {
    }

    @Override
    public void injectMemberFragment(MemberFragment arg0) {
    }

    @Override
    public void injectMineFragment(MineFragment arg0) {
    }

    /**
     * History-screen MoviesFragment, written fully qualified because the unqualified name refers
     * to the imported collection-screen class.
     */
    @Override
    public void injectMoviesFragment(com.at.video.mine.ui.history.movies.MoviesFragment arg0) {
    }

    /**
     * History-screen OtherFragment, qualified for the same reason as the MoviesFragment overload
     * above.
     */
    @Override
    public void injectOtherFragment(com.at.video.mine.ui.history.other.OtherFragment arg0) {
    }

    @Override
    public void injectTelevisionFragment(TelevisionFragment arg0) {
    }

    @Override
    public void injectMemberFragmentNew(MemberFragmentNew arg0) {
    }

    @Override
    public void injectConversationFragment(ConversationFragment arg0) {
    }

    @Override
    public void injectOrderFragment(OrderFragment arg0) {
    }
  }

  // Component tied to a View hosted directly by an activity. It holds references to its ancestors
  // and declares no bindings of its own.
  private static final class ViewCImpl extends GlobalApplication_HiltComponents.ViewC {
    private final DaggerGlobalApplication_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    /**
     * Self reference in the same style as the other components.
     */
    private final ViewCImpl viewCImpl = this;

    @SuppressWarnings("ProtoTimestampGetSecondsGetNano")
    private ViewCImpl(DaggerGlobalApplication_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl, View viewParam) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }
  }

  // Component tied to one Activity. It supplies the view-model factory, the list of view-model
  // keys and builders for fragment, view and view-model components; its inject methods have empty
  // bodies.
  private static final class ActivityCImpl extends GlobalApplication_HiltComponents.ActivityC {
    private final DaggerGlobalApplication_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Self reference, passed as the parent to the fragment and view builders.
     */
    private final ActivityCImpl activityCImpl = this;

    private ActivityCImpl(DaggerGlobalApplication_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;


    }

    /**
     * Builds a new factory on each call from three parts: the Application taken from the root's
     * module, the current key set and a fresh ViewModelCBuilder. The key set decides which
     * view-model class names the factory handles; the builder is used to create the view-model
     * component that holds the providers.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonC.applicationContextModule), getViewModelKeys(), new ViewModelCBuilder(singletonC, activityRetainedCImpl));
    }

    /**
     * Returns the fully qualified class names of the 37 view models that have providers, built
     * fresh on each call and sized to 37 to match the add calls. Each key comes from the provide
     * method of that view model's key module. Unqualified factory names follow the imports: the
     * unqualified SearchHistoryViewModel and SearchResultViewModel key factories are the novel
     * ones, and the unqualified MoviesViewModel key factory is the history one, while the atlas,
     * home and collection variants are written out in full. Adding a view model means adding its
     * key here and a matching entry in the view-model map.
     */
    @Override
    public Set<String> getViewModelKeys() {
      return SetBuilder.<String>newSetBuilder(37).add(AlbumViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(BackPasswordViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(ClassifyViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(CollectViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(ConversationViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(DetailViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(DynamicViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(GameViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(HomeViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(LaunchViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(LoginViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(MainViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(MineViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(ModifyPhoneViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(MostViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(com.at.video.mine.ui.collection.MoviesViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(MoviesViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(NovelDetailViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(NovelOtherViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(NovelViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(OrderViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(PlayerViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(ReadViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(RecommendViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(RegisterViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(com.at.video.atlas.ui.search.history.SearchHistoryViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(com.at.video.home.ui.search.history.SearchHistoryViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(SearchHistoryViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(com.at.video.atlas.ui.search.result.SearchResultViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(com.at.video.home.ui.search.result.SearchResultViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(SearchResultViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(SettingViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(StarViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(TelevisionViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(UserInfoViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(WorkOrderAddViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(WorkOrderDetailViewModel_HiltModules_KeyModule_ProvideFactory.provide()).build();
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      // Each call makes a new builder parented on the retained component, so each view-model
      // component built from it gets its own set of providers.
      return new ViewModelCBuilder(singletonC, activityRetainedCImpl);
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      // Passes this activity component as the parent of the new fragment component.
      return new FragmentCBuilder(singletonC, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      // Passes this activity component as the parent of the new view component.
      return new ViewCBuilder(singletonC, activityRetainedCImpl, activityCImpl);
    }

    /**
     * Empty: no members are set on the activity. The same holds for every activity inject method
     * below.
     */
    @Override
    public void injectAtlasMoreActivity(AtlasMoreActivity arg0) {
    }

    @Override
    public void injectAtlasActivity(AtlasActivity arg0) {
    }

    /**
     * Takes the imported atlas DetailActivity; the member package DetailActivity has its own
     * overload further down.
     */
    @Override
    public void injectDetailActivity(DetailActivity arg0) {
    }

    /**
     * One of three injectSearchActivity overloads: home here, novel next, and the imported atlas
     * class after that, told apart by parameter type.
     */
    @Override
    public void injectSearchActivity(com.at.video.home.ui.search.SearchActivity arg0) {
    }

    @Override
    public void injectSearchActivity(com.at.video.novel.ui.search.SearchActivity arg0) {
    }

    @Override
    public void injectMoreActivity(MoreActivity arg0) {
    }

    /**
     * Takes the imported atlas SearchActivity.
     */
    @Override
    public void injectSearchActivity(SearchActivity arg0) {
    }

    @Override
    public void injectLaunchActivity(LaunchActivity arg0) {
    }

    @Override
    public void injectMainActivity(MainActivity arg0) {
    }

    @Override
    public void injectSplashActivity(SplashActivity arg0) {
    }

    @Override
    public void injectMineBuyActivity(MineBuyActivity arg0) {
    }

    @Override
    public void injectCollectActivity(CollectActivity arg0) {
    }

    /**
     * Member package DetailActivity, written fully qualified because the unqualified name refers
     * to the imported atlas class.
     */
    @Override
    public void injectDetailActivity(com.at.video.member.ui.detail.DetailActivity arg0) {
    }

    @Override
    public void injectRechargeActivity(RechargeActivity arg0) {
    }

    @Override
    public void injectReadActivity(ReadActivity arg0) {
    }

    @Override
    public void injectSettingsActivity(SettingsActivity arg0) {
    }

    @Override
    public void injectHistoryActivity(HistoryActivity arg0) {
    }

    @Override
    public void injectLoginActivity(LoginActivity arg0) {
    }

    @Override
    public void injectRawEmailActivity(RawEmailActivity arg0) {
    }

    @Override
    public void injectBackPasswordActivity(BackPasswordActivity arg0) {
    }

    @Override
    public void injectModifyPhoneActivity(ModifyPhoneActivity arg0) {
    }

    @Override
    public void injectRegisterActivity(RegisterActivity arg0) {
    }

    @Override
    public void injectReplaceEmailActivity(ReplaceEmailActivity arg0) {
    }

    @Override
    public void injectUserInfoActivity(UserInfoActivity arg0) {
    }

    @Override
    public void injectWorkOrderAddActivity(WorkOrderAddActivity arg0) {
    }

    @Override
    public void injectWorkOrderDetailActivity(WorkOrderDetailActivity arg0) {
    }

    @Override
    public void injectWorkActivity(WorkActivity arg0) {
    }

    @Override
    public void injectServiceActivity(ServiceActivity arg0) {
    }

    @Override
    public void injectNovelActivity(NovelActivity arg0) {
    }

    @Override
    public void injectNovelDetailActivity(NovelDetailActivity arg0) {
    }

    @Override
    public void injectNovelOtherActivity(NovelOtherActivity arg0) {
    }

    @Override
    public void injectNovelMenuActivity(NovelMenuActivity arg0) {
    }

    @Override
    public void injectPlayerActivity(PlayerActivity arg0) {
    }
  }

  // Component that creates view models. Its constructor fills one provider field per view model,
  // getHiltViewModelMap exposes those providers keyed by class name, and each provider builds a
  // new view model through a private factory method of this class.
  private static final class ViewModelCImpl extends GlobalApplication_HiltComponents.ViewModelC {
    private final DaggerGlobalApplication_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Self reference handed to every SwitchingProvider, so that provider's get can call the
     * private factory methods here.
     */
    private final ViewModelCImpl viewModelCImpl = this;

    /**
     * Set once in initialize, as are all provider fields below, and read by getHiltViewModelMap.
     * Each holds a SwitchingProvider whose id selects the view model it builds.
     */
    private Provider<AlbumViewModel> albumViewModelProvider;

    private Provider<BackPasswordViewModel> backPasswordViewModelProvider;

    private Provider<ClassifyViewModel> classifyViewModelProvider;

    private Provider<CollectViewModel> collectViewModelProvider;

    private Provider<ConversationViewModel> conversationViewModelProvider;

    private Provider<DetailViewModel> detailViewModelProvider;

    private Provider<DynamicViewModel> dynamicViewModelProvider;

    private Provider<GameViewModel> gameViewModelProvider;

    private Provider<HomeViewModel> homeViewModelProvider;

    private Provider<LaunchViewModel> launchViewModelProvider;

    private Provider<LoginViewModel> loginViewModelProvider;

    private Provider<MainViewModel> mainViewModelProvider;

    private Provider<MineViewModel> mineViewModelProvider;

    private Provider<ModifyPhoneViewModel> modifyPhoneViewModelProvider;

    private Provider<MostViewModel> mostViewModelProvider;

    /**
     * Provider for the imported collection-screen MoviesViewModel, id 15.
     */
    private Provider<MoviesViewModel> moviesViewModelProvider;

    /**
     * Suffix 2 marks the history-screen MoviesViewModel, id 16, because the unsuffixed field
     * already uses the same simple name.
     */
    private Provider<com.at.video.mine.ui.history.MoviesViewModel> moviesViewModelProvider2;

    private Provider<NovelDetailViewModel> novelDetailViewModelProvider;

    private Provider<NovelOtherViewModel> novelOtherViewModelProvider;

    private Provider<NovelViewModel> novelViewModelProvider;

    private Provider<OrderViewModel> orderViewModelProvider;

    private Provider<PlayerViewModel> playerViewModelProvider;

    private Provider<ReadViewModel> readViewModelProvider;

    private Provider<RecommendViewModel> recommendViewModelProvider;

    private Provider<RegisterViewModel> registerViewModelProvider;

    /**
     * Unsuffixed is the imported atlas SearchHistoryViewModel, id 25.
     */
    private Provider<SearchHistoryViewModel> searchHistoryViewModelProvider;

    /**
     * Suffix 2 is the home package SearchHistoryViewModel, id 26.
     */
    private Provider<com.at.video.home.ui.search.history.SearchHistoryViewModel> searchHistoryViewModelProvider2;

    /**
     * Suffix 3 is the novel package SearchHistoryViewModel, id 27.
     */
    private Provider<com.at.video.novel.ui.search.history.SearchHistoryViewModel> searchHistoryViewModelProvider3;

    /**
     * Unsuffixed is the imported atlas SearchResultViewModel, id 28; suffix 2 is home, id 29, and
     * suffix 3 is novel, id 30.
     */
    private Provider<SearchResultViewModel> searchResultViewModelProvider;

    private Provider<com.at.video.home.ui.search.result.SearchResultViewModel> searchResultViewModelProvider2;

    private Provider<com.at.video.novel.ui.search.result.SearchResultViewModel> searchResultViewModelProvider3;

    private Provider<SettingViewModel> settingViewModelProvider;

    private Provider<StarViewModel> starViewModelProvider;

    private Provider<TelevisionViewModel> televisionViewModelProvider;

    private Provider<UserInfoViewModel> userInfoViewModelProvider;

    private Provider<WorkOrderAddViewModel> workOrderAddViewModelProvider;

    private Provider<WorkOrderDetailViewModel> workOrderDetailViewModelProvider;

    /**
     * Runs initialize in the constructor, so every provider field is set before any caller can ask
     * for the view-model map; the map would otherwise hold nulls.
     */
    @SuppressWarnings("ProtoTimestampGetSecondsGetNano")
    private ViewModelCImpl(DaggerGlobalApplication_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;


      initialize(savedStateHandleParam);

    }

    /**
     * Builds a new AlbumViewModel on every call, with no caching, passing the Application from the
     * root's module. Each of the factory methods below follows the same pattern for its own class.
     */
    private AlbumViewModel albumViewModel() {
      return new AlbumViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonC.applicationContextModule));
    }

    private BackPasswordViewModel backPasswordViewModel() {
      return new BackPasswordViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonC.applicationContextModule));
    }

    private ClassifyViewModel classifyViewModel() {
      return new ClassifyViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonC.applicationContextModule));
    }

    private CollectViewModel collectViewModel() {
      return new CollectViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonC.applicationContextModule));
    }

    private ConversationViewModel conversationViewModel() {
      return new ConversationViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonC.applicationContextModule));
    }

    private DetailViewModel detailViewModel() {
      return new DetailViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonC.applicationContextModule));
    }

    private DynamicViewModel dynamicViewModel() {
      return new DynamicViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonC.applicationContextModule));
    }

    private GameViewModel gameViewModel() {
      return new GameViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonC.applicationContextModule));
    }

    private HomeViewModel homeViewModel() {
      return new HomeViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonC.applicationContextModule));
    }

    private LaunchViewModel launchViewModel() {
      return new LaunchViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonC.applicationContextModule));
    }

    private LoginViewModel loginViewModel() {
      return new LoginViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonC.applicationContextModule));
    }

    private MainViewModel mainViewModel() {
      return new MainViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonC.applicationContextModule));
    }

    private MineViewModel mineViewModel() {
      return new MineViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonC.applicationContextModule));
    }

    private ModifyPhoneViewModel modifyPhoneViewModel() {
      return new ModifyPhoneViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonC.applicationContextModule));
    }

    private MostViewModel mostViewModel() {
      return new MostViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonC.applicationContextModule));
    }

    /**
     * Builds the imported collection-screen MoviesViewModel; the next method builds the
     * history-screen class.
     */
    private MoviesViewModel moviesViewModel() {
      return new MoviesViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonC.applicationContextModule));
    }

    /**
     * Builds the history-screen MoviesViewModel, used by provider id 16.
     */
    private com.at.video.mine.ui.history.MoviesViewModel moviesViewModel2() {
      return new com.at.video.mine.ui.history.MoviesViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonC.applicationContextModule));
    }

    private NovelDetailViewModel novelDetailViewModel() {
      return new NovelDetailViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonC.applicationContextModule));
    }

    private NovelOtherViewModel novelOtherViewModel() {
      return new NovelOtherViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonC.applicationContextModule));
    }

    private NovelViewModel novelViewModel() {
      return new NovelViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonC.applicationContextModule));
    }

    private OrderViewModel orderViewModel() {
      return new OrderViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonC.applicationContextModule));
    }

    private PlayerViewModel playerViewModel() {
      return new PlayerViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonC.applicationContextModule));
    }

    private ReadViewModel readViewModel() {
      return new ReadViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonC.applicationContextModule));
    }

    private RecommendViewModel recommendViewModel() {
      return new RecommendViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonC.applicationContextModule));
    }

    private RegisterViewModel registerViewModel() {
      return new RegisterViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonC.applicationContextModule));
    }

    /**
     * Builds the imported atlas SearchHistoryViewModel, used by provider id 25.
     */
    private SearchHistoryViewModel searchHistoryViewModel() {
      return new SearchHistoryViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonC.applicationContextModule));
    }

    private com.at.video.home.ui.search.history.SearchHistoryViewModel searchHistoryViewModel2(
        ) {
      return new com.at.video.home.ui.search.history.SearchHistoryViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonC.applicationContextModule));
    }

    private com.at.video.novel.ui.search.history.SearchHistoryViewModel searchHistoryViewModel3(
        ) {
      return new com.at.video.novel.ui.search.history.SearchHistoryViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonC.applicationContextModule));
    }

    /**
     * Builds the imported atlas SearchResultViewModel, used by provider id 28.
     */
    private SearchResultViewModel searchResultViewModel() {
      return new SearchResultViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonC.applicationContextModule));
    }

    private com.at.video.home.ui.search.result.SearchResultViewModel searchResultViewModel2(
        ) {
      return new com.at.video.home.ui.search.result.SearchResultViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonC.applicationContextModule));
    }

    private com.at.video.novel.ui.search.result.SearchResultViewModel searchResultViewModel3(
        ) {
      return new com.at.video.novel.ui.search.result.SearchResultViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonC.applicationContextModule));
    }

    private SettingViewModel settingViewModel() {
      return new SettingViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonC.applicationContextModule));
    }

    private StarViewModel starViewModel() {
      return new StarViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonC.applicationContextModule));
    }

    private TelevisionViewModel televisionViewModel() {
      return new TelevisionViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonC.applicationContextModule));
    }

    private UserInfoViewModel userInfoViewModel() {
      return new UserInfoViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonC.applicationContextModule));
    }

    private WorkOrderAddViewModel workOrderAddViewModel() {
      return new WorkOrderAddViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonC.applicationContextModule));
    }

    private WorkOrderDetailViewModel workOrderDetailViewModel() {
      return new WorkOrderDetailViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonC.applicationContextModule));
    }

    /**
     * Assigns ids 0 to 36 in the same order as the cases in SwitchingProvider.get, so each field's
     * provider builds the type its field declares. If an id here and its case in get drift apart,
     * get returns an object of the wrong class and the failure only shows up as a
     * ClassCastException where the view model is used.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandle savedStateHandleParam) {
      this.albumViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 0);
      this.backPasswordViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 1);
      this.classifyViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 2);
      this.collectViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 3);
      this.conversationViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 4);
      this.detailViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 5);
      this.dynamicViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 6);
      this.gameViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 7);
      this.homeViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 8);
      this.launchViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 9);
      this.loginViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 10);
      this.mainViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 11);
      this.mineViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 12);
      this.modifyPhoneViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 13);
      this.mostViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 14);
      this.moviesViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 15);
      this.moviesViewModelProvider2 = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 16);
      this.novelDetailViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 17);
      this.novelOtherViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 18);
      this.novelViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 19);
      this.orderViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 20);
      this.playerViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 21);
      this.readViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 22);
      this.recommendViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 23);
      this.registerViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 24);
      this.searchHistoryViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 25);
      this.searchHistoryViewModelProvider2 = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 26);
      this.searchHistoryViewModelProvider3 = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 27);
      this.searchResultViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 28);
      this.searchResultViewModelProvider2 = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 29);
      this.searchResultViewModelProvider3 = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 30);
      this.settingViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 31);
      this.starViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 32);
      this.televisionViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 33);
      this.userInfoViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 34);
      this.workOrderAddViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 35);
      this.workOrderDetailViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 36);
    }

    /**
     * Builds a new 37-entry map on each call, but the provider objects in it are the same ones set
     * in initialize. Keys are fully qualified class names and must match the strings in
     * getViewModelKeys. The raw Provider casts are needed because Provider of a subtype is not a
     * Provider of ViewModel under Java's invariant generics.
     */
    @Override
    public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
      return MapBuilder.<String, Provider<ViewModel>>newMapBuilder(37).put("com.at.video.home.ui.home.album.AlbumViewModel", ((Provider) albumViewModelProvider)).put("com.at.video.mine.ui.password.back.BackPasswordViewModel", ((Provider) backPasswordViewModelProvider)).put("com.at.video.novel.ui.classify.ClassifyViewModel", ((Provider) classifyViewModelProvider)).put("com.at.video.mine.ui.collection.CollectViewModel", ((Provider) collectViewModelProvider)).put("com.at.video.service.ui.service.conversation.ConversationViewModel", ((Provider) conversationViewModelProvider)).put("com.at.video.player.ui.detail.DetailViewModel", ((Provider) detailViewModelProvider)).put("com.at.video.home.ui.home.dynamic.DynamicViewModel", ((Provider) dynamicViewModelProvider)).put("com.at.video.game.ui.game.GameViewModel", ((Provider) gameViewModelProvider)).put("com.at.video.home.ui.home.HomeViewModel", ((Provider) homeViewModelProvider)).put("com.at.video.main.ui.launch.LaunchViewModel", ((Provider) launchViewModelProvider)).put("com.at.video.mine.ui.login.LoginViewModel", ((Provider) loginViewModelProvider)).put("com.at.video.main.ui.main.MainViewModel", ((Provider) mainViewModelProvider)).put("com.at.video.mine.ui.mine.MineViewModel", ((Provider) mineViewModelProvider)).put("com.at.video.mine.ui.phone.ModifyPhoneViewModel", ((Provider) modifyPhoneViewModelProvider)).put("com.at.video.home.ui.home.most.MostViewModel", ((Provider) mostViewModelProvider)).put("com.at.video.mine.ui.collection.MoviesViewModel", ((Provider) moviesViewModelProvider)).put("com.at.video.mine.ui.history.MoviesViewModel", ((Provider) moviesViewModelProvider2)).put("com.at.video.novel.ui.detail.NovelDetailViewModel", ((Provider) novelDetailViewModelProvider)).put("com.at.video.novel.ui.other.NovelOtherViewModel", ((Provider) novelOtherViewModelProvider)).put("com.at.video.novel.ui.home.NovelViewModel", ((Provider) novelViewModelProvider)).put("com.at.video.service.ui.service.order.OrderViewModel", ((Provider) orderViewModelProvider)).put("com.at.video.player.ui.player.PlayerViewModel", ((Provider) playerViewModelProvider)).put("com.at.video.novel.ui.read.ReadViewModel", ((Provider) readViewModelProvider)).put("com.at.video.home.ui.home.recommend.RecommendViewModel", ((Provider) recommendViewModelProvider)).put("com.at.video.mine.ui.register.RegisterViewModel", ((Provider) registerViewModelProvider)).put("com.at.video.atlas.ui.search.history.SearchHistoryViewModel", ((Provider) searchHistoryViewModelProvider)).put("com.at.video.home.ui.search.history.SearchHistoryViewModel", ((Provider) searchHistoryViewModelProvider2)).put("com.at.video.novel.ui.search.history.SearchHistoryViewModel", ((Provider) searchHistoryViewModelProvider3)).put("com.at.video.atlas.ui.search.result.SearchResultViewModel", ((Provider) searchResultViewModelProvider)).put("com.at.video.home.ui.search.result.SearchResultViewModel", ((Provider) searchResultViewModelProvider2)).put("com.at.video.novel.ui.search.result.SearchResultViewModel", ((Provider) searchResultViewModelProvider3)).put("com.at.video.mine.ui.settings.SettingViewModel", ((Provider) settingViewModelProvider)).put("com.at.video.home.ui.home.star.StarViewModel", ((Provider) starViewModelProvider)).put("com.at.video.player.ui.work.television.TelevisionViewModel", ((Provider) televisionViewModelProvider)).put("com.at.video.mine.ui.userinfo.UserInfoViewModel", ((Provider) userInfoViewModelProvider)).put("com.at.video.service.ui.service.order.add.WorkOrderAddViewModel", ((Provider) workOrderAddViewModelProvider)).put("com.at.video.service.ui.service.order.detail.WorkOrderDetailViewModel", ((Provider) workOrderDetailViewModelProvider)).build();
    }

    /**
     * A single provider class serves all 37 view models: it stores an id and, on get, calls the
     * matching factory method of the owning view-model component.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final DaggerGlobalApplication_HiltComponents_SingletonC singletonC;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ViewModelCImpl viewModelCImpl;

      /**
       * Chooses the case in get; valid values are 0 to 36 as assigned in initialize.
       */
      private final int id;

      SwitchingProvider(DaggerGlobalApplication_HiltComponents_SingletonC singletonC,
          ActivityRetainedCImpl activityRetainedCImpl, ViewModelCImpl viewModelCImpl, int id) {
        this.singletonC = singletonC;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      /**
       * Returns a new instance on each call, because the chosen factory method does not cache. The
       * unchecked cast to T is correct only while the id matches the field's type, for example id
       * 16 yields a history-screen MoviesViewModel and is stored in moviesViewModelProvider2.
       */
      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // com.at.video.home.ui.home.album.AlbumViewModel
          return (T) viewModelCImpl.albumViewModel();

          case 1: // com.at.video.mine.ui.password.back.BackPasswordViewModel
          return (T) viewModelCImpl.backPasswordViewModel();

          case 2: // com.at.video.novel.ui.classify.ClassifyViewModel
          return (T) viewModelCImpl.classifyViewModel();

          case 3: // com.at.video.mine.ui.collection.CollectViewModel
          return (T) viewModelCImpl.collectViewModel();

          case 4: // com.at.video.service.ui.service.conversation.ConversationViewModel
          return (T) viewModelCImpl.conversationViewModel();

          case 5: // com.at.video.player.ui.detail.DetailViewModel
          return (T) viewModelCImpl.detailViewModel();

          case 6: // com.at.video.home.ui.home.dynamic.DynamicViewModel
          return (T) viewModelCImpl.dynamicViewModel();

          case 7: // com.at.video.game.ui.game.GameViewModel
          return (T) viewModelCImpl.gameViewModel();

          case 8: // com.at.video.home.ui.home.HomeViewModel
          return (T) viewModelCImpl.homeViewModel();

          case 9: // com.at.video.main.ui.launch.LaunchViewModel
          return (T) viewModelCImpl.launchViewModel();

          case 10: // com.at.video.mine.ui.login.LoginViewModel
          return (T) viewModelCImpl.loginViewModel();

          case 11: // com.at.video.main.ui.main.MainViewModel
          return (T) viewModelCImpl.mainViewModel();

          case 12: // com.at.video.mine.ui.mine.MineViewModel
          return (T) viewModelCImpl.mineViewModel();

          case 13: // com.at.video.mine.ui.phone.ModifyPhoneViewModel
          return (T) viewModelCImpl.modifyPhoneViewModel();

          case 14: // com.at.video.home.ui.home.most.MostViewModel
          return (T) viewModelCImpl.mostViewModel();

          case 15: // com.at.video.mine.ui.collection.MoviesViewModel
          return (T) viewModelCImpl.moviesViewModel();

          case 16: // com.at.video.mine.ui.history.MoviesViewModel
          return (T) viewModelCImpl.moviesViewModel2();

          case 17: // com.at.video.novel.ui.detail.NovelDetailViewModel
          return (T) viewModelCImpl.novelDetailViewModel();

          case 18: // com.at.video.novel.ui.other.NovelOtherViewModel
          return (T) viewModelCImpl.novelOtherViewModel();

          case 19: // com.at.video.novel.ui.home.NovelViewModel
          return (T) viewModelCImpl.novelViewModel();

          case 20: // com.at.video.service.ui.service.order.OrderViewModel
          return (T) viewModelCImpl.orderViewModel();

          case 21: // com.at.video.player.ui.player.PlayerViewModel
          return (T) viewModelCImpl.playerViewModel();

          case 22: // com.at.video.novel.ui.read.ReadViewModel
          return (T) viewModelCImpl.readViewModel();

          case 23: // com.at.video.home.ui.home.recommend.RecommendViewModel
          return (T) viewModelCImpl.recommendViewModel();

          case 24: // com.at.video.mine.ui.register.RegisterViewModel
          return (T) viewModelCImpl.registerViewModel();

          case 25: // com.at.video.atlas.ui.search.history.SearchHistoryViewModel
          return (T) viewModelCImpl.searchHistoryViewModel();

          case 26: // com.at.video.home.ui.search.history.SearchHistoryViewModel
          return (T) viewModelCImpl.searchHistoryViewModel2();

          case 27: // com.at.video.novel.ui.search.history.SearchHistoryViewModel
          return (T) viewModelCImpl.searchHistoryViewModel3();

          case 28: // com.at.video.atlas.ui.search.result.SearchResultViewModel
          return (T) viewModelCImpl.searchResultViewModel();

          case 29: // com.at.video.home.ui.search.result.SearchResultViewModel
          return (T) viewModelCImpl.searchResultViewModel2();

          case 30: // com.at.video.novel.ui.search.result.SearchResultViewModel
          return (T) viewModelCImpl.searchResultViewModel3();

          case 31: // com.at.video.mine.ui.settings.SettingViewModel
          return (T) viewModelCImpl.settingViewModel();

          case 32: // com.at.video.home.ui.home.star.StarViewModel
          return (T) viewModelCImpl.starViewModel();

          case 33: // com.at.video.player.ui.work.television.TelevisionViewModel
          return (T) viewModelCImpl.televisionViewModel();

          case 34: // com.at.video.mine.ui.userinfo.UserInfoViewModel
          return (T) viewModelCImpl.userInfoViewModel();

          case 35: // com.at.video.service.ui.service.order.add.WorkOrderAddViewModel
          return (T) viewModelCImpl.workOrderAddViewModel();

          case 36: // com.at.video.service.ui.service.order.detail.WorkOrderDetailViewModel
          return (T) viewModelCImpl.workOrderDetailViewModel();

          // Reached only for an id outside 0 to 36; throws AssertionError carrying that id.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  // Component kept across activity instances. Its one binding is a lifecycle object, made lazily
  // on the first request and then returned on every later request; it also creates activity
  // components parented on itself.
  private static final class ActivityRetainedCImpl extends GlobalApplication_HiltComponents.ActivityRetainedC {
    private final DaggerGlobalApplication_HiltComponents_SingletonC singletonC;

    /**
     * Self reference, passed to the provider and to each activity builder as their parent.
     */
    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    /**
     * Raw Provider wrapped in DoubleCheck by initialize, so the lifecycle is created at most once
     * per retained component.
     */
    private Provider lifecycleProvider;

    @SuppressWarnings("ProtoTimestampGetSecondsGetNano")
    private ActivityRetainedCImpl(DaggerGlobalApplication_HiltComponents_SingletonC singletonC) {
      this.singletonC = singletonC;


      // Called from the constructor so lifecycleProvider is set before
      // getActivityRetainedLifecycle can run.
      initialize();

    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // DoubleCheck.provider memoizes the result: the first get calls the switching provider with
      // id 0, and every later get returns that same object.
      this.lifecycleProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonC, activityRetainedCImpl, 0));
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      // Each call returns a new builder, and all activity components built from it share this
      // retained component and its lifecycle object.
      return new ActivityCBuilder(singletonC, activityRetainedCImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      // The cast is needed because lifecycleProvider is raw; the object comes from case 0 of the
      // switching provider.
      return ((ActivityRetainedLifecycle) lifecycleProvider.get());
    }

    /**
     * Switching provider with a single case, building the retained lifecycle for id 0.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final DaggerGlobalApplication_HiltComponents_SingletonC singletonC;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final int id;

      SwitchingProvider(DaggerGlobalApplication_HiltComponents_SingletonC singletonC,
          ActivityRetainedCImpl activityRetainedCImpl, int id) {
        this.singletonC = singletonC;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Only id 0 is valid; initialize passes exactly that id.
        switch (id) {
          case 0: // dagger.hilt.android.ActivityRetainedLifecycle
          // Creates a new lifecycle object on each call; the DoubleCheck wrapper around this
          // provider ensures the call happens only once.
          return (T) ActivityRetainedComponentManager_Lifecycle_Factory.newInstance();

          // Any id other than 0 throws AssertionError carrying that id.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  // Component tied to one Service. It keeps a reference to the root and declares no bindings or
  // inject methods of its own.
  private static final class ServiceCImpl extends GlobalApplication_HiltComponents.ServiceC {
    private final DaggerGlobalApplication_HiltComponents_SingletonC singletonC;

    private final ServiceCImpl serviceCImpl = this;

    /**
     * Only ServiceCBuilder.build calls this, after checking that the Service is non-null.
     */
    private ServiceCImpl(DaggerGlobalApplication_HiltComponents_SingletonC singletonC,
        Service serviceParam) {
      this.singletonC = singletonC;


    }
  }
}
