package com.talvino.musera.subscription;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.d.a.subscription.PremiumFragment;
import com.talvino.musera.AppHost;
import com.talvino.musera.R;
import com.talvino.musera.activities.SongDetailActivity;
import com.talvino.musera.enums.PlaylistType;
import com.talvino.musera.enums.SubscriptionStatus;
import com.talvino.musera.ui.common.MainActivity;
import com.talvino.musera.ui.common.MessageViewModel;
import com.talvino.musera.ui.permission.NavigationFragment;
import com.talvino.musera.ui.profile.OwnerProfileFragment;
import com.talvino.musera.util.AppPreferences;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.MuseraBackend;

@RunWith(RobolectricTestRunner.class)
public class PremiumTest {

    private MuseraBackend backend;
    private MuseraBackend.User user;

    @Before
    public void setUp() throws Exception {
        backend = AppHost.startBackend();
        user = AppHost.signIn(backend, "sara", "9121234567");
        // the rest of a signed-in phone: notification access granted
        AppHost.grantNotificationAccess();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void buyingWithTheMarketAsItShipsEndsUnpaid() {
        MainActivity activity = openPremium();
        View card = activity.findViewById(R.id.card_cafe_bazaar);
        assertEquals(View.VISIBLE, card.getVisibility());
        card.performClick();
        assertTrue(AppHost.waitFor(() -> ShadowToast.getLatestToast() != null));
        assertEquals(activity.getString(R.string.error_subscription_user_canceled), ShadowToast.getTextOfLatestToast());
        assertFalse(user.subscribed);
        assertTrue(backend.purchases.isEmpty());
    }

    @Test
    public void purchaseFromTheMarketSubscribesAndReturnsToTheMainShell() {
        MainActivity activity = openPremium();
        activity.findViewById(R.id.card_cafe_bazaar).performClick();
        marketAnswers(activity, 0, "{\"productId\":\"" + activity.getString(R.string.sku_subscription)
                + "\",\"purchaseToken\":\"bazaar-token-1\",\"developerPayload\":\"" + user.id + "\"}");

        assertTrue(AppHost.waitFor(() -> user.subscribed));
        assertEquals("bazaar-token-1", backend.purchases.get(0).get("token").getAsString());
        assertTrue(AppHost.waitFor(() -> ShadowToast.getLatestToast() != null));
        assertEquals(activity.getString(R.string.error_subscription_successful), ShadowToast.getTextOfLatestToast());
        Intent home = shadowOf(activity).getNextStartedActivity();
        MainActivity shell = Robolectric.buildActivity(MainActivity.class, home).setup().get();
        assertTrue(AppHost.waitFor(() -> AppHost.screen(shell) instanceof NavigationFragment));
    }

    @Test
    public void eachBillingErrorCodeShowsItsMessage() {
        MainActivity activity = openPremium();
        // user cancelled (-1005) is the market's default answer, in the test above
        int[][] codes = {{2, R.string.error_subscription_service_unavailable},
                {3, R.string.error_subscription_billing_unavailable}, {4, R.string.error_subscription_item_unavailable},
                {7, R.string.error_subscription_item_already_owned}, {8, R.string.error_subscription_item_not_owned},
                {6, R.string.error_subscription_result_error}};
        for (int[] code : codes) {
            ShadowToast.reset();
            activity.findViewById(R.id.card_cafe_bazaar).performClick();
            marketAnswers(activity, code[0], null);
            assertTrue(AppHost.waitFor(() -> ShadowToast.getLatestToast() != null));
            assertEquals(activity.getString(code[1]), ShadowToast.getTextOfLatestToast());
        }
        assertFalse(user.subscribed);
    }

    @Test
    public void statusReachesTheScreensAndCancelFromTheOwnProfileUnsubscribes() {
        user.subscribed = true;
        MainActivity activity = AppHost.launch();
        assertTrue(AppHost.waitFor(() -> AppHost.screen(activity) instanceof NavigationFragment));
        MessageViewModel shared = ViewModelProviders.of(activity, activity.viewModelFactory).get(MessageViewModel.class);
        assertTrue(AppHost.waitFor(() -> shared.getSubscriptionStatusLive().getValue() == SubscriptionStatus.Subscribed));
        assertEquals(View.GONE, activity.findViewById(R.id.btn_subscribe).getVisibility());
        SongDetailActivity detail = openSongDetail();
        assertTrue(AppHost.waitFor(() -> AppPreferences.getInstance().isSubscribed()));
        assertEquals(View.GONE, detail.findViewById(R.id.btn_subscribe).getVisibility());

        // own profile: the drawer's header
        RecyclerView drawer = activity.findViewById(R.id.recycler_navigation_drawer);
        drawer.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertTrue(AppHost.waitFor(() -> AppHost.screen(activity) instanceof OwnerProfileFragment));
        View unsubscribe = activity.findViewById(R.id.btn_unsubscribe);
        assertTrue(AppHost.waitFor(() -> unsubscribe.getVisibility() == View.VISIBLE));
        unsubscribe.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(AppHost.waitFor(() -> !user.subscribed && unsubscribe.getVisibility() == View.GONE));
        assertEquals(activity.getString(R.string.successful_unsubscribed), ShadowToast.getTextOfLatestToast());

        SongDetailActivity after = openSongDetail();
        assertTrue(AppHost.waitFor(() -> after.findViewById(R.id.btn_subscribe).getVisibility() == View.VISIBLE));
        assertFalse(AppPreferences.getInstance().isSubscribed());
    }

    /** a song's detail, as a song list opens it */
    private SongDetailActivity openSongDetail() {
        if (backend.songs.isEmpty()) {
            backend.listen(user, backend.addSong("Gole Yakh", "Kourosh Yaghmaei", new byte[0]), null, null, null);
        }
        int song = backend.songs.keySet().iterator().next();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SongDetailActivity.class)
                .putExtra("PlaylistType", PlaylistType.UserMostListenedOnline).putExtra("SongId", song).putExtra("PageLimit", 20);
        return Robolectric.buildActivity(SongDetailActivity.class, intent).setup().get();
    }

    /** signed-in user: splash → main shell → drawer → Subscribe */
    private MainActivity openPremium() {
        MainActivity activity = AppHost.launch();
        assertTrue(AppHost.waitFor(() -> AppHost.screen(activity) instanceof NavigationFragment));
        View subscribe = activity.findViewById(R.id.btn_subscribe);
        assertTrue(AppHost.waitFor(() -> subscribe.getVisibility() == View.VISIBLE));
        subscribe.performClick();
        assertTrue(AppHost.waitFor(() -> AppHost.screen(activity) instanceof PremiumFragment));
        return activity;
    }

    /** The market's answer to the purchase flow (request 12320), handed to the activity as the market would. */
    private static void marketAnswers(MainActivity activity, int responseCode, String purchaseData) {
        Intent data = new Intent().putExtra("RESPONSE_CODE", responseCode).putExtra("INAPP_PURCHASE_DATA", purchaseData);
        shadowOf(activity).callOnActivityResult(12320, Activity.RESULT_OK, data);
    }
}
