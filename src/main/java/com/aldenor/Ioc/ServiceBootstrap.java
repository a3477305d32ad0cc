/*
 * Fills DependencyManager with the lock-screen app's shared services, models, managers and social
 * providers in one pass. initialize is the only public entry; it reads the application context
 * from ContextProvider first, so ContextProvider must already be registered, and then passes that
 * context to the registrations that need one. Most entries go in either as a ready instance or as
 * a class for DependencyManager to deal with; LockScreenAction gets a factory and SocialProvider
 * gets several implementations. A static flag makes the pass run once, and the private helpers are
 * called only from within it.
 */
package com.aldenor.Ioc;

import android.content.Context;

import com.aldenor.infra.config.ConfigLoader;
import com.aldenor.infra.config.ConfigStore;
import com.aldenor.infra.context.ContextProvider;
import com.aldenor.infra.messaging.EventManager;
import com.aldenor.infra.navigation.IntentDispatcher;
import com.aldenor.infra.network.HttpClient;
import com.aldenor.infra.persistence.PreferenceStore;
import com.aldenor.infra.utils.AppIdentity;
import com.aldenor.lockScreen.actions.ActionDispatcher;
import com.aldenor.lockScreen.actions.LockPatternController;
import com.aldenor.lockScreen.actions.LockedActionRunner;
import com.aldenor.lockScreen.core.config.AppTheme;
import com.aldenor.lockScreen.localization.LocalizedStrings;
import com.aldenor.lockScreen.models.WidgetStore;
import com.aldenor.lockScreen.models.config.ModelStore;
import com.aldenor.lockScreen.wallpaper.WallpaperProvider;
import com.aldenor.utils.images.ImageCache;
import com.aldenor.infra.jobs.JobRunner;
import com.aldenor.infra.persistence.DefaultStorage;
import com.aldenor.infra.persistence.Storage;
import com.aldenor.infra.reporting.events.BucketEventReporter;
import com.aldenor.infra.logging.events.EventReporter;
import com.aldenor.infra.ui.ScreenNavigator;
import com.aldenor.infra.utils.DefaultInfraServices;
import com.aldenor.infra.utils.InfraServices;
import com.aldenor.infra.utils.ScreenSettings;
import com.aldenor.infra.utils.execution.DefaultTaskExecutor;
import com.aldenor.infra.utils.execution.TaskExecutor;
import com.aldenor.lockScreen.actions.LockScreenAction;
import com.aldenor.lockScreen.core.DefaultContentController;
import com.aldenor.lockScreen.core.bridge.LockScreenConfigLoader;
import com.aldenor.lockScreen.core.contracts.ContentController;
import com.aldenor.lockScreen.data.DefaultFeedDataSource;
import com.aldenor.lockScreen.data.FeedDataSource;
import com.aldenor.lockScreen.handlers.ActionFactory;
import com.aldenor.lockScreen.handlers.ContentHandler;
import com.aldenor.lockScreen.handlers.DefaultContentHandler;
import com.aldenor.lockScreen.managers.BackgroundManager;
import com.aldenor.lockScreen.managers.CacheManager;
import com.aldenor.lockScreen.managers.FeedManager;
import com.aldenor.lockScreen.managers.NoticeManager;
import com.aldenor.lockScreen.managers.OverlayManager;
import com.aldenor.lockScreen.managers.ProfileManager;
import com.aldenor.lockScreen.managers.StateManager;
import com.aldenor.lockScreen.models.LockScreenModel;
import com.aldenor.lockScreen.models.ModelRepository;
import com.aldenor.lockScreen.models.factory.DefaultModelFactory;
import com.aldenor.lockScreen.models.factory.ModelFactory;
import com.aldenor.lockScreen.navigation.LockScreenNavigator;
import com.aldenor.lockScreen.scheduling.LockScreenScheduler;
import com.aldenor.lockScreen.service.DefaultServiceConnector;
import com.aldenor.lockScreen.service.ServiceConnector;
import com.aldenor.lockScreen.social.base.SocialProvider;
import com.aldenor.lockScreen.social.facebook.FacebookClient;
import com.aldenor.lockScreen.social.facebook.FacebookProvider;
import com.aldenor.lockScreen.social.instagram.InstagramClient;
import com.aldenor.lockScreen.social.instagram.InstagramProvider;
import com.aldenor.lockScreen.social.twitter.TwitterClient;
import com.aldenor.lockScreen.social.twitter.TwitterProvider;
import com.aldenor.lockScreen.telephony.CallStateTracker;
import com.aldenor.lockScreen.ui.FeedViewPager;
import com.aldenor.lockScreen.ui.UiState;
import com.aldenor.utils.AppInfo;
import com.aldenor.utils.SessionTracker;
import com.aldenor.utils.UsageStats;
import com.aldenor.utils.binding.DefaultViewBinder;
import com.aldenor.utils.binding.ViewBinder;
import com.aldenor.infra.events.bus.EventBus;

