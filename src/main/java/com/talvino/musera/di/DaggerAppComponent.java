/*
 * Builds the app's object graph by hand-wiring providers. A root component creates the shared API
 * clients, preferences, database and one view-model factory. It then gives the application an
 * activity injector that maps each activity class to a builder of a per-activity subcomponent.
 * Each activity subcomponent maps fragment classes to builders of fragment subcomponents. Their
 * inject methods write the shared objects, plus a navigator bound to the host activity, into the
 * fragment. The root must be made through builder().setApplication(...).build(), because
 * initialize reads the application from that builder, and scoped objects are created once per root
 * component on first use.
 */
package com.talvino.musera.di;

import android.app.Application;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModel;

import com.store.bazaar.api.client.CafeBazaarClient;
import com.billing.sdk.di.module.CafeBazaarModule;
import com.billing.sdk.tracking.EventTrackerFactory;
import com.d.a.subscription.PremiumFragment;
import com.d.a.subscription.PremiumFragmentInjector;
import com.d.a.subscription.SubscriptionViewModel;
import com.d.a.subscription.SubscriptionViewModelFactory;
import com.talvino.musera.activities.SongDetailActivity;
import com.talvino.musera.activities.SongDetailInjector;
import com.talvino.musera.api.endpoints.AccountsApi;
import com.talvino.musera.api.endpoints.DeviceApi;
import com.talvino.musera.api.endpoints.SongApi;
import com.talvino.musera.api.endpoints.SubscriptionApi;
import com.talvino.musera.app.MuseraApplicationMembersInjector;
import com.talvino.musera.app.MuseraApplication;
import com.talvino.musera.di2.AppDatabaseFactory;
import com.talvino.musera.di2.ArtistChatFragmentModule;
import com.talvino.musera.di2.ArtistInfoFragmentModule;
import com.talvino.musera.di2.ChartFragmentModule;
import com.talvino.musera.di2.DatingSettingFragmentModule;
import com.talvino.musera.di2.SearchApiFactory;
import com.talvino.musera.di2.DownloadedSongsModule;
import com.talvino.musera.di2.EmailTransferFragmentModule;
import com.talvino.musera.di2.EmailVerificationFragmentModule;
import com.talvino.musera.di2.FavoriteSongsModule;
import com.talvino.musera.di2.HomeFragmentModule;
import com.talvino.musera.di2.IntroFragmentModule;
import com.talvino.musera.di2.IntroPageFragmentModule;
import com.talvino.musera.di2.LoginFragmentModule;
import com.talvino.musera.di2.MainActivityModule;
import com.talvino.musera.di2.MatchesFragmentModule;
import com.talvino.musera.di2.MostListenedSongsModule;
import com.talvino.musera.di2.MusicApiFactory;
import com.talvino.musera.di2.MusicPermissionFragmentModule;
import com.talvino.musera.di2.MyMusicFragmentModule;
import com.talvino.musera.di2.NavigationDrawerFragmentModule;
import com.talvino.musera.di2.NavigationFragmentModule;
import com.talvino.musera.di2.NowListeningFragmentModule;
import com.talvino.musera.di2.NowPlayingFragmentModule;
import com.talvino.musera.di2.OtherProfileFragmentModule;
import com.talvino.musera.di2.OwnerProfileFragmentModule;
import com.talvino.musera.di2.AdModule;
import com.talvino.musera.di2.PrivateChatListFragmentModule;
import com.talvino.musera.di2.PromotionDialogFragmentModule;
import com.talvino.musera.di2.SessionManagerFactory;
import com.talvino.musera.di2.SongApiFactory;
import com.talvino.musera.di2.SongDetailActivityModule;
import com.talvino.musera.di2.AdSdkModule;
import com.talvino.musera.di2.PromotionDialogFragmentAltModule;
import com.talvino.musera.di2.SortedSongsFragmentModule;
import com.talvino.musera.di2.SplashFragmentModule;
import com.talvino.musera.di2.TopSongsFragmentModule;
import com.talvino.musera.di2.UserApiFactory;
import com.talvino.musera.di2.VerificationFragmentModule;
import com.talvino.musera.fragments.NavigationDrawerFragment;
import com.talvino.musera.fragments.NavigationDrawerInjector;
import com.talvino.musera.room.AppDatabase;
import com.talvino.musera.ui.artist.ArtistInfoFragment;
import com.talvino.musera.ui.artist.ArtistInfoFragmentInjector;
import com.talvino.musera.ui.artist.ArtistInfoViewModel;
import com.talvino.musera.ui.artist.ArtistInfoViewModelFactory;
import com.talvino.musera.ui.artistchat.ArtistChatFragment;
import com.talvino.musera.ui.artistchat.ArtistChatFragmentInjector;
import com.talvino.musera.ui.artistchat.ArtistChatViewModel;
import com.talvino.musera.ui.artistchat.ArtistChatViewModelFactory;
import com.talvino.musera.ui.base.MatchesFragment;
import com.talvino.musera.ui.base.MatchesFragmentInjector;
import com.talvino.musera.ui.base.MatchesViewModel;
import com.talvino.musera.ui.base.MatchesViewModel_Factory;
import com.talvino.musera.ui.chart.ChartFragment;
import com.talvino.musera.ui.common.CommonViewModel;
import com.talvino.musera.ui.common.CommonViewModelProvider;
import com.talvino.musera.ui.common.FragmentNavigator;
import com.talvino.musera.ui.common.MainActivity;
import com.talvino.musera.ui.common.MainActivityMembersInjector;
import com.talvino.musera.ui.common.MainViewModelFactory;
import com.talvino.musera.ui.common.MapViewModelFactory;
import com.talvino.musera.ui.common.MapViewModelFactoryProvider;
import com.talvino.musera.ui.common.MessageViewModel;
import com.talvino.musera.ui.datingsetting.DatingSettingFragment;
import com.talvino.musera.ui.datingsetting.DatingSettingFragmentInjector;
import com.talvino.musera.ui.datingsetting.DatingSettingViewModel;
import com.talvino.musera.ui.datingsetting.DatingSettingViewModelFactory;
import com.talvino.musera.ui.downloadedSongs.DownloadedSongsFragment;
import com.talvino.musera.ui.downloadedSongs.DownloadedSongsFragmentInjector;
import com.talvino.musera.ui.downloadedSongs.DownloadedSongsViewModel;
import com.talvino.musera.ui.downloadedSongs.DownloadedSongsViewModelFactory;
import com.talvino.musera.ui.downloads.DownloadFragmentInjector;
import com.talvino.musera.ui.downloads.DownloadViewModel;
import com.talvino.musera.ui.downloads.DownloadViewModel_Factory;
import com.talvino.musera.ui.downloads.MusicPermissionFragment;
import com.talvino.musera.ui.emailVerification.EmailVerificationFragment;
import com.talvino.musera.ui.emailVerification.EmailVerificationFragmentInjector;
import com.talvino.musera.ui.emailVerification.VerificationViewModel;
import com.talvino.musera.ui.emailVerification.VerificationViewModelFactory;
import com.talvino.musera.ui.emailtransfer.EmailTransferFragment;
import com.talvino.musera.ui.emailtransfer.EmailTransferFragmentInjector;
import com.talvino.musera.ui.emailtransfer.EmailTransferViewModel;
import com.talvino.musera.ui.emailtransfer.EmailTransferViewModelFactory;
import com.talvino.musera.ui.favoriteSongs.FavoriteSongsFragment;
import com.talvino.musera.ui.favoriteSongs.FavoriteSongsFragment_MembersInjector;
import com.talvino.musera.ui.favoriteSongs.FavoriteSongsViewModel;
import com.talvino.musera.ui.favoriteSongs.FavoriteSongsViewModel_Factory;
import com.talvino.musera.ui.home.HomeFragment;
import com.talvino.musera.ui.home.HomeFragmentInjector;
import com.talvino.musera.ui.home.HomeViewModel;
import com.talvino.musera.ui.home.HomeViewModel_Factory;
import com.talvino.musera.ui.intro.IntroFragment;
import com.talvino.musera.ui.intro.IntroFragmentInjector;
import com.talvino.musera.ui.intro.IntroPageFragment;
import com.talvino.musera.ui.login.LoginFragment;
import com.talvino.musera.ui.login.LoginFragmentInjector;
import com.talvino.musera.ui.login.LoginViewModel;
import com.talvino.musera.ui.login.LoginViewModel_Factory;
import com.talvino.musera.ui.mostListenedSongs.MostListenedSongsFragment;
import com.talvino.musera.ui.mostListenedSongs.MostListenedSongsFragmentMembersInjector;
import com.talvino.musera.ui.mostListenedSongs.MostListenedSongsViewModel;
import com.talvino.musera.ui.mostListenedSongs.MostListenedSongsViewModelFactory;
import com.talvino.musera.ui.myMusic.MyMusicFragment;
import com.talvino.musera.ui.myMusic.MyMusicViewModel;
import com.talvino.musera.ui.myMusic.MyMusicViewModelFactory;
import com.talvino.musera.ui.nowlistening.NowListeningFragment;
import com.talvino.musera.ui.nowlistening.NowListeningInjector;
import com.talvino.musera.ui.nowlistening.NowListeningViewModel;
import com.talvino.musera.ui.nowlistening.NowListeningViewModel_Factory;
import com.talvino.musera.ui.nowplaying.NowPlayingFragment;
import com.talvino.musera.ui.nowplaying.NowPlayingFragmentInjector;
import com.talvino.musera.ui.nowplaying.NowPlayingViewModel;
import com.talvino.musera.ui.nowplaying.NowPlayingViewModel_Factory;
import com.talvino.musera.ui.otherprofile.OtherProfileFragment;
import com.talvino.musera.ui.otherprofile.OtherProfileFragmentInjector;
import com.talvino.musera.ui.otherprofile.OtherProfileViewModel;
import com.talvino.musera.ui.otherprofile.OtherProfileViewModel_Factory;
import com.talvino.musera.ui.permission.NavigationFragment;
import com.talvino.musera.ui.permission.NavigationFragmentMembersInjector;
import com.talvino.musera.ui.permission.NavigationViewModel;
import com.talvino.musera.ui.permission.NavigationViewModelFactory;
import com.talvino.musera.ui.phoneVerification.PhoneVerificationViewModel;
import com.talvino.musera.ui.phoneVerification.PhoneVerificationViewModel_Factory;
import com.talvino.musera.ui.phoneVerification.VerificationFragment;
import com.talvino.musera.ui.phoneVerification.VerificationFragmentInjector;
import com.talvino.musera.ui.placeholder.SplashFragment;
import com.talvino.musera.ui.placeholder.MembersInjector;
import com.talvino.musera.ui.privatechat.PrivateChatListFragment;
import com.talvino.musera.ui.privatechat.PrivateChatListFragmentInjector;
import com.talvino.musera.ui.privatechat.PrivateChatListViewModel;
import com.talvino.musera.ui.privatechat.PrivateChatListViewModel_Factory;
import com.talvino.musera.ui.profile.OwnerProfileFragment;
import com.talvino.musera.ui.profile.OwnerProfileInjector;
import com.talvino.musera.ui.profile.ProfileViewModel;
import com.talvino.musera.ui.profile.ProfileViewModel_Factory;
import com.talvino.musera.ui.promotion.PromotionDialogFragment;
import com.talvino.musera.ui.promotion.PromotionDialogFragmentInjector;
import com.talvino.musera.ui.promotion.PromotionViewModel;
import com.talvino.musera.ui.promotion.PromotionViewModel_Factory;
import com.talvino.musera.ui.sorted.SortedSongsFragment;
import com.talvino.musera.ui.sorted.SortedSongsFragmentInjector;
import com.talvino.musera.ui.sorted.SortedSongsViewModel;
import com.talvino.musera.ui.sorted.SortedSongsViewModelFactory;
import com.talvino.musera.ui.topsongs.FragmentInjector;
import com.talvino.musera.ui.topsongs.TopSongsFragment;
import com.talvino.musera.ui.topsongs.TopSongsViewModel;
import com.talvino.musera.ui.topsongs.TopSongsViewModel_Factory;
import com.talvino.musera.util.AppPreferences;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

