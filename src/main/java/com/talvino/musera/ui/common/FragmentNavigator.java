package com.talvino.musera.ui.common;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.d.a.subscription.PremiumFragment;
import com.talvino.musera.R;
import com.talvino.musera.enums.Destination;
import com.talvino.musera.enums.NavigationDestination;
import com.talvino.musera.ui.artist.ArtistInfoFragment;
import com.talvino.musera.ui.chart.SongsChartFragment;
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

    private final int containerId;
    private final FragmentManager fragmentManager;

    public FragmentNavigator(AppCompatActivity containerActivity) {
        containerId = R.id.frame_main_container;
        fragmentManager = containerActivity.getSupportFragmentManager();
    }

    /**
     * Navigate to SplashFragment.
     */
    public void showSplash(boolean showDialog, Destination dest, NavigationDestination navigate) {
        SplashFragment fragment = SplashFragment.Companion.newInstance(showDialog, dest, navigate);
        fragmentManager
            .a()
            .a(containerId, fragment, "SPLASH")
            .d();
    }

    /**
     * Navigate to NavigationFragment.
     */
    public void showNavigation(boolean showDialog, NavigationDestination navigate) {
        NavigationFragment fragment = NavigationFragment.Companion.newInstance(showDialog, navigate);
        fragmentManager.a().b(containerId, fragment, "Navigation").d();
    }

    /**
     * Navigate to LoginFragment.
     */
    public void showHome() {
        LoginFragment fragment = new LoginFragment();
        fragmentManager.a().b(containerId, fragment).d();
    }

    /**
     * Navigate to EmailTransferFragment.
     */
    public void showSearch() {
        fragmentManager.a()
                .b(containerId, new EmailTransferFragment())
                .addToBackStack(null)
                .c();
    }

    /**
     * Navigate to EmailVerificationFragment.
     */
    public void showSignUp(String email, int countryCallingCode, String phone) {
        fragmentManager.a()
                .b(containerId,
                        EmailVerificationFragment.Companion.newInstance(email, countryCallingCode, phone))
                .d();
    }

    /**
     * Navigate to VerificationFragment.
     */
    public void showPhoneVerification(int countryCode, String phone) {
        fragmentManager.a()
                .b(containerId, VerificationFragment.Companion.newInstance(countryCode, phone))
                .d();

    }

    /**
     * Navigate to PremiumFragment.
     */
    public void showPremium() {
        PremiumFragment fragment = new PremiumFragment();
        fragmentManager.a()
                .b(containerId, fragment, "Premium")
                .addToBackStack(null)
                .d();
    }

    /**
     * Navigate to MusicPermissionFragment.
     */
    public void showLibrary(boolean showDialog, Destination dest, NavigationDestination navigate) {
        fragmentManager.a()
                .b(containerId, MusicPermissionFragment.Companion.newInstance(showDialog, dest, navigate))
                .d();
    }

    /**
     * Navigate to IntroFragment.
     */
    public void showSettings() {
        fragmentManager.a().b(containerId, new IntroFragment()).d();
    }

    public void showUserProfile(String userId, boolean addToBackStack) {
        FragmentTransaction transaction = fragmentManager.a()
                .b(containerId, OtherProfileFragment.newInstance(userId));
        if (addToBackStack) {
            transaction.addToBackStack(null);
        }
        transaction.d();
    }

    public void showSongDetail(int id, String title, String singerName, String imageUrl, int basketCount){
        fragmentManager.a()
                .b(containerId, NowListeningFragment.newInstance(id, title, singerName, imageUrl, basketCount))
                .addToBackStack(null)
                .d();

    }

    public void showDatingSettings(boolean addToBackStack) {
        FragmentTransaction transaction = fragmentManager.a()
                .b(containerId, new DatingSettingFragment());
        if (addToBackStack) {
            transaction.addToBackStack(null);
        }
        transaction.d();
    }


    public void showSongsChart(boolean addToBackStack) {
        FragmentTransaction transaction = fragmentManager.a()
                .b(containerId, new SongsChartFragment());
        if (addToBackStack) {
            transaction.addToBackStack(null);
        }
        transaction.d();
    }

    public void showArtistInfo(int artistId, boolean addToBackStack) {
        FragmentTransaction transaction = fragmentManager.a()
                .b(containerId, ArtistInfoFragment.newInstance(artistId), "ArtistInfo");
        if (addToBackStack) {
            transaction.addToBackStack(null);
        }
        transaction.d();
    }

    public void showOwnerProfile(boolean addToBackStack) {
        FragmentTransaction transaction = fragmentManager.a()
                .b(containerId, new OwnerProfileFragment(), "OwnerProfile");
        if (addToBackStack) {
            transaction.addToBackStack(null);
        }
        transaction.d();
    }

}