public class ServiceBootstrap {
    /**
     * Static, so it is shared by every ServiceBootstrap instance; once set, nothing here clears
     * it.
     */
    private static boolean s_initialized = false;

    private void registerModels(Context context) {
        // The model is created here and registered as the one LockScreenModel instance.
        DependencyManager.registerSingleton(LockScreenModel.class, new LockScreenModel());
    }

    private void registerModelFactory() {
        DependencyManager.registerSingleton(ModelFactory.class, new DefaultModelFactory());
    }
    private void registerLockScreenServices() {
        // Registered by class, so no scheduler is constructed here; the same class serves as both
        // key and implementation.
        DependencyManager.registerSingleton(LockScreenScheduler.class, LockScreenScheduler.class);
    }

    private void registerSocialProviders() {
        // Each provider object is registered twice, as the singleton for its own client type and
        // as one of the SocialProvider implementations, so both lookups reach the same object. The
        // implementations go in as Facebook, Instagram, then Twitter.
        FacebookProvider fbProvider = new FacebookProvider();
        InstagramProvider instagramProvider = new InstagramProvider();
        TwitterProvider twitterProvider = new TwitterProvider();
        DependencyManager.registerSingleton(FacebookClient.class, fbProvider);
        DependencyManager.registerSingleton(InstagramClient.class, instagramProvider);
        DependencyManager.registerSingleton(TwitterClient.class, twitterProvider);
        DependencyManager.registerImplementation(SocialProvider.class, fbProvider);
        DependencyManager.registerImplementation(SocialProvider.class, instagramProvider);
        DependencyManager.registerImplementation(SocialProvider.class, twitterProvider);
    }

    private void registerAppServices(Context context) {
        // The context passed in reaches only PreferenceStore, AppIdentity, LocalizedStrings and
        // WallpaperProvider; the other entries are built without one.
        DependencyManager.registerSingleton(PreferenceStore.class, new PreferenceStore(context));
        DependencyManager.registerSingleton(AppIdentity.class, new AppIdentity(context));
        DependencyManager.registerSingleton(AppTheme.class, new AppTheme());
        DependencyManager.registerSingleton(HttpClient.class, new HttpClient());
        DependencyManager.registerSingleton(IntentDispatcher.class, new IntentDispatcher());
        DependencyManager.registerSingleton(ActionDispatcher.class, new ActionDispatcher());
        // The lock-pattern controller is the object registered for LockedActionRunner.
        DependencyManager.registerSingleton(LockedActionRunner.class, new LockPatternController());
        DependencyManager.registerSingleton(LocalizedStrings.class, new LocalizedStrings(context));
        DependencyManager.registerSingleton(ModelStore.class, new ModelStore());
        DependencyManager.registerSingleton(WidgetStore.class, new WidgetStore());
        DependencyManager.registerSingleton(EventManager.class, new EventManager());
        DependencyManager.registerSingleton(WallpaperProvider.class, new WallpaperProvider(context));
        DependencyManager.registerSingleton(ImageCache.class, new ImageCache());
    }