/**
 * Root component. It holds every application-wide provider, built once in initialize, and the two
 * activity subcomponent builders. The unchecked suppression covers the raw Provider casts used to
 * put differently typed providers into one class-keyed map.
 */
@SuppressWarnings("unchecked")
public final class DaggerAppComponent implements AppComponent {
  /**
   * The view-model factory fields are kept only so initialize can put them into viewModelMap. None
   * of them is wrapped in DoubleCheck, so this component does not cache anything they produce.
   */
  private TopSongsViewModel_Factory topSongsViewModelFactory;

  private DatingSettingViewModelFactory datingSettingViewModelFactory;

  private NowPlayingViewModel_Factory nowPlayingViewModelFactory;

  private ArtistInfoViewModelFactory artistInfoViewModelFactory;

  private ProfileViewModel_Factory profileViewModelFactory;

  /**
   * Takes the application and the store client provider, which is the same client that
   * eventTracker wraps.
   */
  private SubscriptionViewModelFactory subscriptionViewModelFactory;

  /**
   * Class-keyed map holding 26 ViewModel providers. It is assigned near the end of initialize and
   * read once, when viewModelFactory is created.
   */
  private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>>
      viewModelMap;

  /**
   * One MapViewModelFactory for the whole app. Wrapping it in DoubleCheck means each activity and
   * fragment injected through this component receives the same object.
   */
  private Provider<MapViewModelFactory> viewModelFactory;

  /**
   * Each get returns a new builder, so every MainActivity instance that is injected gets its own
   * subcomponent and its own scoped activity provider.
   */
  private Provider<MainActivityModule.Subcomponent.Builder>
      mainActivitySubcomponentBuilderProvider;

  /**
   * Same pattern as the main activity builder provider, but it yields builders for the song detail
   * screen's smaller subcomponent.
   */
  private Provider<SongDetailActivityModule.Subcomponent.Builder>
      songDetailSubcomponentBuilderProvider;

  /**
   * Scoped AccountsApi shared by ten consumers: nine view-model factories and the login fragment.
   * Because of DoubleCheck, all of them see the single instance created on first get.
   */
  private Provider<AccountsApi> apiClient;

  /**
   * Depends only on apiClient, so it can be created right after that field is assigned.
   */
  private NavigationViewModelFactory navigationViewModelFactory;

  /**
   * Wraps the Application passed to the builder. It needs no DoubleCheck because it already
   * returns that one instance on every get.
   */
  private Provider<Application> applicationProvider;

  /**
   * Scoped SongApi. Nine view-model factories and the splash fragment share it.
   */
  private Provider<SongApi> songApiProvider;

  /**
   * Scoped AppPreferences. Five view-model factories and four fragments (navigation, home, now
   * listening, intro) receive this same instance.
   */
  private Provider<AppPreferences> appPreferencesProvider;

  private HomeViewModel_Factory homeViewModelFactory;

  private MatchesViewModel_Factory matchesViewModelFactory;

  private PrivateChatListViewModel_Factory privateChatListViewModelFactory;

  /**
   * Scoped database built from the application. Four view-model factories and four fragments
   * (drawer, splash, login, email transfer) share it.
   */
  private Provider<AppDatabase> appDatabaseProvider;

  private DownloadedSongsViewModelFactory downloadedSongsViewModelFactory;

  private FavoriteSongsViewModel_Factory favoriteSongsViewModelFactory;

  private NowListeningViewModel_Factory nowListeningViewModelFactory;

  private MostListenedSongsViewModelFactory mostListenedSongsViewModelFactory;

  private EmailTransferViewModelFactory emailTransferViewModelFactory;

  private VerificationViewModelFactory verificationViewModelFactory;

  /**
   * Scoped DeviceApi, built by SearchApiFactory as its name stands. The phone verification factory
   * and the splash fragment are its only users here.
   */
  private Provider<DeviceApi> deviceApiProvider;

  private PhoneVerificationViewModel_Factory phoneVerificationViewModelFactory;

  private SortedSongsViewModelFactory sortedSongsViewModelFactory;

  private DownloadViewModel_Factory downloadViewModelFactory;

  /**
   * Scoped store client. It feeds both eventTracker and the subscription view-model factory, so
   * both work with one client object.
   */
  private Provider<CafeBazaarClient> cafeBazaarClientProvider;

  /**
   * Factory built over the store client provider. It is handed to mainViewModelFactory and is not
   * placed in any map itself.
   */
  private EventTrackerFactory eventTracker;

  /**
   * Scoped SubscriptionApi from MusicApiFactory. It is used by the main and profile view-model
   * factories and injected directly into the navigation drawer fragment.
   */
  private Provider<SubscriptionApi> subscriptionApiProvider;

  /**
   * Registered in viewModelMap under the MessageViewModel key. It takes the application, the event
   * tracker, the subscription API and preferences.
   */
  private MainViewModelFactory mainViewModelFactory;

  private OtherProfileViewModel_Factory otherProfileViewModelFactory;

  /**
   * Only AppComponentBuilder.build calls this, after checking that the application is set. Every
   * field is assigned before the constructor returns, so no provider is null once a caller holds
   * the component.
   */
  private DaggerAppComponent(AppComponentBuilder builder) {
    initialize(builder);
  }

  /**
   * Entry point for creating the component. Callers must call setApplication on the returned
   * builder before build, or build throws IllegalStateException.
   */
  public static AppComponent.AppComponentBuilder builder() {
    return new AppComponentBuilder();
  }

  /**
   * Two entries, one per activity that supports injection. The raw Provider casts are needed
   * because Provider<SomeBuilder> is not a Provider<AndroidInjector.Factory<?>> under Java's
   * invariant generics, even when the element types are related.
   */
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>>
      getMapOfClassOfAndProviderOfFactoryOf() {
    return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>
        newMapBuilder(2)
            .put(MainActivity.class, (Provider) mainActivitySubcomponentBuilderProvider)
            .put(SongDetailActivity.class, (Provider) songDetailSubcomponentBuilderProvider)
            .build();
  }

