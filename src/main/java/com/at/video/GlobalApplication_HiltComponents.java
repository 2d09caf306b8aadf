/*
 * Lays out the component tree Dagger generates for the application, with SingletonC as the root
 * and every other component a nested subcomponent created through its own Builder. A parent gains
 * a child by installing the builder module whose subcomponents attribute names that child, and
 * that module binds the child's Builder to the matching Hilt builder interface. The resulting tree
 * is SingletonC over ServiceC and ActivityRetainedC, ActivityRetainedC over ActivityC and
 * ViewModelC, ActivityC over FragmentC and ViewC, and FragmentC over ViewWithFragmentC. A child
 * sees all of its ancestors' bindings but none of its siblings'.
 */
package com.at.video;

import com.at.video.atlas.ui.atlas.AtlasActivity_GeneratedInjector;
import com.at.video.atlas.ui.detail.DetailActivity_GeneratedInjector;
import com.at.video.atlas.ui.more.AtlasMoreActivity_GeneratedInjector;
import com.at.video.atlas.ui.search.SearchActivity_GeneratedInjector;
import com.at.video.atlas.ui.search.history.SearchHistoryFragment_GeneratedInjector;
import com.at.video.atlas.ui.search.history.SearchHistoryViewModel_HiltModules;
import com.at.video.atlas.ui.search.mapping.SearchMappingFragment_GeneratedInjector;
import com.at.video.atlas.ui.search.result.SearchResultFragment_GeneratedInjector;
import com.at.video.atlas.ui.search.result.SearchResultViewModel_HiltModules;
import com.at.video.game.ui.game.GameFragment_GeneratedInjector;
import com.at.video.game.ui.game.GameViewModel_HiltModules;
import com.at.video.home.ui.home.HomeFragment_GeneratedInjector;
import com.at.video.home.ui.home.HomeViewModel_HiltModules;
import com.at.video.home.ui.home.album.AlbumFragment_GeneratedInjector;
import com.at.video.home.ui.home.album.AlbumViewModel_HiltModules;
import com.at.video.home.ui.home.dynamic.DynamicFragment_GeneratedInjector;
import com.at.video.home.ui.home.dynamic.DynamicViewModel_HiltModules;
import com.at.video.home.ui.home.most.MostFragment_GeneratedInjector;
import com.at.video.home.ui.home.most.MostViewModel_HiltModules;
import com.at.video.home.ui.home.recommend.RecommendFragment_GeneratedInjector;
import com.at.video.home.ui.home.recommend.RecommendViewModel_HiltModules;
import com.at.video.home.ui.home.star.StarFragment_GeneratedInjector;
import com.at.video.home.ui.home.star.StarViewModel_HiltModules;
import com.at.video.home.ui.more.MoreActivity_GeneratedInjector;
import com.at.video.main.ui.launch.LaunchActivity_GeneratedInjector;
import com.at.video.main.ui.launch.LaunchViewModel_HiltModules;
import com.at.video.main.ui.main.MainActivity_GeneratedInjector;
import com.at.video.main.ui.main.MainViewModel_HiltModules;
import com.at.video.main.ui.splash.SplashActivity_GeneratedInjector;
import com.at.video.member.ui.buy.MineBuyActivity_GeneratedInjector;
import com.at.video.member.ui.member.MemberFragmentNew_GeneratedInjector;
import com.at.video.member.ui.member.MemberFragment_GeneratedInjector;
import com.at.video.member.ui.recharge.RechargeActivity_GeneratedInjector;
import com.at.video.mine.ui.collection.CollectActivity_GeneratedInjector;
import com.at.video.mine.ui.collection.CollectViewModel_HiltModules;
import com.at.video.mine.ui.collection.MoviesViewModel_HiltModules;
import com.at.video.mine.ui.collection.movies.MoviesFragment_GeneratedInjector;
import com.at.video.mine.ui.collection.other.OtherFragment_GeneratedInjector;
import com.at.video.mine.ui.email.raw.RawEmailActivity_GeneratedInjector;
import com.at.video.mine.ui.email.replace.ReplaceEmailActivity_GeneratedInjector;
import com.at.video.mine.ui.history.HistoryActivity_GeneratedInjector;
import com.at.video.mine.ui.login.LoginActivity_GeneratedInjector;
import com.at.video.mine.ui.login.LoginViewModel_HiltModules;
import com.at.video.mine.ui.mine.MineFragment_GeneratedInjector;
import com.at.video.mine.ui.mine.MineViewModel_HiltModules;
import com.at.video.mine.ui.password.back.BackPasswordActivity_GeneratedInjector;
import com.at.video.mine.ui.password.back.BackPasswordViewModel_HiltModules;
import com.at.video.mine.ui.phone.ModifyPhoneActivity_GeneratedInjector;
import com.at.video.mine.ui.phone.ModifyPhoneViewModel_HiltModules;
import com.at.video.mine.ui.register.RegisterActivity_GeneratedInjector;
import com.at.video.mine.ui.register.RegisterViewModel_HiltModules;
import com.at.video.mine.ui.settings.SettingViewModel_HiltModules;
import com.at.video.mine.ui.settings.SettingsActivity_GeneratedInjector;
import com.at.video.mine.ui.userinfo.UserInfoActivity_GeneratedInjector;
import com.at.video.mine.ui.userinfo.UserInfoViewModel_HiltModules;
import com.at.video.novel.ui.classify.ClassifyViewModel_HiltModules;
import com.at.video.novel.ui.detail.NovelDetailActivity_GeneratedInjector;
import com.at.video.novel.ui.detail.NovelDetailViewModel_HiltModules;
import com.at.video.novel.ui.home.NovelActivity_GeneratedInjector;
import com.at.video.novel.ui.home.NovelViewModel_HiltModules;
import com.at.video.novel.ui.menu.NovelMenuActivity_GeneratedInjector;
import com.at.video.novel.ui.other.NovelOtherActivity_GeneratedInjector;
import com.at.video.novel.ui.other.NovelOtherViewModel_HiltModules;
import com.at.video.novel.ui.read.ReadActivity_GeneratedInjector;
import com.at.video.novel.ui.read.ReadViewModel_HiltModules;
import com.at.video.player.ui.detail.DetailViewModel_HiltModules;
import com.at.video.player.ui.player.PlayerActivity_GeneratedInjector;
import com.at.video.player.ui.player.PlayerViewModel_HiltModules;
import com.at.video.player.ui.work.WorkActivity_GeneratedInjector;
import com.at.video.player.ui.work.television.TelevisionFragment_GeneratedInjector;
import com.at.video.player.ui.work.television.TelevisionViewModel_HiltModules;
import com.at.video.service.ui.service.ServiceActivity_GeneratedInjector;
import com.at.video.service.ui.service.conversation.ConversationFragment_GeneratedInjector;
import com.at.video.service.ui.service.conversation.ConversationViewModel_HiltModules;
import com.at.video.service.ui.service.order.OrderFragment_GeneratedInjector;
import com.at.video.service.ui.service.order.OrderViewModel_HiltModules;
import com.at.video.service.ui.service.order.add.WorkOrderAddActivity_GeneratedInjector;
import com.at.video.service.ui.service.order.add.WorkOrderAddViewModel_HiltModules;
import com.at.video.service.ui.service.order.detail.WorkOrderDetailActivity_GeneratedInjector;
import com.at.video.service.ui.service.order.detail.WorkOrderDetailViewModel_HiltModules;