    public synchronized void initialize() {
        // The flag is set before any registration, so if one of them throws, later calls still
        // skip the whole body and nothing is retried.
        if (!s_initialized) {
            s_initialized = true;
            // Resolved first because ScreenSettings, FeedViewPager and the two helpers at the end
            // all take this context.
            Context applicationContext = DependencyManager.resolve(ContextProvider.class).getContext();
            DependencyManager.registerSingleton(InfraServices.class, new DefaultInfraServices());
            DependencyManager.registerSingleton(SessionTracker.class, new SessionTracker());
            // BootstrapAppInfo receives this instance, so it is tied to the object running
            // initialize.
            DependencyManager.registerSingleton(AppInfo.class, new BootstrapAppInfo(this));
            // register rather than registerSingleton is used here, as it is for ContentHandler,
            // JobRunner, Storage and FeedDataSource; what each kind of registration yields on
            // resolve is decided by DependencyManager.
            DependencyManager.register(TaskExecutor.class, DefaultTaskExecutor.class);
            DependencyManager.registerSingleton(ConfigLoader.class, LockScreenConfigLoader.class);
            DependencyManager.registerSingleton(ViewBinder.class, new DefaultViewBinder());
            registerSocialProviders();
            registerModelFactory();
            registerLockScreenServices();
            ScreenSettings screenSettings = ScreenSettings.getInstance();
            // The ScreenSettings object comes from getInstance; it is initialised with the
            // application context before that same object is registered below.
            screenSettings.init(applicationContext);
            DependencyManager.registerSingleton(UiState.class, new UiState());
            DependencyManager.registerSingleton(OverlayManager.class, new OverlayManager());
            DependencyManager.registerSingleton(ScreenSettings.class, screenSettings);
            DependencyManager.registerSingleton(FeedViewPager.class, new FeedViewPager(applicationContext));
            DependencyManager.registerSingleton(EventBus.class, new EventBus());
            DependencyManager.register(ContentHandler.class, DefaultContentHandler.class);
            DependencyManager.registerSingleton(ContentController.class, new DefaultContentController());
            DependencyManager.register(JobRunner.class, JobRunner.class);
            DependencyManager.registerSingleton(BackgroundManager.class, BackgroundManager.class);
            DependencyManager.registerSingleton(NoticeManager.class, new NoticeManager());
            DependencyManager.registerSingleton(ScreenNavigator.class, new LockScreenNavigator());
            // LockScreenAction is the only type given a factory in this pass; ActionFactory is
            // registered in place of a fixed object or class.
            DependencyManager.registerFactory(LockScreenAction.class, new ActionFactory());
            DependencyManager.registerSingleton(ServiceConnector.class, new DefaultServiceConnector());
            // EventBucketModule registers a BucketEventReporter instance under this same type, so
            // which registration applies depends on the order the two run in and on
            // DependencyManager.
            DependencyManager.registerSingleton(EventReporter.class, BucketEventReporter.class);
            DependencyManager.registerSingleton(FeedManager.class, FeedManager.class);
            DependencyManager.registerSingleton(UsageStats.class, UsageStats.class);
            DependencyManager.registerSingleton(CallStateTracker.class, new CallStateTracker());
            DependencyManager.registerSingleton(ModelRepository.class, ModelRepository.class);
            DependencyManager.registerSingleton(CacheManager.class, new CacheManager());
            DependencyManager.registerSingleton(StateManager.class, new StateManager());
            DependencyManager.registerSingleton(ProfileManager.class, new ProfileManager());
            DependencyManager.register(Storage.class, DefaultStorage.class);
            DependencyManager.register(FeedDataSource.class, DefaultFeedDataSource.class);
            DependencyManager.registerSingleton(ConfigStore.class, ConfigStore.class);
            // Models and app services go in last, after every other registration in this pass.
            registerModels(applicationContext);
            registerAppServices(applicationContext);

        }
    }
}
