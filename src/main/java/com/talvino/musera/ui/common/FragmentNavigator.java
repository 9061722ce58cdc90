/*
 * Switches the screen shown in the activity's main container, R.id.frame_main_container, through
 * the support FragmentManager captured once in the constructor. Each method builds a fragment,
 * often through its factory, and commits one transaction: showSplash adds on top of what is there,
 * and all the others replace it. Back-stack use differs per method. Some always push, some push
 * only when the caller's addToBackStack flag is true, and the rest never do, so back does not
 * return to the replaced screen. Method names do not always match the fragment shown, so go by the
 * fragment each one builds.
 */
package com.talvino.musera.ui.common;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.d.a.subscription.PremiumFragment;
import com.talvino.musera.R;
import com.talvino.musera.enums.Destination;
import com.talvino.musera.enums.NavigationDestination;
import com.talvino.musera.ui.artist.ArtistInfoFragment;
import com.talvino.musera.ui.chart.ChartFragment;
import com.talvino.musera.ui.datingsetting.DatingSettingFragment;
import com.talvino.musera.ui.downloads.MusicPermissionFragment;
import com.talvino.musera.ui.emailVerification.EmailVerificationFragment;
import com.talvino.musera.ui.emailtransfer.EmailTransferFragment;
import com.talvino.musera.ui.intro.IntroFragment;
import com.talvino.musera.ui.login.LoginFragment;
import com.talvino.musera.ui.nowlistening.NowListeningFragment;
import com.talvino.musera.ui.otherprofile.OtherProfileFragment;
import com.talvino.musera.ui.permission.NavigationFragment;
import com.talvino.musera.ui.phoneVerification.VerificationFragment;
import com.talvino.musera.ui.placeholder.SplashFragment;
import com.talvino.musera.ui.profile.OwnerProfileFragment;

/**
 * Utility class to navigate to various screens
 */
public final class FragmentNavigator {

    /**
     * Every transaction in this class targets this one container.
     */
    private final int containerId;
    private final FragmentManager fragmentManager;

    /**
     * Holding this activity's manager ties the navigator to that activity instance.
     */
    public FragmentNavigator(AppCompatActivity containerActivity) {
        containerId = R.id.frame_main_container;
        fragmentManager = containerActivity.getSupportFragmentManager();
    }

    /**
     * Navigate to SplashFragment.
     */
    public void showSplash(boolean showDialog, Destination dest, NavigationDestination navigate) {
        SplashFragment fragment = SplashFragment.Companion.newInstance(showDialog, dest, navigate);
        // add, not replace, keeps any fragment already in the container under the splash; the
        // "SPLASH" tag lets it be found later with findFragmentByTag.
        fragmentManager
            .beginTransaction()
            .add(containerId, fragment, "SPLASH")
            .commitAllowingStateLoss();
    }

    /**
     * Navigate to NavigationFragment.
     */
    public void showNavigation(boolean showDialog, NavigationDestination navigate) {
        NavigationFragment fragment = NavigationFragment.Companion.newInstance(showDialog, navigate);
        // No back-stack entry, so back does not bring back the replaced fragment.
        fragmentManager.beginTransaction().replace(containerId, fragment, "Navigation").commitAllowingStateLoss();
    }

    /**
     * Navigate to LoginFragment.
     */
    public void showHome() {
        LoginFragment fragment = new LoginFragment();
        fragmentManager.beginTransaction().replace(containerId, fragment).commitAllowingStateLoss();
    }

    /**
     * Navigate to EmailTransferFragment.
     */
    public void showSearch() {
        // The only plain commit here; it throws IllegalStateException if called after the activity
        // has saved its state, where the other methods use commitAllowingStateLoss instead.
        fragmentManager.beginTransaction()
                .replace(containerId, new EmailTransferFragment())
                .addToBackStack(null)
                .commit();
    }