import dagger.Binds;
import dagger.Component;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

/**
 * Defines the Hilt component hierarchy of the application.
 */
public final class GlobalApplication_HiltComponents {
  /**
   * The outer class only groups the nested components and modules, so the private constructor
   * stops it from being instantiated; Dagger reads the nested types through their annotations.
   */
  private GlobalApplication_HiltComponents() {
  }

  /**
   * A component whose lifetime is the life of the application.
   */
  @Component(
      modules =  {
          ApplicationContextModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements GlobalApplication_GeneratedInjector,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }

  /**
   * A component whose lifetime is the life of the service.
   */
  @Subcomponent
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent {
    /**
     * ServiceC installs no modules and implements no injector interfaces, so a component built by
     * this Builder offers only the bindings inherited from SingletonC. The Builder can be reached
     * in two ways: ServiceCBuilderModule, installed in SingletonC, binds it as
     * ServiceComponentBuilder, and SingletonC implements
     * ServiceComponentManager.ServiceComponentBuilderEntryPoint, through which Hilt's service
     * component manager obtains that builder.
     */
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  /**
   * A component whose lifetime is the life of a ViewModel.
   */
  @Subcomponent(
      modules =  {
          AlbumViewModel_HiltModules.BindsModule.class,
          BackPasswordViewModel_HiltModules.BindsModule.class,
          ClassifyViewModel_HiltModules.BindsModule.class,
          CollectViewModel_HiltModules.BindsModule.class,
          ConversationViewModel_HiltModules.BindsModule.class,
          DetailViewModel_HiltModules.BindsModule.class,
          DynamicViewModel_HiltModules.BindsModule.class,
          GameViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          HomeViewModel_HiltModules.BindsModule.class,
          LaunchViewModel_HiltModules.BindsModule.class,
          LoginViewModel_HiltModules.BindsModule.class,
          MainViewModel_HiltModules.BindsModule.class,
          MineViewModel_HiltModules.BindsModule.class,
          ModifyPhoneViewModel_HiltModules.BindsModule.class,
          MostViewModel_HiltModules.BindsModule.class,
          MoviesViewModel_HiltModules.BindsModule.class,
          com.at.video.mine.ui.history.MoviesViewModel_HiltModules.BindsModule.class,
          NovelDetailViewModel_HiltModules.BindsModule.class,
          NovelOtherViewModel_HiltModules.BindsModule.class,
          NovelViewModel_HiltModules.BindsModule.class,
          OrderViewModel_HiltModules.BindsModule.class,
          PlayerViewModel_HiltModules.BindsModule.class,
          ReadViewModel_HiltModules.BindsModule.class,
          RecommendViewModel_HiltModules.BindsModule.class,
          RegisterViewModel_HiltModules.BindsModule.class,
          SearchHistoryViewModel_HiltModules.BindsModule.class,
          com.at.video.home.ui.search.history.SearchHistoryViewModel_HiltModules.BindsModule.class,
          com.at.video.novel.ui.search.history.SearchHistoryViewModel_HiltModules.BindsModule.class,
          SearchResultViewModel_HiltModules.BindsModule.class,
          com.at.video.home.ui.search.result.SearchResultViewModel_HiltModules.BindsModule.class,
          com.at.video.novel.ui.search.result.SearchResultViewModel_HiltModules.BindsModule.class,
          SettingViewModel_HiltModules.BindsModule.class,
          StarViewModel_HiltModules.BindsModule.class,
          TelevisionViewModel_HiltModules.BindsModule.class,
          UserInfoViewModel_HiltModules.BindsModule.class,
          WorkOrderAddViewModel_HiltModules.BindsModule.class,
          WorkOrderDetailViewModel_HiltModules.BindsModule.class
      }
  )
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    // ViewModelC hangs under ActivityRetainedC, where ViewModelCBuilderModule is installed, so
    // ViewModels share activity-retained and singleton bindings but cannot reach anything bound in
    // ActivityC or below. Its module list carries the BindsModule of each ViewModel, and
    // ActivityRetainedC carries the KeyModule of the same ViewModels, so the two lists name the
    // same set. Where simple names clash, as with the three SearchHistoryViewModel_HiltModules and
    // the three SearchResultViewModel_HiltModules, the imported one is written bare and the others
    // with their full package. HiltViewModelFactory reaches the built ViewModels through the
    // ViewModelFactoriesEntryPoint implemented here.
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * A component whose lifetime is a view attached to a fragment.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    /**
     * ViewWithFragmentC installs no modules, so a view built through it gets exactly what
     * FragmentC and the components above provide, including fragment bindings that a ViewC cannot
     * see. ViewWithFragmentCBuilderModule, installed in FragmentC, binds this Builder, and
     * FragmentC exposes it through
     * ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint.
     */
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * A component whose lifetime is a fragment
   */
  @Subcomponent(
      modules =  {
          ViewWithFragmentCBuilderModule.class
      }
  )
  public abstract static class FragmentC implements SearchHistoryFragment_GeneratedInjector,
      SearchMappingFragment_GeneratedInjector,
      SearchResultFragment_GeneratedInjector,
      GameFragment_GeneratedInjector,
      HomeFragment_GeneratedInjector,
      AlbumFragment_GeneratedInjector,
      DynamicFragment_GeneratedInjector,
      MostFragment_GeneratedInjector,
      RecommendFragment_GeneratedInjector,
      StarFragment_GeneratedInjector,
      com.at.video.home.ui.search.history.SearchHistoryFragment_GeneratedInjector,
      com.at.video.home.ui.search.mapping.SearchMappingFragment_GeneratedInjector,
      com.at.video.home.ui.search.result.SearchResultFragment_GeneratedInjector,
      MemberFragmentNew_GeneratedInjector,
          MemberFragment_GeneratedInjector, MoviesFragment_GeneratedInjector, OtherFragment_GeneratedInjector,
      com.at.video.mine.ui.history.movies.MoviesFragment_GeneratedInjector,
      com.at.video.mine.ui.history.other.OtherFragment_GeneratedInjector,
      MineFragment_GeneratedInjector,
      com.at.video.novel.ui.search.history.SearchHistoryFragment_GeneratedInjector,
      com.at.video.novel.ui.search.result.SearchResultFragment_GeneratedInjector,
      TelevisionFragment_GeneratedInjector,
      ConversationFragment_GeneratedInjector,
      OrderFragment_GeneratedInjector,
      FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    /**
     * FragmentC is created under ActivityC through FragmentCBuilderModule, so every fragment in
     * its implements clause can be injected with activity, activity-retained and singleton
     * bindings. Each fragment appears only as its _GeneratedInjector interface. Fragments that
     * share a simple name with an imported one, in the home, mine and novel packages, are written
     * with full package names to keep them apart. The class also installs
     * ViewWithFragmentCBuilderModule and implements DefaultViewModelFactories.FragmentEntryPoint,
     * which Hilt uses to get the default ViewModel factory for a fragment.
     */
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * A component whose lifetime is a view
   */
  @Subcomponent
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    /**
     * ViewC is created under ActivityC through ViewCBuilderModule, so a view injected here
     * receives activity-level bindings but none from any fragment, unlike ViewWithFragmentC. Like
     * ServiceC, it installs no modules of its own. ActivityC hands this Builder out through
     * ViewComponentManager.ViewComponentBuilderEntryPoint.
     */
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * A component whose lifetime is an activity.
   */
  @Subcomponent(
      modules =  {
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class,
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class
      }
  )
  public abstract static class ActivityC implements AtlasActivity_GeneratedInjector,
      DetailActivity_GeneratedInjector,
      AtlasMoreActivity_GeneratedInjector,
      SearchActivity_GeneratedInjector,
      MoreActivity_GeneratedInjector,
          com.at.video.home.ui.search.SearchActivity_GeneratedInjector, LaunchActivity_GeneratedInjector,
      MainActivity_GeneratedInjector, SplashActivity_GeneratedInjector,
      MineBuyActivity_GeneratedInjector,
          com.at.video.member.ui.detail.DetailActivity_GeneratedInjector, RechargeActivity_GeneratedInjector,
      CollectActivity_GeneratedInjector,
          RawEmailActivity_GeneratedInjector, ReplaceEmailActivity_GeneratedInjector,
      HistoryActivity_GeneratedInjector, LoginActivity_GeneratedInjector,
          BackPasswordActivity_GeneratedInjector, ModifyPhoneActivity_GeneratedInjector,
      RegisterActivity_GeneratedInjector, SettingsActivity_GeneratedInjector,
      UserInfoActivity_GeneratedInjector,
          NovelDetailActivity_GeneratedInjector, NovelActivity_GeneratedInjector,
          NovelMenuActivity_GeneratedInjector, NovelOtherActivity_GeneratedInjector,
          ReadActivity_GeneratedInjector, com.at.video.novel.ui.search.SearchActivity_GeneratedInjector,
          PlayerActivity_GeneratedInjector,
      WorkActivity_GeneratedInjector, ServiceActivity_GeneratedInjector, WorkOrderAddActivity_GeneratedInjector,
          WorkOrderDetailActivity_GeneratedInjector, ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
          HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
          FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    // ActivityC sits under ActivityRetainedC, so each activity sees retained-scope bindings, and
    // it is the parent of both FragmentC and ViewC through the two builder modules it installs.
    // The other two modules come from the Hilt library. The entry points it implements let Hilt
    // fetch the fragment and view builders and the activity's ViewModel factory from an activity
    // component. The home and novel SearchActivity injectors and the member DetailActivity
    // injector share simple names with imported ones, so they carry full package names.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * A component whose lifetime is a retained object of the activity (lives between configuration changes).
   */
  @Subcomponent(
      modules =  {
          AlbumViewModel_HiltModules.KeyModule.class,
          BackPasswordViewModel_HiltModules.KeyModule.class,
          ClassifyViewModel_HiltModules.KeyModule.class,
          CollectViewModel_HiltModules.KeyModule.class,
          ConversationViewModel_HiltModules.KeyModule.class,
          DetailViewModel_HiltModules.KeyModule.class,
          DynamicViewModel_HiltModules.KeyModule.class,
          GameViewModel_HiltModules.KeyModule.class,
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          HomeViewModel_HiltModules.KeyModule.class,
          LaunchViewModel_HiltModules.KeyModule.class,
          LoginViewModel_HiltModules.KeyModule.class,
          MainViewModel_HiltModules.KeyModule.class,
          MineViewModel_HiltModules.KeyModule.class,
          ModifyPhoneViewModel_HiltModules.KeyModule.class,
          MostViewModel_HiltModules.KeyModule.class,
          MoviesViewModel_HiltModules.KeyModule.class,
          com.at.video.mine.ui.history.MoviesViewModel_HiltModules.KeyModule.class,
          NovelDetailViewModel_HiltModules.KeyModule.class,
          NovelOtherViewModel_HiltModules.KeyModule.class,
          NovelViewModel_HiltModules.KeyModule.class,
          OrderViewModel_HiltModules.KeyModule.class,
          PlayerViewModel_HiltModules.KeyModule.class,
          ReadViewModel_HiltModules.KeyModule.class,
          RecommendViewModel_HiltModules.KeyModule.class,
          RegisterViewModel_HiltModules.KeyModule.class,
          SearchHistoryViewModel_HiltModules.KeyModule.class,
          com.at.video.home.ui.search.history.SearchHistoryViewModel_HiltModules.KeyModule.class,
          com.at.video.novel.ui.search.history.SearchHistoryViewModel_HiltModules.KeyModule.class,
          SearchResultViewModel_HiltModules.KeyModule.class,
          com.at.video.home.ui.search.result.SearchResultViewModel_HiltModules.KeyModule.class,
          com.at.video.novel.ui.search.result.SearchResultViewModel_HiltModules.KeyModule.class,
          SettingViewModel_HiltModules.KeyModule.class,
          StarViewModel_HiltModules.KeyModule.class,
          TelevisionViewModel_HiltModules.KeyModule.class,
          UserInfoViewModel_HiltModules.KeyModule.class,
          WorkOrderAddViewModel_HiltModules.KeyModule.class,
          WorkOrderDetailViewModel_HiltModules.KeyModule.class
      }
  )
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    // ActivityRetainedC is created under SingletonC through ActivityRetainedCBuilderModule. Its
    // @ActivityRetainedScoped annotation lets it hold one instance of each binding with that
    // scope, and ActivityC and ViewModelC below it share those instances. It installs the
    // KeyModule of every ViewModel paired with a BindsModule in ViewModelC, plus the builder
    // modules for ActivityC and ViewModelC and the library lifecycle module. SingletonC exposes
    // this Builder through the ActivityRetainedComponentBuilderEntryPoint it implements.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Module binding ServiceComponentBuilder, which is used to create Service components
   */
  @dagger.Module(
      subcomponents = ServiceC.class
  )
  interface ServiceCBuilderModule {
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  /**
   * Module binding ActivityRetainedComponentBuilder, which is used to create ActivityRetained components
   */
  @dagger.Module(
      subcomponents = ActivityRetainedC.class
  )
  interface ActivityRetainedCBuilderModule {
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Module binding ActivityComponentBuilder, which is used to create Activity components
   */
  @dagger.Module(
      subcomponents = ActivityC.class
  )
  interface ActivityCBuilderModule {
    /**
     * ActivityRetainedC installs this module, so each ActivityC built through the bound Builder is
     * a child of one retained component and inherits its scoped instances. The same builder is
     * what the ActivityComponentBuilderEntryPoint implemented by ActivityRetainedC gives out.
     */
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Module binding ViewModelComponentBuilder, which is used to create ViewModel components
   */
  @dagger.Module(
      subcomponents = ViewModelC.class
  )
  interface ViewModelCBuilderModule {
    /**
     * Because this module is installed in ActivityRetainedC and not in ActivityC, ViewModelC is a
     * sibling of ActivityC, and ViewModels cannot depend on objects bound only in the activity
     * component. Requests for ViewModelComponentBuilder are answered with ViewModelC.Builder.
     */
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Module binding ViewComponentBuilder, which is used to create View components
   */
  @dagger.Module(
      subcomponents = ViewC.class
  )
  interface ViewCBuilderModule {
    /**
     * Installed in ActivityC, this binding answers requests for ViewComponentBuilder with
     * ViewC.Builder, so each ViewC has an activity component as its parent. Listing the module in
     * another component instead would change which bindings views can see.
     */
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Module binding ViewWithFragmentComponentBuilder, which is used to create ViewWithFragment components
   */
  @dagger.Module(
      subcomponents = ViewWithFragmentC.class
  )
  interface ViewWithFragmentCBuilderModule {
    /**
     * FragmentC installs this module, which makes ViewWithFragmentC a grandchild of ActivityC. The
     * bound Builder is what FragmentC's ViewWithFragmentComponentBuilderEntryPoint needs, so
     * removing the module would leave that entry point without a binding.
     */
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * Module binding FragmentComponentBuilder, which is used to create Fragment components
   */
  @dagger.Module(
      subcomponents = FragmentC.class
  )
  interface FragmentCBuilderModule {
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }
}
