/*
 * MainActivity hosts the app's fragment screens, picks the first screen from intent extras and
 * connects MessageViewModel to a bound SignalRService. IntentBuilder writes four extras:
 * DESTINATION, NAVIGATION_DESTINATION, FROM_NOTIFICATION and FROM_WITHIN_APP. onCreate and
 * onNewIntent read them back and route through navigate to FragmentNavigator. onCreate sets
 * mainActivityViewModel before it calls bindService, because the connection callback dereferences
 * that field. The service stays bound from onCreate until onDestroy, where preference cleanup also
 * runs.
 */
package com.talvino.musera.ui.common;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import com.talvino.musera.R;
import com.talvino.musera.chat.Injectable;
import com.talvino.musera.enums.Destination;
import com.talvino.musera.enums.NavigationDestination;
import com.talvino.musera.signalR.SignalRService;
import com.talvino.musera.util.AppPreferences;

import java.io.Serializable;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;
import kotlin.NotImplementedError;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class MainActivity extends AppCompatActivity implements HasAndroidInjector, Injectable {

    /**
     * A single shared builder instance; createIntent delegates to it, so callers never construct
     * IntentBuilder themselves.
     */
    public static final MainActivity.IntentBuilder intentBuilder = new MainActivity.IntentBuilder((DefaultConstructorMarker) null);

    private MessageViewModel mainActivityViewModel;
    /**
     * These public fields must be filled before onCreate runs, since onCreate dereferences
     * viewModelFactory and navigationController directly.
     */
    public DispatchingAndroidInjector<Object> dispatchingAndroidInjector;
    public FragmentNavigator navigationController;
    public ViewModelProvider.Factory viewModelFactory;

    @Override
    public AndroidInjector<Object> androidInjector() {
        return (AndroidInjector) this.getDispatchingAndroidInjector();
    }

    @Override
    public Lifecycle getLifecycle() {
        // Returns a registry created lazily by getLifecycleRegistry, so the first call creates it
        // and every later call gets the same instance.
        return (Lifecycle) this.getLifecycleRegistry();
    }

    @Override
    protected void onNewIntent(Intent intent) {

        super.onNewIntent(intent);
        // setIntent must come first because navigate reads USER_ID and ArtistId through
        // getIntent(); without it those extras would come from the launching intent instead of
        // this one.
        setIntent(intent);
        NavigationDestination navDestination = (NavigationDestination) intent.getSerializableExtra("NAVIGATION_DESTINATION");

        Destination destination = (Destination) intent.getSerializableExtra("DESTINATION");
        // A missing DESTINATION extra falls back to the Navigation screen, the same default
        // onCreate uses.
        if (destination == null)
            destination = Destination.Navigation;

        boolean fromNotification = intent.getBooleanExtra("FROM_NOTIFICATION", false);
        navigate(destination, fromNotification, navDestination);

    }

    private LifecycleRegistry lifecycleRegistry;

    public LifecycleRegistry getLifecycleRegistry() {
        if (lifecycleRegistry == null)
            lifecycleRegistry = new LifecycleRegistry(this);

        return lifecycleRegistry;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // The view model is created and stored before bindService, so it is already set when
        // onServiceConnected runs later on the main thread.
        ViewModel mViewModel = ViewModelProviders.of((FragmentActivity) this, viewModelFactory).get(MessageViewModel.class);
        mainActivityViewModel = (MessageViewModel) mViewModel;
        mainActivityViewModel.refreshSubscriptionStatus();

        Intent intent = new Intent((Context) MainActivity.this, SignalRService.class);
        // BIND_AUTO_CREATE starts the service if needed; onDestroy unbinds this same connection
        // object.
        bindService(intent, (ServiceConnection) serviceConnection, BIND_AUTO_CREATE);

        Destination destination = (Destination) getIntent().getSerializableExtra("DESTINATION");
        if (destination == null) {
            destination = Destination.Navigation;
        }

        boolean fromNotification = getIntent().getBooleanExtra("FROM_NOTIFICATION", false);
        NavigationDestination navigationDestination = (NavigationDestination) getIntent().getSerializableExtra("NAVIGATION_DESTINATION");
        // Intents from IntentBuilder carry FROM_WITHIN_APP as the inverse of showRocket. With
        // showRocket false, FROM_WITHIN_APP is true and FROM_NOTIFICATION is false, so navigate
        // runs at once, even when the activity is recreated. With showRocket true, the splash is
        // shown with fromNotification true.
        if (getIntent().getBooleanExtra("FROM_WITHIN_APP", false)) {
            navigate(destination, fromNotification, navigationDestination);
        } else if (savedInstanceState == null) {
            this.navigationController.showSplash(fromNotification, destination, navigationDestination);
        }

    }

    /**
     * Maps a Destination to one FragmentNavigator call. OtherProfile and ArtistInfo take their ids
     * from the current intent's extras, and ArtistInfo uses 0 when ArtistId is absent.
     */
    private void navigate(Destination destination, boolean fromNotification, NavigationDestination navigationDestination) {

        switch (destination) {
            case Navigation: navigationController.showNavigation(fromNotification, navigationDestination); break;
            case Login: navigationController.showHome(); break;
            case PrivateChat: throw new NotImplementedError();
            case OtherProfile: navigationController.showUserProfile(getIntent().getStringExtra("USER_ID"), false); break;
            case ArtistInfo: navigationController.showArtistInfo(getIntent().getIntExtra("ArtistId", 0), false);
        }
    }

    private final ServiceConnection serviceConnection = (ServiceConnection) (new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {

            SignalRService.LocalBinder binder = (SignalRService.LocalBinder) iBinder;
            SignalRService signalRService = binder.getService();
            // Hands the service's event subscriptions and server actions to the view model, which
            // connects the UI to the socket only after binding succeeds.
            MainActivity.this.mainActivityViewModel.bindSignalR(signalRService.newEventSubscriptions());
            MainActivity.this.mainActivityViewModel.setServerSocketActions(signalRService.serverActions);
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            Log.d("SignalR", "onServiceDisconnected");
        }
    });

    public DispatchingAndroidInjector<Object> getDispatchingAndroidInjector() {

        return this.dispatchingAndroidInjector;
    }

    @Override
    protected void onDestroy() {

        super.onDestroy();

        // When no phone number is stored, the user session is cleared each time this activity is
        // destroyed.
        if (!AppPreferences.getInstance().hasPhoneNumber()) {
            AppPreferences.getInstance().clearUserSession();
        }

        // The first-run flag is cleared only after the first activity instance is destroyed, not
        // when it is created.
        if (AppPreferences.getInstance().isFirstRun())
            AppPreferences.getInstance().markFirstRunDone();

        // Releases the binding made in onCreate; the Log in onServiceDisconnected does not run
        // here.
        unbindService((ServiceConnection) serviceConnection);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        // Each known request code is forwarded to one fragment found by its tag, and nothing
        // happens if that fragment is not attached. Other codes are ignored after the super call.
        switch (requestCode) {

            case 33:
                Fragment fragment = getSupportFragmentManager().findFragmentByTag("SPLASH");
                if (fragment != null) {
                    fragment.onActivityResult(requestCode, resultCode, data);
                }
                break;

            case 69:
                fragment = this.getSupportFragmentManager().findFragmentByTag("OwnerProfile");
                if (fragment != null) {
                    fragment.onActivityResult(requestCode, resultCode, data);
                }
                break;

            case 2122:
                fragment = this.getSupportFragmentManager().findFragmentByTag("ArtistInfo");
                if (fragment != null) {
                    fragment.onActivityResult(requestCode, resultCode, data);
                }
                break;

            case 12320:
                fragment = this.getSupportFragmentManager().findFragmentByTag("Premium");
                if (fragment != null) {
                    fragment.onActivityResult(requestCode, resultCode, data);
                }
                break;

            default:
                break;
        }
    }

    public static final Intent createIntent(Context context, Destination destination, NavigationDestination navigationDestination, boolean showRocket) {
        return intentBuilder.buildIntent(context, destination, navigationDestination, showRocket);
    }

    public static final class IntentBuilder {
        public final Intent buildIntent(Context context, Destination destination, NavigationDestination navigationDestination, boolean showRocket) {

            Intent intent = new Intent(context, MainActivity.class);
            intent.putExtra("DESTINATION", (Serializable) destination);
            // FROM_WITHIN_APP and FROM_NOTIFICATION always hold opposite values, both taken from
            // showRocket.
            intent.putExtra("FROM_WITHIN_APP", !showRocket);
            intent.putExtra("NAVIGATION_DESTINATION", (Serializable) navigationDestination);
            intent.putExtra("FROM_NOTIFICATION", showRocket);

            return intent;
        }

        private IntentBuilder() {
        }

        /**
         * Public constructor used only to create the static intentBuilder; the marker argument is
         * ignored.
         */
        public IntentBuilder(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
