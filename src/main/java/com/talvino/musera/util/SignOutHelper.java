/*
 * Ends the user session: clears stored session data, disconnects SignalR and opens MainActivity at
 * the Login destination.
 */
package com.talvino.musera.util;

import android.content.Intent;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import com.talvino.musera.app.MuseraApplication;
import com.talvino.musera.enums.Destination;
import com.talvino.musera.ui.common.MainActivity;

public class SignOutHelper {

    public static void signOut(FragmentActivity activity) {
        AppPreferences settings = AppPreferences.getInstance();
        Log.d("User", "Signed out successfully");
        settings.clearUserSession();
        MuseraApplication.getInstance().disconnectSignalR();

        Intent intent = MainActivity.createIntent(activity, Destination.Login, null, false);
        // CLEAR_TOP finishes activities above an existing MainActivity in the task, so back
        // navigation does not return to signed-in screens.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
    }

}