  /**
   * Builds a new dispatching injector from the class-keyed map, with an empty string-keyed map.
   * For a MainActivity, it looks up MainActivity.class, calls get on the provider to obtain a
   * fresh builder, seeds it with the activity, builds the subcomponent and calls inject. An
   * activity class not in the map has no factory, and dispatching throws IllegalArgumentException.
   */
  private DispatchingAndroidInjector<Object> getDispatchingActivityInjectorOfActivity() {
    return DispatchingAndroidInjector_Factory.<Object>newInstance(
        getMapOfClassOfAndProviderOfFactoryOf(), Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
  }

  /**
   * Assigns every provider in dependency order. Each factory receives the current value of the
   * fields it takes, so a field read before its assignment would hand that factory null. For
   * example, moving the appDatabaseProvider line above applicationProvider would pass null to
   * AppDatabaseFactory.create.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final AppComponentBuilder builder) {
    // Anonymous inner providers can reach this component's fields, so subcomponents built from
    // them read the same scoped objects as the root.
    this.mainActivitySubcomponentBuilderProvider =
        new Provider<MainActivityModule.Subcomponent.Builder>() {
          @Override
          public MainActivityModule.Subcomponent.Builder get() {
            return new MainActivitySubcomponentBuilder();
          }
        };
    this.songDetailSubcomponentBuilderProvider =
        new Provider<SongDetailActivityModule.Subcomponent.Builder>() {
          @Override
          public SongDetailActivityModule.Subcomponent.Builder get() {
            return new SongDetailSubcomponentBuilder();
          }
        };
    // Created first because the navigation, matches, chat, email, verification, profile and dating
    // setting factories all take it.
    this.apiClient = DoubleCheck.provider(UserApiFactory.create());
    this.navigationViewModelFactory = NavigationViewModelFactory.create(apiClient);
    // InstanceFactory rejects null, but build has already refused a missing application, so this
    // succeeds for any component that reaches initialize.
    this.applicationProvider = InstanceFactory.create(builder.application);
    // DoubleCheck makes the first get create the SongApi and every later get return that same
    // object, even across threads.
    this.songApiProvider = DoubleCheck.provider(SongApiFactory.create());
    // SessionManagerFactory supplies the AppPreferences type. It is scoped like the API clients,
    // so preferences are shared app-wide.
    this.appPreferencesProvider = DoubleCheck.provider(SessionManagerFactory.create());
    // Factories here receive providers rather than instances, and the scoped providers create
    // their object only on first get, wherever that happens.
    this.homeViewModelFactory =
        HomeViewModel_Factory.create(applicationProvider, songApiProvider, appPreferencesProvider);
    this.matchesViewModelFactory = MatchesViewModel_Factory.create(applicationProvider, apiClient);
    this.privateChatListViewModelFactory =
        PrivateChatListViewModel_Factory.createFactory(applicationProvider, apiClient);
    // Must follow the applicationProvider assignment, because the database is built from the
    // application provider passed in here.
    this.appDatabaseProvider = DoubleCheck.provider(AppDatabaseFactory.create(applicationProvider));
    // Needs only the database, unlike most factories here, which also take the application.
    this.downloadedSongsViewModelFactory =
        DownloadedSongsViewModelFactory.create(appDatabaseProvider);
    this.favoriteSongsViewModelFactory =
        FavoriteSongsViewModel_Factory.create(
            applicationProvider, songApiProvider, appDatabaseProvider);
    this.nowListeningViewModelFactory =
        NowListeningViewModel_Factory.create(applicationProvider, songApiProvider);
    this.mostListenedSongsViewModelFactory =
        MostListenedSongsViewModelFactory.create(
            applicationProvider, songApiProvider, appDatabaseProvider);
    this.emailTransferViewModelFactory =
        EmailTransferViewModelFactory.create(applicationProvider, apiClient);
    this.verificationViewModelFactory =
        VerificationViewModelFactory.newInstance(applicationProvider, apiClient);
    // Assigned just before its first user, the phone verification factory. Anything that needs
    // deviceApiProvider has to be created after this line.
    this.deviceApiProvider = DoubleCheck.provider(SearchApiFactory.create());
    this.phoneVerificationViewModelFactory =
        PhoneVerificationViewModel_Factory.create(
            applicationProvider, apiClient, deviceApiProvider);
    this.sortedSongsViewModelFactory =
        SortedSongsViewModelFactory.create(applicationProvider, songApiProvider);
    this.downloadViewModelFactory =
        DownloadViewModel_Factory.create(applicationProvider, songApiProvider, appDatabaseProvider);
    // The store client comes from CafeBazaarModule.create and is scoped. The next line captures
    // it, so the order of these two lines must stay.
    this.cafeBazaarClientProvider = DoubleCheck.provider(CafeBazaarModule.create());
    this.eventTracker = EventTrackerFactory.create(cafeBazaarClientProvider);
    // Must precede mainViewModelFactory and profileViewModelFactory, which both capture this
    // provider.
    this.subscriptionApiProvider = DoubleCheck.provider(MusicApiFactory.create());
    this.mainViewModelFactory =
        MainViewModelFactory.create(
            applicationProvider, eventTracker, subscriptionApiProvider, appPreferencesProvider);
    this.otherProfileViewModelFactory =
        OtherProfileViewModel_Factory.create(appPreferencesProvider, apiClient, applicationProvider);
    // The remaining factories reuse only providers already built above, so their relative order is
    // free.
    this.topSongsViewModelFactory =
        TopSongsViewModel_Factory.create(songApiProvider, applicationProvider);
    this.datingSettingViewModelFactory =
        DatingSettingViewModelFactory.create(apiClient, applicationProvider);
    this.nowPlayingViewModelFactory =
        NowPlayingViewModel_Factory.create(songApiProvider, applicationProvider);
    this.artistInfoViewModelFactory =
        ArtistInfoViewModelFactory.create(
            songApiProvider, applicationProvider, appPreferencesProvider);
    this.profileViewModelFactory =
        ProfileViewModel_Factory.create(
            apiClient, appPreferencesProvider, subscriptionApiProvider, applicationProvider);
    // Last factory before the map. Five map entries (MyMusic, ArtistChat, Login, Promotion and
    // Common view models) use factories obtained inline with no constructor arguments, so they
    // need no field.
    this.subscriptionViewModelFactory =
        SubscriptionViewModelFactory.create(applicationProvider, cafeBazaarClientProvider);
    // Maps every ViewModel class to the provider that creates it.
    this.viewModelMap =
        MapProviderFactory.<Class<? extends ViewModel>, ViewModel>
                builder(26)
            .put(NavigationViewModel.class, (Provider) navigationViewModelFactory)
            .put(HomeViewModel.class, (Provider) homeViewModelFactory)
            .put(MatchesViewModel.class, (Provider) matchesViewModelFactory)
            .put(
                MyMusicViewModel.class,
                (Provider) MyMusicViewModelFactory.newViewModel())
            .put(
                PrivateChatListViewModel.class,
                (Provider) privateChatListViewModelFactory)
            .put(
                ArtistChatViewModel.class,
                (Provider) ArtistChatViewModelFactory.getInstance())
            .put(DownloadedSongsViewModel.class, (Provider) downloadedSongsViewModelFactory)
            .put(FavoriteSongsViewModel.class, (Provider) favoriteSongsViewModelFactory)
            .put(NowListeningViewModel.class, (Provider) nowListeningViewModelFactory)
            .put(MostListenedSongsViewModel.class, (Provider) mostListenedSongsViewModelFactory)
            .put(LoginViewModel.class, (Provider) LoginViewModel_Factory.create())
            .put(EmailTransferViewModel.class, (Provider) emailTransferViewModelFactory)
            .put(VerificationViewModel.class, (Provider) verificationViewModelFactory)
            .put(PhoneVerificationViewModel.class, (Provider) phoneVerificationViewModelFactory)
            .put(SortedSongsViewModel.class, (Provider) sortedSongsViewModelFactory)
            .put(DownloadViewModel.class, (Provider) downloadViewModelFactory)
            .put(
                PromotionViewModel.class,
                (Provider) PromotionViewModel_Factory.getInstance())
            .put(MessageViewModel.class, (Provider) mainViewModelFactory)
            .put(OtherProfileViewModel.class, (Provider) otherProfileViewModelFactory)
            .put(TopSongsViewModel.class, (Provider) topSongsViewModelFactory)
            .put(CommonViewModel.class, (Provider) CommonViewModelProvider.create())
            .put(DatingSettingViewModel.class, (Provider) datingSettingViewModelFactory)
            .put(NowPlayingViewModel.class, (Provider) nowPlayingViewModelFactory)
            .put(ArtistInfoViewModel.class, (Provider) artistInfoViewModelFactory)
            .put(ProfileViewModel.class, (Provider) profileViewModelFactory)
            .put(SubscriptionViewModel.class, (Provider) subscriptionViewModelFactory)
            .build();
    // Created after viewModelMap because it captures that provider. DoubleCheck defers building
    // the MapViewModelFactory until the first injected activity or fragment asks for it.
    this.viewModelFactory =
        DoubleCheck.provider(MapViewModelFactoryProvider.create(viewModelMap));
  }

  /**
   * Called by the application to receive its activity injector. Activity injection through the
   * application depends on this having run.
   */
  @Override
  public void inject(MuseraApplication application) {
    injectMuseraApplication(application);
  }

  /**
   * Writes a newly built dispatching activity injector into the application and returns the same
   * instance.
   */
  private MuseraApplication injectMuseraApplication(MuseraApplication instance) {
    MuseraApplicationMembersInjector.setActivityInjector(instance, getDispatchingActivityInjectorOfActivity());
    return instance;
  }

  /**
   * Carries the MainActivity from seedInstance to build. The built subcomponent reads
   * builder.instance in its initialize.
   */
  private final class MainActivitySubcomponentBuilder
      extends MainActivityModule.Subcomponent.Builder {
    private MainActivity instance;

    @Override
    public MainActivityModule.Subcomponent build() {
      // Only reached as null when seedInstance was never called, because seedInstance itself
      // refuses null.
      if (instance == null) {
        throw new IllegalStateException(MainActivity.class.getCanonicalName() + " must be set");
      }
      // Passing the builder lets the subcomponent's initialize wrap the seeded activity in a
      // provider.
      return new MainActivitySubcomponent(this);
    }

    /**
     * Preconditions.checkNotNull throws NullPointerException on null, so a failed seed surfaces
     * here rather than at build.
     */
    @Override
    public void seedInstance(MainActivity instance) {
      this.instance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Per-activity subcomponent. It is a non-static inner class, so its fragment subcomponents can
   * read both the root's scoped providers and this activity's navigator.
   */
  private final class MainActivitySubcomponent implements MainActivityModule.Subcomponent {
    /**
     * Each fragment builder provider below returns a new builder on each get. Two fragments of the
     * same class therefore get separate subcomponents but share the root's scoped objects.
     */
    private Provider<NowPlayingFragmentModule.Subcomponent.Builder>
        nowPlayingFragmentSubcomponentBuilderProvider;

    private Provider<ArtistInfoFragmentModule.Subcomponent.Builder>
        artistInfoFragmentSubcomponentBuilderProvider;

    private Provider<OwnerProfileFragmentModule.Subcomponent.Builder>
        ownerProfileFragmentSubcomponentBuilderProvider;

    private Provider<PromotionDialogFragmentModule.Subcomponent.Builder>
        promotionDialogFragmentSubcomponentBuilderProvider;

    /**
     * Holds exactly the MainActivity seeded into the builder that created this subcomponent.
     */
    private Provider<MainActivity> mainActivityProvider;

    /**
     * The same activity, exposed as AppCompatActivity through DoubleCheck. Every navigator made by
     * getFragmentNavigator wraps this one object.
     */
    private Provider<AppCompatActivity> getMainActivityProvider;

    private Provider<NavigationFragmentModule.Subcomponent.Builder>
        navigationFragmentSubcomponentBuilderProvider;

    private Provider<HomeFragmentModule.Subcomponent.Builder>
        homeFragmentSubcomponentBuilderProvider;

    private Provider<MatchesFragmentModule.Subcomponent.Builder>
        matchesFragmentSubcomponentBuilderProvider;

    private Provider<MyMusicFragmentModule.Subcomponent.Builder>
        myMusicFragmentSubcomponentBuilderProvider;

    private Provider<PrivateChatListFragmentModule.Subcomponent.Builder>
        privateChatListFragmentSubcomponentBuilderProvider;

    private Provider<ArtistChatFragmentModule.Subcomponent.Builder>
        artistChatFragmentSubcomponentBuilderProvider;

    private Provider<DownloadedSongsModule.Subcomponent.Builder>
        downloadedSongsFragmentSubcomponentBuilderProvider;

    private Provider<FavoriteSongsModule.Subcomponent.Builder>
        favoriteSongsFragmentSubcomponentBuilderProvider;

    private Provider<NowListeningFragmentModule.Subcomponent.Builder>
        nowListeningFragmentSubcomponentBuilderProvider;

    private Provider<MostListenedSongsModule.Subcomponent.Builder>
        mostListenedSongsFragmentSubcomponentBuilderProvider;

    private Provider<NavigationDrawerFragmentModule.Subcomponent.Builder>
        navigationDrawerFragmentSubcomponentBuilderProvider;

    private Provider<SplashFragmentModule.Subcomponent.Builder>
        splashFragmentSubcomponentBuilderProvider;

    private Provider<LoginFragmentModule.Subcomponent.Builder>
        loginFragmentSubcomponentBuilderProvider;

    private Provider<EmailTransferFragmentModule.Subcomponent.Builder>
        emailTransferFragmentSubcomponentBuilderProvider;

    private Provider<EmailVerificationFragmentModule.Subcomponent.Builder>
        emailVerificationFragmentSubcomponentBuilderProvider;

    private Provider<VerificationFragmentModule.Subcomponent.Builder>
        verificationFragmentSubcomponentBuilderProvider;

    private Provider<MusicPermissionFragmentModule.Subcomponent.Builder>
        musicPermissionFragmentSubcomponentBuilderProvider;

    private Provider<IntroFragmentModule.Subcomponent.Builder>
        introFragmentSubcomponentBuilderProvider;

    private Provider<IntroPageFragmentModule.Subcomponent.Builder>
        introPageFragmentSubcomponentBuilderProvider;

    /**
     * Typed by AdModule, but the builders it returns inject PremiumFragment.
     */
    private Provider<AdModule.Subcomponent.Builder>
        premiumFragmentSubcomponentBuilderProvider;

    private Provider<ChartFragmentModule.Subcomponent.Builder>
        chartFragmentSubcomponentBuilderProvider;

    private Provider<OtherProfileFragmentModule.Subcomponent.Builder>
        otherProfileFragmentSubcomponentBuilderProvider;

    private Provider<TopSongsFragmentModule.Subcomponent.Builder>
        topSongsFragmentSubcomponentBuilderProvider;

    private Provider<DatingSettingFragmentModule.Subcomponent.Builder>
        datingSettingFragmentSubcomponentBuilderProvider;

    private Provider<SortedSongsFragmentModule.Subcomponent.Builder>
        sortedSongsFragmentSubcomponentBuilderProvider;

    /**
     * All provider fields are filled here before inject can be called on this subcomponent.
     */
    private MainActivitySubcomponent(MainActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * Has 29 entries, one per fragment class injectable inside MainActivity. Lookup is by the
     * fragment's runtime class, so a subclass of a listed fragment has no entry of its own.
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>>
        getMapOfClassOfAndProviderOfFactoryOf() {
      return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>
              newMapBuilder(29)
          .put(
              NavigationFragment.class,
              (Provider) navigationFragmentSubcomponentBuilderProvider)
          .put(HomeFragment.class, (Provider) homeFragmentSubcomponentBuilderProvider)
          .put(MatchesFragment.class, (Provider) matchesFragmentSubcomponentBuilderProvider)
          .put(MyMusicFragment.class, (Provider) myMusicFragmentSubcomponentBuilderProvider)
          .put(
              PrivateChatListFragment.class,
              (Provider) privateChatListFragmentSubcomponentBuilderProvider)
          .put(
              ArtistChatFragment.class,
              (Provider) artistChatFragmentSubcomponentBuilderProvider)
          .put(
              DownloadedSongsFragment.class,
              (Provider) downloadedSongsFragmentSubcomponentBuilderProvider)
          .put(
              FavoriteSongsFragment.class,
              (Provider) favoriteSongsFragmentSubcomponentBuilderProvider)
          .put(
              NowListeningFragment.class,
              (Provider) nowListeningFragmentSubcomponentBuilderProvider)
          .put(
              MostListenedSongsFragment.class,
              (Provider) mostListenedSongsFragmentSubcomponentBuilderProvider)
          .put(
              NavigationDrawerFragment.class,
              (Provider) navigationDrawerFragmentSubcomponentBuilderProvider)
          .put(SplashFragment.class, (Provider) splashFragmentSubcomponentBuilderProvider)
          .put(LoginFragment.class, (Provider) loginFragmentSubcomponentBuilderProvider)
          .put(
              EmailTransferFragment.class,
              (Provider) emailTransferFragmentSubcomponentBuilderProvider)
          .put(
              EmailVerificationFragment.class,
              (Provider) emailVerificationFragmentSubcomponentBuilderProvider)
          .put(VerificationFragment.class, (Provider) verificationFragmentSubcomponentBuilderProvider)
          .put(
              MusicPermissionFragment.class,
              (Provider) musicPermissionFragmentSubcomponentBuilderProvider)
          .put(IntroFragment.class, (Provider) introFragmentSubcomponentBuilderProvider)
          .put(IntroPageFragment.class, (Provider) introPageFragmentSubcomponentBuilderProvider)
          .put(PremiumFragment.class, (Provider) premiumFragmentSubcomponentBuilderProvider)
          .put(ChartFragment.class, (Provider) chartFragmentSubcomponentBuilderProvider)
          .put(
              OtherProfileFragment.class,
              (Provider) otherProfileFragmentSubcomponentBuilderProvider)
          .put(TopSongsFragment.class, (Provider) topSongsFragmentSubcomponentBuilderProvider)
          .put(
              DatingSettingFragment.class,
              (Provider) datingSettingFragmentSubcomponentBuilderProvider)
          .put(
              SortedSongsFragment.class,
              (Provider) sortedSongsFragmentSubcomponentBuilderProvider)
          .put(NowPlayingFragment.class, (Provider) nowPlayingFragmentSubcomponentBuilderProvider)
          .put(ArtistInfoFragment.class, (Provider) artistInfoFragmentSubcomponentBuilderProvider)
          .put(
              OwnerProfileFragment.class,
              (Provider) ownerProfileFragmentSubcomponentBuilderProvider)
          .put(
              PromotionDialogFragment.class,
              (Provider) promotionDialogFragmentSubcomponentBuilderProvider)
          .build();
    }

    /**
     * Rebuilt on each call. MainActivity receives the one built during its own injection and uses
     * it to dispatch fragments. For a HomeFragment, the lookup yields a new
     * HomeFragmentSubcomponentBuilder, which is seeded, built and asked to inject.
     */
    private DispatchingAndroidInjector<Object> getDispatchingFragmentInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.<Object>newInstance(
          getMapOfClassOfAndProviderOfFactoryOf(), Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
    }

    /**
     * Returns a new FragmentNavigator on each call, but every one of them wraps the same scoped
     * MainActivity.
     */
    private FragmentNavigator getFragmentNavigator() {
      return new FragmentNavigator(getMainActivityProvider.get());
    }

    /**
     * Fills the 29 fragment builder providers. Their order does not matter, since none reads
     * another; the activity providers at the end depend only on the builder's seeded instance.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final MainActivitySubcomponentBuilder builder) {
      this.navigationFragmentSubcomponentBuilderProvider =
          new Provider<NavigationFragmentModule.Subcomponent.Builder>() {
            @Override
            public NavigationFragmentModule.Subcomponent.Builder get() {
              return new NavigationFragmentSubcomponentBuilder();
            }
          };
      this.homeFragmentSubcomponentBuilderProvider =
          new Provider<HomeFragmentModule.Subcomponent.Builder>() {
            @Override
            public HomeFragmentModule.Subcomponent.Builder get() {
              return new HomeFragmentSubcomponentBuilder();
            }
          };
      this.matchesFragmentSubcomponentBuilderProvider =
          new Provider<MatchesFragmentModule.Subcomponent.Builder>() {
            @Override
            public MatchesFragmentModule.Subcomponent.Builder get() {
              return new MatchesFragmentSubcomponentBuilder();
            }
          };
      this.myMusicFragmentSubcomponentBuilderProvider =
          new Provider<MyMusicFragmentModule.Subcomponent.Builder>() {
            @Override
            public MyMusicFragmentModule.Subcomponent.Builder get() {
              return new MyMusicFragmentSubcomponentBuilder();
            }
          };
      this.privateChatListFragmentSubcomponentBuilderProvider =
          new Provider<PrivateChatListFragmentModule.Subcomponent.Builder>() {
            @Override
            public PrivateChatListFragmentModule.Subcomponent.Builder get() {
              return new PrivateChatListFragmentSubcomponentBuilder();
            }
          };
      this.artistChatFragmentSubcomponentBuilderProvider =
          new Provider<ArtistChatFragmentModule.Subcomponent.Builder>() {
            @Override
            public ArtistChatFragmentModule.Subcomponent.Builder get() {
              return new ArtistChatFragmentSubcomponentBuilder();
            }
          };
      this.downloadedSongsFragmentSubcomponentBuilderProvider =
          new Provider<DownloadedSongsModule.Subcomponent.Builder>() {
            @Override
            public DownloadedSongsModule.Subcomponent.Builder get() {
              return new DownloadedSongsFragmentSubcomponentBuilder();
            }
          };
      this.favoriteSongsFragmentSubcomponentBuilderProvider =
          new Provider<FavoriteSongsModule.Subcomponent.Builder>() {
            @Override
            public FavoriteSongsModule.Subcomponent.Builder get() {
              return new FavoriteSongsFragmentSubcomponentBuilder();
            }
          };
      this.nowListeningFragmentSubcomponentBuilderProvider =
          new Provider<NowListeningFragmentModule.Subcomponent.Builder>() {
            @Override
            public NowListeningFragmentModule.Subcomponent.Builder get() {
              return new NowListeningFragmentSubcomponentBuilder();
            }
          };
      this.mostListenedSongsFragmentSubcomponentBuilderProvider =
          new Provider<MostListenedSongsModule.Subcomponent.Builder>() {
            @Override
            public MostListenedSongsModule.Subcomponent.Builder get() {
              return new MostListenedSongsFragmentSubcomponentBuilder();
            }
          };
      this.navigationDrawerFragmentSubcomponentBuilderProvider =
          new Provider<NavigationDrawerFragmentModule.Subcomponent.Builder>() {
            @Override
            public NavigationDrawerFragmentModule.Subcomponent.Builder get() {
              return new NavigationDrawerFragmentSubcomponentBuilder();
            }
          };
      this.splashFragmentSubcomponentBuilderProvider =
          new Provider<SplashFragmentModule.Subcomponent.Builder>() {
            @Override
            public SplashFragmentModule.Subcomponent.Builder get() {
              return new SplashFragmentSubcomponentBuilder();
            }
          };
      this.loginFragmentSubcomponentBuilderProvider =
          new Provider<LoginFragmentModule.Subcomponent.Builder>() {
            @Override
            public LoginFragmentModule.Subcomponent.Builder get() {
              return new LoginFragmentSubcomponentBuilder();
            }
          };
      this.emailTransferFragmentSubcomponentBuilderProvider =
          new Provider<EmailTransferFragmentModule.Subcomponent.Builder>() {
            @Override
            public EmailTransferFragmentModule.Subcomponent.Builder get() {
              return new EmailTransferFragmentSubcomponentBuilder();
            }
          };
      this.emailVerificationFragmentSubcomponentBuilderProvider =
          new Provider<EmailVerificationFragmentModule.Subcomponent.Builder>() {
            @Override
            public EmailVerificationFragmentModule.Subcomponent.Builder get() {
              return new EmailVerificationFragmentSubcomponentBuilder();
            }
          };
      this.verificationFragmentSubcomponentBuilderProvider =
          new Provider<VerificationFragmentModule.Subcomponent.Builder>() {
            @Override
            public VerificationFragmentModule.Subcomponent.Builder get() {
              return new VerificationFragmentSubcomponentBuilder();
            }
          };
      this.musicPermissionFragmentSubcomponentBuilderProvider =
          new Provider<MusicPermissionFragmentModule.Subcomponent.Builder>() {
            @Override
            public MusicPermissionFragmentModule.Subcomponent.Builder get() {
              return new MusicPermissionFragmentSubcomponentBuilder();
            }
          };
      this.introFragmentSubcomponentBuilderProvider =
          new Provider<IntroFragmentModule.Subcomponent.Builder>() {
            @Override
            public IntroFragmentModule.Subcomponent.Builder get() {
              return new IntroFragmentSubcomponentBuilder();
            }
          };
      this.introPageFragmentSubcomponentBuilderProvider =
          new Provider<IntroPageFragmentModule.Subcomponent.Builder>() {
            @Override
            public IntroPageFragmentModule.Subcomponent.Builder get() {
              return new IntroPageFragmentSubcomponentBuilder();
            }
          };
      this.premiumFragmentSubcomponentBuilderProvider =
          new Provider<AdModule.Subcomponent.Builder>() {
            @Override
            public AdModule.Subcomponent.Builder get() {
              return new PremiumFragmentSubcomponentBuilder();
            }
          };
      this.chartFragmentSubcomponentBuilderProvider =
          new Provider<ChartFragmentModule.Subcomponent.Builder>() {
            @Override
            public ChartFragmentModule.Subcomponent.Builder get() {
              return new ChartFragmentSubcomponentBuilder();
            }
          };
      this.otherProfileFragmentSubcomponentBuilderProvider =
          new Provider<OtherProfileFragmentModule.Subcomponent.Builder>() {
            @Override
            public OtherProfileFragmentModule.Subcomponent.Builder get() {
              return new OtherProfileFragmentSubcomponentBuilder();
            }
          };
      this.topSongsFragmentSubcomponentBuilderProvider =
          new Provider<TopSongsFragmentModule.Subcomponent.Builder>() {
            @Override
            public TopSongsFragmentModule.Subcomponent.Builder get() {
              return new TopSongsFragmentSubcomponentBuilder();
            }
          };
      this.datingSettingFragmentSubcomponentBuilderProvider =
          new Provider<DatingSettingFragmentModule.Subcomponent.Builder>() {
            @Override
            public DatingSettingFragmentModule.Subcomponent.Builder get() {
              return new DatingSettingFragmentSubcomponentBuilder();
            }
          };
      this.sortedSongsFragmentSubcomponentBuilderProvider =
          new Provider<SortedSongsFragmentModule.Subcomponent.Builder>() {
            @Override
            public SortedSongsFragmentModule.Subcomponent.Builder get() {
              return new SortedSongsFragmentSubcomponentBuilder();
            }
          };
      this.nowPlayingFragmentSubcomponentBuilderProvider =
          new Provider<NowPlayingFragmentModule.Subcomponent.Builder>() {
            @Override
            public NowPlayingFragmentModule.Subcomponent.Builder get() {
              return new NowPlayingFragmentSubcomponentBuilder();
            }
          };
      this.artistInfoFragmentSubcomponentBuilderProvider =
          new Provider<ArtistInfoFragmentModule.Subcomponent.Builder>() {
            @Override
            public ArtistInfoFragmentModule.Subcomponent.Builder get() {
              return new ArtistInfoFragmentSubcomponentBuilder();
            }
          };
      this.ownerProfileFragmentSubcomponentBuilderProvider =
          new Provider<OwnerProfileFragmentModule.Subcomponent.Builder>() {
            @Override
            public OwnerProfileFragmentModule.Subcomponent.Builder get() {
              return new OwnerProfileFragmentSubcomponentBuilder();
            }
          };
      this.promotionDialogFragmentSubcomponentBuilderProvider =
          new Provider<PromotionDialogFragmentModule.Subcomponent.Builder>() {
            @Override
            public PromotionDialogFragmentModule.Subcomponent.Builder get() {
              return new PromotionDialogFragmentSubcomponentBuilder();
            }
          };
      // Wraps the seeded activity. The builder's build already checked that it is non-null, so
      // InstanceFactory's own null check does not fail here.
      this.mainActivityProvider = InstanceFactory.create(builder.instance);
      // The activity is exposed as a scoped AppCompatActivity for the fragment navigator.
      this.getMainActivityProvider = DoubleCheck.provider((Provider) mainActivityProvider);
    }

    /**
     * Entry point used by the activity dispatcher after build, for the MainActivity passed in.
     */
    @Override
    public void inject(MainActivity mainActivity) {
      injectMainActivity(mainActivity);
    }

    /**
     * Sets three members: the fragment dispatcher, a navigator for this activity, and the root's
     * shared view-model factory. The fragment dispatcher is built from the providers filled in
     * initialize, so it can only be made after the constructor has run.
     */
    private MainActivity injectMainActivity(MainActivity instance) {
      MainActivityMembersInjector.injectDispatchingInjector(
          instance, getDispatchingFragmentInjectorOfFragment());
      MainActivityMembersInjector.injectNavigationController(instance, getFragmentNavigator());
      MainActivityMembersInjector.injectViewModelFactory(
          instance, DaggerAppComponent.this.viewModelFactory.get());
      return instance;
    }

    /**
     * Builder for the navigation fragment's subcomponent. build throws IllegalStateException
     * naming NavigationFragment when seedInstance was never called.
     */
    private final class NavigationFragmentSubcomponentBuilder
        extends NavigationFragmentModule.Subcomponent.Builder {
      private NavigationFragment instance;

      @Override
      public NavigationFragmentModule.Subcomponent build() {
        if (instance == null) {
          throw new IllegalStateException(
              NavigationFragment.class.getCanonicalName() + " must be set");
        }
        return new NavigationFragmentSubcomponent(this);
      }

      @Override
      public void seedInstance(NavigationFragment instance) {
        this.instance = Preconditions.checkNotNull(instance);
      }
    }

    /**
     * Holds no state of its own. Every value it injects comes from the enclosing activity
     * subcomponent or the root component.
     */
    private final class NavigationFragmentSubcomponent
        implements NavigationFragmentModule.Subcomponent {
      private NavigationFragmentSubcomponent(NavigationFragmentSubcomponentBuilder builder) {}

      @Override
      public void inject(NavigationFragment instance) {
        injectNavigationFragment(instance);
      }

      /**
       * Injects a fresh navigator bound to this MainActivity, the shared MapViewModelFactory, and
       * the single AppPreferences. For example, two navigation fragments injected in a row receive
       * different navigator objects but the same preferences object.
       */
      private NavigationFragment injectNavigationFragment(NavigationFragment instance) {
        NavigationFragmentMembersInjector.injectNavigator(instance, getFragmentNavigator());
        NavigationFragmentMembersInjector.injectViewModelFactory(
            instance, DaggerAppComponent.this.viewModelFactory.get());
        NavigationFragmentMembersInjector.injectSettings(
            instance, DaggerAppComponent.this.appPreferencesProvider.get());
        return instance;
      }
    }

    /**
     * Seeds a HomeFragment. A null argument fails in seedInstance with NullPointerException; a
     * missing seed fails in build with IllegalStateException.
     */
    private final class HomeFragmentSubcomponentBuilder
        extends HomeFragmentModule.Subcomponent.Builder {
      private HomeFragment instance;

      @Override
      public HomeFragmentModule.Subcomponent build() {
        if (instance == null) {
          throw new IllegalStateException(HomeFragment.class.getCanonicalName() + " must be set");
        }
        return new HomeFragmentSubcomponent(this);
      }

      @Override
      public void seedInstance(HomeFragment instance) {
        this.instance = Preconditions.checkNotNull(instance);
      }
    }

    private final class HomeFragmentSubcomponent implements HomeFragmentModule.Subcomponent {
      private HomeFragmentSubcomponent(HomeFragmentSubcomponentBuilder builder) {}

      @Override
      public void inject(HomeFragment instance) {
        injectHomeFragment(instance);
      }

      /**
       * Sets the view-model factory, the preferences (through setSessionManager) and a new
       * navigator. Each value comes straight from a provider, so reordering these calls changes no
       * value.
       */
      private HomeFragment injectHomeFragment(HomeFragment instance) {
        HomeFragmentInjector.setViewModelFactory(instance, DaggerAppComponent.this.viewModelFactory.get());
        HomeFragmentInjector.setSessionManager(instance, DaggerAppComponent.this.appPreferencesProvider.get());
        HomeFragmentInjector.setNavigationController(instance, getFragmentNavigator());
        return instance;
      }
    }

    /**
     * Builder for MatchesFragment, following the same seed-then-build rule as the other fragment
     * builders.
     */
    private final class MatchesFragmentSubcomponentBuilder
        extends MatchesFragmentModule.Subcomponent.Builder {
      private MatchesFragment instance;

      @Override
      public MatchesFragmentModule.Subcomponent build() {
        if (instance == null) {
          throw new IllegalStateException(
              MatchesFragment.class.getCanonicalName() + " must be set");
        }
        return new MatchesFragmentSubcomponent(this);
      }

      @Override
      public void seedInstance(MatchesFragment instance) {
        this.instance = Preconditions.checkNotNull(instance);
      }
    }

    private final class MatchesFragmentSubcomponent implements MatchesFragmentModule.Subcomponent {
      private MatchesFragmentSubcomponent(MatchesFragmentSubcomponentBuilder builder) {}

      @Override
      public void inject(MatchesFragment instance) {
        injectMatchesFragment(instance);
      }

      /**
       * Injects two members, the shared view-model factory and a navigator. Matches gets no
       * preferences or API client directly; its view model reaches AccountsApi through the
       * factory.
       */
      private MatchesFragment injectMatchesFragment(MatchesFragment instance) {
        MatchesFragmentInjector.injectViewModelFactory(
            instance, DaggerAppComponent.this.viewModelFactory.get());
        MatchesFragmentInjector.injectNavigator(instance, getFragmentNavigator());
        return instance;
      }
    }

    /**
     * Builder for MyMusicFragment. The seeded instance is checked for presence only.
     */
    private final class MyMusicFragmentSubcomponentBuilder
        extends MyMusicFragmentModule.Subcomponent.Builder {
      private MyMusicFragment instance;

      @Override
      public MyMusicFragmentModule.Subcomponent build() {
        if (instance == null) {
          throw new IllegalStateException(
              MyMusicFragment.class.getCanonicalName() + " must be set");
        }
        return new MyMusicFragmentSubcomponent(this);
      }

      @Override
      public void seedInstance(MyMusicFragment instance) {
        this.instance = Preconditions.checkNotNull(instance);
      }
    }

    private final class MyMusicFragmentSubcomponent implements MyMusicFragmentModule.Subcomponent {
      private MyMusicFragmentSubcomponent(MyMusicFragmentSubcomponentBuilder builder) {}

      /**
       * Sets no members. Having this subcomponent in the map still lets dispatching for
       * MyMusicFragment find a factory instead of throwing.
       */
      @Override
      public void inject(MyMusicFragment instance) {}
    }

    /**
     * Builder for PrivateChatListFragment, keyed in the fragment map by that exact class.
     */
    private final class PrivateChatListFragmentSubcomponentBuilder
        extends PrivateChatListFragmentModule.Subcomponent.Builder {
      private PrivateChatListFragment instance;

      @Override
      public PrivateChatListFragmentModule.Subcomponent build() {
        if (instance == null) {
          throw new IllegalStateException(
              PrivateChatListFragment.class.getCanonicalName() + " must be set");
        }
        return new PrivateChatListFragmentSubcomponent(this);
      }

      @Override
      public void seedInstance(PrivateChatListFragment instance) {
        this.instance = Preconditions.checkNotNull(instance);
      }
    }

    private final class PrivateChatListFragmentSubcomponent
        implements PrivateChatListFragmentModule.Subcomponent {
      private PrivateChatListFragmentSubcomponent(PrivateChatListFragmentSubcomponentBuilder builder)
          {}

      @Override
      public void inject(PrivateChatListFragment instance) {
        injectPrivateChatListFragment(instance);
      }

      /**
       * Injects the shared view-model factory and a navigator for the host MainActivity.
       */
      private PrivateChatListFragment injectPrivateChatListFragment(PrivateChatListFragment instance) {
        PrivateChatListFragmentInjector.injectViewModelFactory(
            instance, DaggerAppComponent.this.viewModelFactory.get());
        PrivateChatListFragmentInjector.injectNavigationController(instance, getFragmentNavigator());
        return instance;
      }
    }

    /**
     * Builder for ArtistChatFragment.
     */
    private final class ArtistChatFragmentSubcomponentBuilder
        extends ArtistChatFragmentModule.Subcomponent.Builder {
      private ArtistChatFragment instance;

      @Override
      public ArtistChatFragmentModule.Subcomponent build() {
        if (instance == null) {
          throw new IllegalStateException(
              ArtistChatFragment.class.getCanonicalName() + " must be set");
        }
        return new ArtistChatFragmentSubcomponent(this);
      }

      @Override
      public void seedInstance(ArtistChatFragment instance) {
        this.instance = Preconditions.checkNotNull(instance);
      }
    }

    private final class ArtistChatFragmentSubcomponent
        implements ArtistChatFragmentModule.Subcomponent {
      private ArtistChatFragmentSubcomponent(ArtistChatFragmentSubcomponentBuilder builder) {}

      @Override
      public void inject(ArtistChatFragment instance) {
        injectArtistChatFragment(instance);
      }

      /**
       * Uses set-prefixed injector methods, but writes the same pair as the matches fragment: the
       * shared factory and a navigator.
       */
      private ArtistChatFragment injectArtistChatFragment(ArtistChatFragment instance) {
        ArtistChatFragmentInjector.setViewModelFactory(
            instance, DaggerAppComponent.this.viewModelFactory.get());
        ArtistChatFragmentInjector.setNavigator(instance, getFragmentNavigator());
        return instance;
      }
    }

    /**
     * Builder for DownloadedSongsFragment, typed by DownloadedSongsModule.
     */
    private final class DownloadedSongsFragmentSubcomponentBuilder
        extends DownloadedSongsModule.Subcomponent.Builder {
      private DownloadedSongsFragment instance;

      @Override
      public DownloadedSongsModule.Subcomponent build() {
        if (instance == null) {
          throw new IllegalStateException(
              DownloadedSongsFragment.class.getCanonicalName() + " must be set");
        }
        return new DownloadedSongsFragmentSubcomponent(this);
      }

      @Override
      public void seedInstance(DownloadedSongsFragment instance) {
        this.instance = Preconditions.checkNotNull(instance);
      }
    }

    private final class DownloadedSongsFragmentSubcomponent
        implements DownloadedSongsModule.Subcomponent {
      private DownloadedSongsFragmentSubcomponent(DownloadedSongsFragmentSubcomponentBuilder builder)
          {}

      @Override
      public void inject(DownloadedSongsFragment instance) {
        injectDownloadedSongsFragment(instance);
      }

      /**
       * Injects only the view-model factory. The downloaded songs view model gets the database
       * through the factory's map entry, not from this method.
       */
      private DownloadedSongsFragment injectDownloadedSongsFragment(DownloadedSongsFragment instance) {
        DownloadedSongsFragmentInjector.injectViewModelFactory(
            instance, DaggerAppComponent.this.viewModelFactory.get());
        return instance;
      }
    }

    /**
     * Builder for FavoriteSongsFragment, typed by FavoriteSongsModule.
     */
    private final class FavoriteSongsFragmentSubcomponentBuilder
        extends FavoriteSongsModule.Subcomponent.Builder {
      private FavoriteSongsFragment instance;

      @Override
      public FavoriteSongsModule.Subcomponent build() {
        if (instance == null) {
          throw new IllegalStateException(
              FavoriteSongsFragment.class.getCanonicalName() + " must be set");
        }
        return new FavoriteSongsFragmentSubcomponent(this);
      }

      @Override
      public void seedInstance(FavoriteSongsFragment instance) {
        this.instance = Preconditions.checkNotNull(instance);
      }
    }

    private final class FavoriteSongsFragmentSubcomponent
        implements FavoriteSongsModule.Subcomponent {
      private FavoriteSongsFragmentSubcomponent(FavoriteSongsFragmentSubcomponentBuilder builder) {}

      @Override
      public void inject(FavoriteSongsFragment instance) {
        injectFavoriteSongsFragment(instance);
      }

      /**
       * Only the view-model factory is written; song API and database access go through the
       * favorite songs view-model factory.
       */
      private FavoriteSongsFragment injectFavoriteSongsFragment(FavoriteSongsFragment instance) {
        FavoriteSongsFragment_MembersInjector.injectViewModelFactory(
            instance, DaggerAppComponent.this.viewModelFactory.get());
        return instance;
      }
    }

    /**
     * Builder for NowListeningFragment.
     */
    private final class NowListeningFragmentSubcomponentBuilder
        extends NowListeningFragmentModule.Subcomponent.Builder {
      private NowListeningFragment instance;

      @Override
      public NowListeningFragmentModule.Subcomponent build() {
        if (instance == null) {
          throw new IllegalStateException(
              NowListeningFragment.class.getCanonicalName() + " must be set");
        }
        return new NowListeningFragmentSubcomponent(this);
      }

      @Override
      public void seedInstance(NowListeningFragment instance) {
        this.instance = Preconditions.checkNotNull(instance);
      }
    }

    private final class NowListeningFragmentSubcomponent
        implements NowListeningFragmentModule.Subcomponent {
      private NowListeningFragmentSubcomponent(NowListeningFragmentSubcomponentBuilder builder) {}

      @Override
      public void inject(NowListeningFragment instance) {
        injectNowListeningFragment(instance);
      }

      /**
       * Injects three members: the view-model factory, the shared AppPreferences through
       * injectSession, and a navigator.
       */
      private NowListeningFragment injectNowListeningFragment(NowListeningFragment instance) {
        NowListeningInjector.injectViewModelFactory(instance, DaggerAppComponent.this.viewModelFactory.get());
        NowListeningInjector.injectSession(instance, DaggerAppComponent.this.appPreferencesProvider.get());
        NowListeningInjector.injectNavigator(instance, getFragmentNavigator());
        return instance;
      }
    }

    /**
     * Builder for MostListenedSongsFragment, typed by MostListenedSongsModule.
     */
    private final class MostListenedSongsFragmentSubcomponentBuilder
        extends MostListenedSongsModule.Subcomponent.Builder {
      private MostListenedSongsFragment instance;

      @Override
      public MostListenedSongsModule.Subcomponent build() {
        if (instance == null) {
          throw new IllegalStateException(
              MostListenedSongsFragment.class.getCanonicalName() + " must be set");
        }
        return new MostListenedSongsFragmentSubcomponent(this);
      }

      @Override
      public void seedInstance(MostListenedSongsFragment instance) {
        this.instance = Preconditions.checkNotNull(instance);
      }
    }

    private final class MostListenedSongsFragmentSubcomponent
        implements MostListenedSongsModule.Subcomponent {
      private MostListenedSongsFragmentSubcomponent(MostListenedSongsFragmentSubcomponentBuilder builder)
          {}

      @Override
      public void inject(MostListenedSongsFragment instance) {
        injectMostListenedSongsFragment(instance);
      }

      /**
       * Injects only the shared view-model factory.
       */
      private MostListenedSongsFragment injectMostListenedSongsFragment(MostListenedSongsFragment instance) {
        MostListenedSongsFragmentMembersInjector.injectViewModelFactory(
            instance, DaggerAppComponent.this.viewModelFactory.get());
        return instance;
      }
    }

    /**
     * Builder for NavigationDrawerFragment.
     */
    private final class NavigationDrawerFragmentSubcomponentBuilder
        extends NavigationDrawerFragmentModule.Subcomponent.Builder {
      private NavigationDrawerFragment instance;

      @Override
      public NavigationDrawerFragmentModule.Subcomponent build() {
        if (instance == null) {
          throw new IllegalStateException(
              NavigationDrawerFragment.class.getCanonicalName() + " must be set");
        }
        return new NavigationDrawerFragmentSubcomponent(this);
      }

      @Override
      public void seedInstance(NavigationDrawerFragment instance) {
        this.instance = Preconditions.checkNotNull(instance);
      }
    }

    private final class NavigationDrawerFragmentSubcomponent
        implements NavigationDrawerFragmentModule.Subcomponent {
      private NavigationDrawerFragmentSubcomponent(NavigationDrawerFragmentSubcomponentBuilder builder)
          {}

      @Override
      public void inject(NavigationDrawerFragment instance) {
        injectNavigationDrawerFragment(instance);
      }

      /**
       * Injects four members, and this is the only fragment here given SubscriptionApi directly.
       * The others are a navigator, the shared view-model factory and the scoped database. Each
       * get on a scoped provider returns the root's single instance.
       */
      private NavigationDrawerFragment injectNavigationDrawerFragment(
          NavigationDrawerFragment instance) {
        NavigationDrawerInjector.injectDrawerController(instance, getFragmentNavigator());
        NavigationDrawerInjector.injectApiClient(
            instance, DaggerAppComponent.this.subscriptionApiProvider.get());
        NavigationDrawerInjector.injectViewModelFactory(
            instance, DaggerAppComponent.this.viewModelFactory.get());
        NavigationDrawerInjector.injectDatabase(
            instance, DaggerAppComponent.this.appDatabaseProvider.get());
        return instance;
      }
    }

    /**
     * Builder for SplashFragment.
     */
    private final class SplashFragmentSubcomponentBuilder
        extends SplashFragmentModule.Subcomponent.Builder {
      private SplashFragment instance;

      @Override
      public SplashFragmentModule.Subcomponent build() {
        if (instance == null) {
          throw new IllegalStateException(
              SplashFragment.class.getCanonicalName() + " must be set");
        }
        return new SplashFragmentSubcomponent(this);
      }

      @Override
      public void seedInstance(SplashFragment instance) {
        this.instance = Preconditions.checkNotNull(instance);
      }
    }

    private final class SplashFragmentSubcomponent implements SplashFragmentModule.Subcomponent {
      private SplashFragmentSubcomponent(SplashFragmentSubcomponentBuilder builder) {}

      @Override
      public void inject(SplashFragment instance) {
        injectSplashFragment(instance);
      }

      /**
       * The one fragment given DeviceApi, alongside SongApi, the database and a navigator. It
       * receives no view-model factory, so all its services come directly from root providers.
       */
      private SplashFragment injectSplashFragment(SplashFragment instance) {
        MembersInjector.injectDeviceClient(instance, DaggerAppComponent.this.deviceApiProvider.get());
        MembersInjector.injectSongClient(instance, DaggerAppComponent.this.songApiProvider.get());
        MembersInjector.injectDatabase(instance, DaggerAppComponent.this.appDatabaseProvider.get());
        MembersInjector.injectNavigationController(instance, getFragmentNavigator());
        return instance;
      }
    }

    /**
     * Builder for LoginFragment.
     */
    private final class LoginFragmentSubcomponentBuilder
        extends LoginFragmentModule.Subcomponent.Builder {
      private LoginFragment instance;

      @Override
      public LoginFragmentModule.Subcomponent build() {
        if (instance == null) {
          throw new IllegalStateException(LoginFragment.class.getCanonicalName() + " must be set");
        }
        return new LoginFragmentSubcomponent(this);
      }

      @Override
      public void seedInstance(LoginFragment instance) {
        this.instance = Preconditions.checkNotNull(instance);
      }
    }

    private final class LoginFragmentSubcomponent implements LoginFragmentModule.Subcomponent {
      private LoginFragmentSubcomponent(LoginFragmentSubcomponentBuilder builder) {}

      @Override
      public void inject(LoginFragment instance) {
        injectLoginFragment(instance);
      }

      /**
       * Besides the view-model factory and a navigator, login receives the scoped AccountsApi and
       * database directly. It is the only fragment here handed AccountsApi.
       */
      private LoginFragment injectLoginFragment(LoginFragment instance) {
        LoginFragmentInjector.injectViewModelFactory(instance, DaggerAppComponent.this.viewModelFactory.get());
        LoginFragmentInjector.injectNavigator(instance, getFragmentNavigator());
        LoginFragmentInjector.injectApiService(instance, DaggerAppComponent.this.apiClient.get());
        LoginFragmentInjector.injectDatabase(instance, DaggerAppComponent.this.appDatabaseProvider.get());
        return instance;
      }
    }

    /**
     * Builder for EmailTransferFragment.
     */
    private final class EmailTransferFragmentSubcomponentBuilder
        extends EmailTransferFragmentModule.Subcomponent.Builder {
      private EmailTransferFragment instance;

      @Override
      public EmailTransferFragmentModule.Subcomponent build() {
        if (instance == null) {
          throw new IllegalStateException(
              EmailTransferFragment.class.getCanonicalName() + " must be set");
        }
        return new EmailTransferFragmentSubcomponent(this);
      }

      @Override
      public void seedInstance(EmailTransferFragment instance) {
        this.instance = Preconditions.checkNotNull(instance);
      }
    }

    private final class EmailTransferFragmentSubcomponent
        implements EmailTransferFragmentModule.Subcomponent {
      private EmailTransferFragmentSubcomponent(EmailTransferFragmentSubcomponentBuilder builder) {}

      @Override
      public void inject(EmailTransferFragment instance) {
        injectEmailTransferFragment(instance);
      }

      /**
       * Injects the view-model factory, a navigator and the scoped database.
       */
      private EmailTransferFragment injectEmailTransferFragment(EmailTransferFragment instance) {
        EmailTransferFragmentInjector.injectViewModelFactory(
            instance, DaggerAppComponent.this.viewModelFactory.get());
        EmailTransferFragmentInjector.injectNavigationController(instance, getFragmentNavigator());
        EmailTransferFragmentInjector.injectDatabase(
            instance, DaggerAppComponent.this.appDatabaseProvider.get());
        return instance;
      }
    }

    /**
     * Builder for EmailVerificationFragment.
     */
    private final class EmailVerificationFragmentSubcomponentBuilder
        extends EmailVerificationFragmentModule.Subcomponent.Builder {
      private EmailVerificationFragment instance;

      @Override
      public EmailVerificationFragmentModule.Subcomponent build() {
        if (instance == null) {
          throw new IllegalStateException(
              EmailVerificationFragment.class.getCanonicalName() + " must be set");
        }
        return new EmailVerificationFragmentSubcomponent(this);
      }

      @Override
      public void seedInstance(EmailVerificationFragment instance) {
        this.instance = Preconditions.checkNotNull(instance);
      }
    }

    private final class EmailVerificationFragmentSubcomponent
        implements EmailVerificationFragmentModule.Subcomponent {
      private EmailVerificationFragmentSubcomponent(
          EmailVerificationFragmentSubcomponentBuilder builder) {}

      @Override
      public void inject(EmailVerificationFragment instance) {
        injectEmailVerificationFragment(instance);
      }

      /**
       * Injects the view-model factory and a navigator, with no direct services.
       */
      private EmailVerificationFragment injectEmailVerificationFragment(
          EmailVerificationFragment instance) {
        EmailVerificationFragmentInjector.injectViewModelFactory(
            instance, DaggerAppComponent.this.viewModelFactory.get());
        EmailVerificationFragmentInjector.injectNavigationController(instance, getFragmentNavigator());
        return instance;
      }
    }

    /**
     * Builder for VerificationFragment, a different fragment class from EmailVerificationFragment
     * with its own map entry.
     */
    private final class VerificationFragmentSubcomponentBuilder
        extends VerificationFragmentModule.Subcomponent.Builder {
      private VerificationFragment instance;

      @Override
      public VerificationFragmentModule.Subcomponent build() {
        if (instance == null) {
          throw new IllegalStateException(
              VerificationFragment.class.getCanonicalName() + " must be set");
        }
        return new VerificationFragmentSubcomponent(this);
      }

      @Override
      public void seedInstance(VerificationFragment instance) {
        this.instance = Preconditions.checkNotNull(instance);
      }
    }

    private final class VerificationFragmentSubcomponent
        implements VerificationFragmentModule.Subcomponent {
      private VerificationFragmentSubcomponent(VerificationFragmentSubcomponentBuilder builder) {}

      @Override
      public void inject(VerificationFragment instance) {
        injectVerificationFragment(instance);
      }

      /**
       * Injects the view-model factory and a navigator for this activity.
       */
      private VerificationFragment injectVerificationFragment(VerificationFragment instance) {
        VerificationFragmentInjector.injectViewModelFactory(
            instance, DaggerAppComponent.this.viewModelFactory.get());
        VerificationFragmentInjector.injectNavigationController(instance, getFragmentNavigator());
        return instance;
      }
    }

    /**
     * Builder for MusicPermissionFragment.
     */
    private final class MusicPermissionFragmentSubcomponentBuilder
        extends MusicPermissionFragmentModule.Subcomponent.Builder {
      private MusicPermissionFragment instance;

      @Override
      public MusicPermissionFragmentModule.Subcomponent build() {
        if (instance == null) {
          throw new IllegalStateException(
              MusicPermissionFragment.class.getCanonicalName() + " must be set");
        }
        return new MusicPermissionFragmentSubcomponent(this);
      }

      @Override
      public void seedInstance(MusicPermissionFragment instance) {
        this.instance = Preconditions.checkNotNull(instance);
      }
    }

    private final class MusicPermissionFragmentSubcomponent
        implements MusicPermissionFragmentModule.Subcomponent {
      private MusicPermissionFragmentSubcomponent(MusicPermissionFragmentSubcomponentBuilder builder)
          {}

      @Override
      public void inject(MusicPermissionFragment instance) {
        injectMusicPermissionFragment(instance);
      }

      /**
       * Uses DownloadFragmentInjector. injectNavigator receives a new navigator, and injectPlayer
       * receives the shared MapViewModelFactory.
       */
      private MusicPermissionFragment injectMusicPermissionFragment(
          MusicPermissionFragment instance) {
        DownloadFragmentInjector.injectNavigator(instance, getFragmentNavigator());
        DownloadFragmentInjector.injectPlayer(instance, DaggerAppComponent.this.viewModelFactory.get());
        return instance;
      }
    }

    /**
     * Builder for IntroFragment.
     */
    private final class IntroFragmentSubcomponentBuilder
        extends IntroFragmentModule.Subcomponent.Builder {
      private IntroFragment instance;

      @Override
      public IntroFragmentModule.Subcomponent build() {
        if (instance == null) {
          throw new IllegalStateException(
              IntroFragment.class.getCanonicalName() + " must be set");
        }
        return new IntroFragmentSubcomponent(this);
      }

      @Override
      public void seedInstance(IntroFragment instance) {
        this.instance = Preconditions.checkNotNull(instance);
      }
    }

    private final class IntroFragmentSubcomponent implements IntroFragmentModule.Subcomponent {
      private IntroFragmentSubcomponent(IntroFragmentSubcomponentBuilder builder) {}

      @Override
      public void inject(IntroFragment instance) {
        injectIntroFragment(instance);
      }

      /**
       * Injects a navigator and the shared AppPreferences, and no view-model factory.
       */
      private IntroFragment injectIntroFragment(IntroFragment instance) {
        IntroFragmentInjector.setNavigationController(instance, getFragmentNavigator());
        IntroFragmentInjector.setSessionManager(
            instance, DaggerAppComponent.this.appPreferencesProvider.get());
        return instance;
      }
    }

    /**
     * Builder for IntroPageFragment.
     */
    private final class IntroPageFragmentSubcomponentBuilder
        extends IntroPageFragmentModule.Subcomponent.Builder {
      private IntroPageFragment instance;

      @Override
      public IntroPageFragmentModule.Subcomponent build() {
        if (instance == null) {
          throw new IllegalStateException(
              IntroPageFragment.class.getCanonicalName() + " must be set");
        }
        return new IntroPageFragmentSubcomponent(this);
      }

      @Override
      public void seedInstance(IntroPageFragment instance) {
        this.instance = Preconditions.checkNotNull(instance);
      }
    }

    private final class IntroPageFragmentSubcomponent
        implements IntroPageFragmentModule.Subcomponent {
      private IntroPageFragmentSubcomponent(IntroPageFragmentSubcomponentBuilder builder) {}

      /**
       * Sets no members. The map entry exists so dispatching for IntroPageFragment does not throw.
       */
      @Override
      public void inject(IntroPageFragment instance) {}
    }

    /**
     * Builder for PremiumFragment inside MainActivity, typed by AdModule. The song detail activity
     * has its own separate builder for the same fragment class.
     */
    private final class PremiumFragmentSubcomponentBuilder
        extends AdModule.Subcomponent.Builder {
      private PremiumFragment instance;

      @Override
      public AdModule.Subcomponent build() {
        if (instance == null) {
          throw new IllegalStateException(
              PremiumFragment.class.getCanonicalName() + " must be set");
        }
        return new PremiumFragmentSubcomponent(this);
      }

      @Override
      public void seedInstance(PremiumFragment instance) {
        this.instance = Preconditions.checkNotNull(instance);
      }
    }

    private final class PremiumFragmentSubcomponent implements AdModule.Subcomponent {
      private PremiumFragmentSubcomponent(PremiumFragmentSubcomponentBuilder builder) {}

      @Override
      public void inject(PremiumFragment instance) {
        injectPremiumFragment(instance);
      }

      /**
       * Injects the shared view-model factory and a navigator bound to MainActivity.
       */
      private PremiumFragment injectPremiumFragment(PremiumFragment instance) {
        PremiumFragmentInjector.setViewModelFactory(
            instance, DaggerAppComponent.this.viewModelFactory.get());
        PremiumFragmentInjector.setNavigator(instance, getFragmentNavigator());
        return instance;
      }
    }

    /**
     * Builder for ChartFragment.
     */
    private final class ChartFragmentSubcomponentBuilder
        extends ChartFragmentModule.Subcomponent.Builder {
      private ChartFragment instance;

      @Override
      public ChartFragmentModule.Subcomponent build() {
        if (instance == null) {
          throw new IllegalStateException(
              ChartFragment.class.getCanonicalName() + " must be set");
        }
        return new ChartFragmentSubcomponent(this);
      }

      @Override
      public void seedInstance(ChartFragment instance) {
        this.instance = Preconditions.checkNotNull(instance);
      }
    }

    private final class ChartFragmentSubcomponent implements ChartFragmentModule.Subcomponent {
      private ChartFragmentSubcomponent(ChartFragmentSubcomponentBuilder builder) {}

      /**
       * Sets no members. ChartFragment is registered only so dispatching finds a factory for it.
       */
      @Override
      public void inject(ChartFragment instance) {}
    }

    /**
     * Builder for OtherProfileFragment.
     */
    private final class OtherProfileFragmentSubcomponentBuilder
        extends OtherProfileFragmentModule.Subcomponent.Builder {
      private OtherProfileFragment instance;

      @Override
      public OtherProfileFragmentModule.Subcomponent build() {
        if (instance == null) {
          throw new IllegalStateException(
              OtherProfileFragment.class.getCanonicalName() + " must be set");
        }
        return new OtherProfileFragmentSubcomponent(this);
      }

      @Override
      public void seedInstance(OtherProfileFragment instance) {
        this.instance = Preconditions.checkNotNull(instance);
      }
    }

    private final class OtherProfileFragmentSubcomponent
        implements OtherProfileFragmentModule.Subcomponent {
      private OtherProfileFragmentSubcomponent(OtherProfileFragmentSubcomponentBuilder builder) {}

      @Override
      public void inject(OtherProfileFragment instance) {
        injectOtherProfileFragment(instance);
      }

      /**
       * injectSharedViewModelFactory receives a FragmentNavigator, not a view-model factory.
       * injectViewModelFactory receives the shared MapViewModelFactory.
       */
      private OtherProfileFragment injectOtherProfileFragment(OtherProfileFragment instance) {
        OtherProfileFragmentInjector.injectSharedViewModelFactory(instance, getFragmentNavigator());
        OtherProfileFragmentInjector.injectViewModelFactory(
            instance, DaggerAppComponent.this.viewModelFactory.get());
        return instance;
      }
    }

    /**
     * Builder for TopSongsFragment.
     */
    private final class TopSongsFragmentSubcomponentBuilder
        extends TopSongsFragmentModule.Subcomponent.Builder {
      private TopSongsFragment instance;

      @Override
      public TopSongsFragmentModule.Subcomponent build() {
        if (instance == null) {
          throw new IllegalStateException(
              TopSongsFragment.class.getCanonicalName() + " must be set");
        }
        return new TopSongsFragmentSubcomponent(this);
      }

      @Override
      public void seedInstance(TopSongsFragment instance) {
        this.instance = Preconditions.checkNotNull(instance);
      }
    }

    private final class TopSongsFragmentSubcomponent implements TopSongsFragmentModule.Subcomponent {
      private TopSongsFragmentSubcomponent(TopSongsFragmentSubcomponentBuilder builder) {}

      @Override
      public void inject(TopSongsFragment instance) {
        injectTopSongsFragment(instance);
      }

      /**
       * Injects only the view-model factory, through the topsongs package's FragmentInjector.
       */
      private TopSongsFragment injectTopSongsFragment(TopSongsFragment instance) {
        FragmentInjector.injectViewModelFactory(instance, DaggerAppComponent.this.viewModelFactory.get());
        return instance;
      }
    }

    /**
     * Builder for DatingSettingFragment.
     */
    private final class DatingSettingFragmentSubcomponentBuilder
        extends DatingSettingFragmentModule.Subcomponent.Builder {
      private DatingSettingFragment instance;

      @Override
      public DatingSettingFragmentModule.Subcomponent build() {
        if (instance == null) {
          throw new IllegalStateException(
              DatingSettingFragment.class.getCanonicalName() + " must be set");
        }
        return new DatingSettingFragmentSubcomponent(this);
      }

      @Override
      public void seedInstance(DatingSettingFragment instance) {
        this.instance = Preconditions.checkNotNull(instance);
      }
    }

    private final class DatingSettingFragmentSubcomponent
        implements DatingSettingFragmentModule.Subcomponent {
      private DatingSettingFragmentSubcomponent(DatingSettingFragmentSubcomponentBuilder builder)
          {}

      @Override
      public void inject(DatingSettingFragment instance) {
        injectDatingSettingFragment(instance);
      }

      /**
       * Injects the view-model factory and a navigator, through injectAppNavigator.
       */
      private DatingSettingFragment injectDatingSettingFragment(DatingSettingFragment instance) {
        DatingSettingFragmentInjector.injectViewModelFactory(
            instance, DaggerAppComponent.this.viewModelFactory.get());
        DatingSettingFragmentInjector.injectAppNavigator(instance, getFragmentNavigator());
        return instance;
      }
    }

    /**
     * Builder for SortedSongsFragment.
     */
    private final class SortedSongsFragmentSubcomponentBuilder
        extends SortedSongsFragmentModule.Subcomponent.Builder {
      private SortedSongsFragment instance;

      @Override
      public SortedSongsFragmentModule.Subcomponent build() {
        if (instance == null) {
          throw new IllegalStateException(
              SortedSongsFragment.class.getCanonicalName() + " must be set");
        }
        return new SortedSongsFragmentSubcomponent(this);
      }

      @Override
      public void seedInstance(SortedSongsFragment instance) {
        this.instance = Preconditions.checkNotNull(instance);
      }
    }

    private final class SortedSongsFragmentSubcomponent
        implements SortedSongsFragmentModule.Subcomponent {
      private SortedSongsFragmentSubcomponent(SortedSongsFragmentSubcomponentBuilder builder) {}

      @Override
      public void inject(SortedSongsFragment instance) {
        injectSortedSongsFragment(instance);
      }

      /**
       * Injects only the view-model factory.
       */
      private SortedSongsFragment injectSortedSongsFragment(SortedSongsFragment instance) {
        SortedSongsFragmentInjector.injectViewModelFactory(
            instance, DaggerAppComponent.this.viewModelFactory.get());
        return instance;
      }
    }

    /**
     * Builder for NowPlayingFragment.
     */
    private final class NowPlayingFragmentSubcomponentBuilder
        extends NowPlayingFragmentModule.Subcomponent.Builder {
      private NowPlayingFragment instance;

      @Override
      public NowPlayingFragmentModule.Subcomponent build() {
        if (instance == null) {
          throw new IllegalStateException(
              NowPlayingFragment.class.getCanonicalName() + " must be set");
        }
        return new NowPlayingFragmentSubcomponent(this);
      }

      @Override
      public void seedInstance(NowPlayingFragment instance) {
        this.instance = Preconditions.checkNotNull(instance);
      }
    }

    private final class NowPlayingFragmentSubcomponent
        implements NowPlayingFragmentModule.Subcomponent {
      private NowPlayingFragmentSubcomponent(NowPlayingFragmentSubcomponentBuilder builder) {}

      @Override
      public void inject(NowPlayingFragment instance) {
        injectNowPlayingFragment(instance);
      }

      /**
       * Injects only the view-model factory. The now playing view model gets SongApi and the
       * application through its own factory.
       */
      private NowPlayingFragment injectNowPlayingFragment(NowPlayingFragment instance) {
        NowPlayingFragmentInjector.injectViewModelFactory(
            instance, DaggerAppComponent.this.viewModelFactory.get());
        return instance;
      }
    }

    /**
     * Builder for ArtistInfoFragment.
     */
    private final class ArtistInfoFragmentSubcomponentBuilder
        extends ArtistInfoFragmentModule.Subcomponent.Builder {
      private ArtistInfoFragment instance;

      @Override
      public ArtistInfoFragmentModule.Subcomponent build() {
        if (instance == null) {
          throw new IllegalStateException(
              ArtistInfoFragment.class.getCanonicalName() + " must be set");
        }
        return new ArtistInfoFragmentSubcomponent(this);
      }

      @Override
      public void seedInstance(ArtistInfoFragment instance) {
        this.instance = Preconditions.checkNotNull(instance);
      }
    }

    private final class ArtistInfoFragmentSubcomponent
        implements ArtistInfoFragmentModule.Subcomponent {
      private ArtistInfoFragmentSubcomponent(ArtistInfoFragmentSubcomponentBuilder builder) {}

      @Override
      public void inject(ArtistInfoFragment instance) {
        injectArtistInfoFragment(instance);
      }

      /**
       * Injects only the view-model factory.
       */
      private ArtistInfoFragment injectArtistInfoFragment(ArtistInfoFragment instance) {
        ArtistInfoFragmentInjector.injectViewModelFactory(
            instance, DaggerAppComponent.this.viewModelFactory.get());
        return instance;
      }
    }

    /**
     * Builder for OwnerProfileFragment.
     */
    private final class OwnerProfileFragmentSubcomponentBuilder
        extends OwnerProfileFragmentModule.Subcomponent.Builder {
      private OwnerProfileFragment instance;

      @Override
      public OwnerProfileFragmentModule.Subcomponent build() {
        if (instance == null) {
          throw new IllegalStateException(
              OwnerProfileFragment.class.getCanonicalName() + " must be set");
        }
        return new OwnerProfileFragmentSubcomponent(this);
      }

      @Override
      public void seedInstance(OwnerProfileFragment instance) {
        this.instance = Preconditions.checkNotNull(instance);
      }
    }

    private final class OwnerProfileFragmentSubcomponent
        implements OwnerProfileFragmentModule.Subcomponent {
      private OwnerProfileFragmentSubcomponent(OwnerProfileFragmentSubcomponentBuilder builder) {}

      @Override
      public void inject(OwnerProfileFragment instance) {
        injectOwnerProfileFragment(instance);
      }

      /**
       * Injects the view-model factory and a navigator. Its ProfileViewModel reaches AccountsApi,
       * preferences and SubscriptionApi through the factory.
       */
      private OwnerProfileFragment injectOwnerProfileFragment(OwnerProfileFragment instance) {
        OwnerProfileInjector.injectViewModelFactory(
            instance, DaggerAppComponent.this.viewModelFactory.get());
        OwnerProfileInjector.injectNavigator(instance, getFragmentNavigator());
        return instance;
      }
    }

    /**
     * Builder for PromotionDialogFragment inside MainActivity, typed by
     * PromotionDialogFragmentModule.
     */
    private final class PromotionDialogFragmentSubcomponentBuilder
        extends PromotionDialogFragmentModule.Subcomponent.Builder {
      private PromotionDialogFragment instance;

      @Override
      public PromotionDialogFragmentModule.Subcomponent build() {
        if (instance == null) {
          throw new IllegalStateException(
              PromotionDialogFragment.class.getCanonicalName() + " must be set");
        }
        return new PromotionDialogFragmentSubcomponent(this);
      }

      @Override
      public void seedInstance(PromotionDialogFragment instance) {
        this.instance = Preconditions.checkNotNull(instance);
      }
    }

    private final class PromotionDialogFragmentSubcomponent
        implements PromotionDialogFragmentModule.Subcomponent {
      private PromotionDialogFragmentSubcomponent(PromotionDialogFragmentSubcomponentBuilder builder) {}

      @Override
      public void inject(PromotionDialogFragment instance) {
        injectPromotionDialogFragment(instance);
      }

      /**
       * Injects the shared view-model factory and a navigator wrapping MainActivity, so navigation
       * from this dialog acts on the main activity.
       */
      private PromotionDialogFragment injectPromotionDialogFragment(PromotionDialogFragment instance) {
        PromotionDialogFragmentInjector.injectViewModelFactory(instance, DaggerAppComponent.this.viewModelFactory.get());
        PromotionDialogFragmentInjector.injectNavigationController(instance, getFragmentNavigator());
        return instance;
      }
    }
  }

  /**
   * Builder for the song detail activity's subcomponent. It has the same seed-then-build checks as
   * the main activity builder.
   */
  private final class SongDetailSubcomponentBuilder
      extends SongDetailActivityModule.Subcomponent.Builder {
    private SongDetailActivity instance;

    @Override
    public SongDetailActivityModule.Subcomponent build() {
      if (instance == null) {
        throw new IllegalStateException(
            SongDetailActivity.class.getCanonicalName() + " must be set");
      }
      return new SongDetailSubcomponent(this);
    }

    @Override
    public void seedInstance(SongDetailActivity instance) {
      this.instance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Per-activity subcomponent for SongDetailActivity. Its fragment map has only two entries, so
   * any other fragment class dispatched through this activity has no factory and injection throws
   * IllegalArgumentException.
   */
  private final class SongDetailSubcomponent implements SongDetailActivityModule.Subcomponent {
    /**
     * Typed by PromotionDialogFragmentAltModule, separate from the main activity's module for the
     * same fragment class.
     */
    private Provider<PromotionDialogFragmentAltModule.Subcomponent.Builder>
        promotionDialogFragmentSubcomponentBuilderProvider;

    /**
     * Typed by AdSdkModule, and yields builders for PremiumFragment.
     */
    private Provider<AdSdkModule.Subcomponent.Builder>
        premiumFragmentSubcomponentBuilderProvider;

    /**
     * Holds the seeded SongDetailActivity.
     */
    private Provider<SongDetailActivity> songDetailActivityProvider;

    /**
     * Scoped AppCompatActivity view of the song detail activity. Navigators made here wrap this
     * activity, not MainActivity.
     */
    private Provider<AppCompatActivity> getSongDetailActivityProvider;

    /**
     * Provider fields are filled here before inject can be called.
     */
    private SongDetailSubcomponent(SongDetailSubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * Two entries, PromotionDialogFragment and PremiumFragment. They use the builders nested in
     * this class, not the main activity's.
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>>
        getMapOfClassOfAndProviderOfFactoryOf() {
      return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>
              newMapBuilder(2)
          .put(
              PromotionDialogFragment.class,
              (Provider) promotionDialogFragmentSubcomponentBuilderProvider)
          .put(PremiumFragment.class, (Provider) premiumFragmentSubcomponentBuilderProvider)
          .build();
    }

    /**
     * Rebuilt on each call, like the main activity's version, but over this subcomponent's
     * two-entry map.
     */
    private DispatchingAndroidInjector<Object> getDispatchingFragmentInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.<Object>newInstance(
          getMapOfClassOfAndProviderOfFactoryOf(), Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
    }

    /**
     * Returns a new navigator per call, each wrapping the same scoped song detail activity.
     */
    private FragmentNavigator getFragmentNavigator() {
      return new FragmentNavigator(getSongDetailActivityProvider.get());
    }

    /**
     * Creates the two fragment builder providers, then the activity providers from the seeded
     * instance.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final SongDetailSubcomponentBuilder builder) {
      this.promotionDialogFragmentSubcomponentBuilderProvider =
          new Provider<PromotionDialogFragmentAltModule.Subcomponent.Builder>() {
            @Override
            public PromotionDialogFragmentAltModule.Subcomponent.Builder get() {
              // The simple name resolves to the builder nested in this subcomponent, so dialogs in
              // this activity get navigators for SongDetailActivity.
              return new PromotionDialogFragmentSubcomponentBuilder();
            }
          };
      this.premiumFragmentSubcomponentBuilderProvider =
          new Provider<AdSdkModule.Subcomponent.Builder>() {
            @Override
            public AdSdkModule.Subcomponent.Builder get() {
              return new PremiumFragmentSubcomponentBuilder();
            }
          };
      // Wraps the seeded activity. build has already guaranteed it is non-null.
      this.songDetailActivityProvider = InstanceFactory.create(builder.instance);
      this.getSongDetailActivityProvider = DoubleCheck.provider((Provider) songDetailActivityProvider);
    }

    /**
     * Entry point used by the activity dispatcher for SongDetailActivity.
     */
    @Override
    public void inject(SongDetailActivity activity) {
      injectSongDetailActivity(activity);
    }

    /**
     * Writes the fragment dispatcher and a navigator, the latter through injectHelper. The
     * activity receives no view-model factory directly.
     */
    private SongDetailActivity injectSongDetailActivity(SongDetailActivity instance) {
      SongDetailInjector.injectFragmentInjector(
          instance, getDispatchingFragmentInjectorOfFragment());
      SongDetailInjector.injectHelper(instance, getFragmentNavigator());
      return instance;
    }

    /**
     * Builder for PromotionDialogFragment when it is hosted in the song detail activity.
     */
    private final class PromotionDialogFragmentSubcomponentBuilder
        extends PromotionDialogFragmentAltModule.Subcomponent.Builder {
      private PromotionDialogFragment instance;

      @Override
      public PromotionDialogFragmentAltModule.Subcomponent build() {
        if (instance == null) {
          throw new IllegalStateException(
              PromotionDialogFragment.class.getCanonicalName() + " must be set");
        }
        return new PromotionDialogFragmentSubcomponent(this);
      }

      @Override
      public void seedInstance(PromotionDialogFragment instance) {
        this.instance = Preconditions.checkNotNull(instance);
      }
    }

    /**
     * Separate subcomponent type from the main activity's promotion dialog, though it injects the
     * same two members.
     */
    private final class PromotionDialogFragmentSubcomponent
        implements PromotionDialogFragmentAltModule.Subcomponent {
      private PromotionDialogFragmentSubcomponent(PromotionDialogFragmentSubcomponentBuilder builder) {}

      @Override
      public void inject(PromotionDialogFragment instance) {
        injectPromotionDialogFragment(instance);
      }

      /**
       * Injects the shared view-model factory and a navigator bound to SongDetailActivity.
       */
      private PromotionDialogFragment injectPromotionDialogFragment(PromotionDialogFragment instance) {
        PromotionDialogFragmentInjector.injectViewModelFactory(instance, DaggerAppComponent.this.viewModelFactory.get());
        PromotionDialogFragmentInjector.injectNavigationController(instance, getFragmentNavigator());
        return instance;
      }
    }

    /**
     * Builder for PremiumFragment when it is hosted in the song detail activity, typed by
     * AdSdkModule.
     */
    private final class PremiumFragmentSubcomponentBuilder
        extends AdSdkModule.Subcomponent.Builder {
      private PremiumFragment instance;

      @Override
      public AdSdkModule.Subcomponent build() {
        if (instance == null) {
          throw new IllegalStateException(
              PremiumFragment.class.getCanonicalName() + " must be set");
        }
        return new PremiumFragmentSubcomponent(this);
      }

      @Override
      public void seedInstance(PremiumFragment instance) {
        this.instance = Preconditions.checkNotNull(instance);
      }
    }

    /**
     * Injects the same members as the main activity's premium subcomponent, with the navigator
     * taken from this activity.
     */
    private final class PremiumFragmentSubcomponent
        implements AdSdkModule.Subcomponent {
      private PremiumFragmentSubcomponent(PremiumFragmentSubcomponentBuilder builder) {}

      @Override
      public void inject(PremiumFragment instance) {
        injectPremiumFragment(instance);
      }

      /**
       * Injects the shared view-model factory, then a navigator wrapping SongDetailActivity.
       */
      private PremiumFragment injectPremiumFragment(PremiumFragment instance) {
        PremiumFragmentInjector.setViewModelFactory(
            instance, DaggerAppComponent.this.viewModelFactory.get());
        PremiumFragmentInjector.setNavigator(instance, getFragmentNavigator());
        return instance;
      }
    }
  }

  /**
   * Collects the Application before creating the component. The constructor's initialize reads the
   * application field directly.
   */
  private static final class AppComponentBuilder implements AppComponent.AppComponentBuilder {
    /**
     * Stays null until setApplication or storeApplication succeeds; build checks it.
     */
    private Application application;

    /**
     * Delegates to storeApplication and returns this builder for chaining.
     */
    @Override
    public AppComponentBuilder setApplication(Application application) {
      storeApplication(application);
      return this;
    }

    /**
     * Builds a new root component each time it is called. Two builds from the same builder give
     * two components with separate scoped objects.
     */
    @Override
    public AppComponent build() {
      // Catches a build without an application before any provider is created.
      if (application == null) {
        throw new IllegalStateException(Application.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(this);
    }

    /**
     * Rejects null with NullPointerException, so a null application never reaches build. Calling
     * it again replaces the stored value.
     */
    public AppComponentBuilder storeApplication(Application application) {
      this.application = Preconditions.checkNotNull(application);
      return this;
    }
  }
}