    /**
     * Navigate to EmailVerificationFragment.
     */
    public void showSignUp(String email, int countryCallingCode, String phone) {
        fragmentManager.beginTransaction()
                .replace(containerId,
                        EmailVerificationFragment.Companion.newInstance(email, countryCallingCode, phone))
                .commitAllowingStateLoss();
    }

    /**
     * Navigate to VerificationFragment.
     */
    public void showPhoneVerification(int countryCode, String phone) {
        // Replaces without a back-stack entry, like showSignUp.
        fragmentManager.beginTransaction()
                .replace(containerId, VerificationFragment.Companion.newInstance(countryCode, phone))
                .commitAllowingStateLoss();

    }

    /**
     * Navigate to PremiumFragment.
     */
    public void showPremium() {
        PremiumFragment fragment = new PremiumFragment();
        // Pushed on the back stack, so back pops to the screen that was shown before.
        fragmentManager.beginTransaction()
                .replace(containerId, fragment, "Premium")
                .addToBackStack(null)
                .commitAllowingStateLoss();
    }

    /**
     * Navigate to MusicPermissionFragment.
     */
    public void showLibrary(boolean showDialog, Destination dest, NavigationDestination navigate) {
        fragmentManager.beginTransaction()
                .replace(containerId, MusicPermissionFragment.Companion.newInstance(showDialog, dest, navigate))
                .commitAllowingStateLoss();
    }

    /**
     * Navigate to IntroFragment.
     */
    public void showSettings() {
        fragmentManager.beginTransaction().replace(containerId, new IntroFragment()).commitAllowingStateLoss();
    }

    public void showUserProfile(String userId, boolean addToBackStack) {
        // Same pattern in every method that takes addToBackStack: true lets back return to the
        // replaced screen, false leaves no back-stack entry for it.
        FragmentTransaction transaction = fragmentManager.beginTransaction()
                .replace(containerId, OtherProfileFragment.newInstance(userId));
        if (addToBackStack) {
            transaction.addToBackStack(null);
        }
        transaction.commitAllowingStateLoss();
    }

    public void showSongDetail(int id, String title, String singerName, String imageUrl, int basketCount){
        // Always pushed on the back stack; the arguments go straight to
        // NowListeningFragment.newInstance.
        fragmentManager.beginTransaction()
                .replace(containerId, NowListeningFragment.newInstance(id, title, singerName, imageUrl, basketCount))
                .addToBackStack(null)
                .commitAllowingStateLoss();

    }

    public void showDatingSettings(boolean addToBackStack) {
        FragmentTransaction transaction = fragmentManager.beginTransaction()
                .replace(containerId, new DatingSettingFragment());
        if (addToBackStack) {
            transaction.addToBackStack(null);
        }
        transaction.commitAllowingStateLoss();
    }


    public void showSongsChart(boolean addToBackStack) {
        FragmentTransaction transaction = fragmentManager.beginTransaction()
                .replace(containerId, new ChartFragment());
        if (addToBackStack) {
            transaction.addToBackStack(null);
        }
        transaction.commitAllowingStateLoss();
    }

    public void showArtistInfo(int artistId, boolean addToBackStack) {
        // Tagged "ArtistInfo" so the fragment can be looked up by tag later.
        FragmentTransaction transaction = fragmentManager.beginTransaction()
                .replace(containerId, ArtistInfoFragment.newInstance(artistId), "ArtistInfo");
        if (addToBackStack) {
            transaction.addToBackStack(null);
        }
        transaction.commitAllowingStateLoss();
    }

    public void showOwnerProfile(boolean addToBackStack) {
        // Tagged "OwnerProfile"; the fragment takes no arguments.
        FragmentTransaction transaction = fragmentManager.beginTransaction()
                .replace(containerId, new OwnerProfileFragment(), "OwnerProfile");
        if (addToBackStack) {
            transaction.addToBackStack(null);
        }
        transaction.commitAllowingStateLoss();
    }

}
