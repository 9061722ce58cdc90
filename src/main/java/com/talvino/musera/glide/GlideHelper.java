/*
 * Static entry points that return Glide's request manager for a context, activity or fragment,
 * cast to AppRequestManager.
 */
package com.talvino.musera.glide;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;

public final class GlideHelper {

    public static AppRequestManager with(Context context) {
        // The casts succeed only if Glide is set up to create AppRequestManager; any other manager
        // type throws ClassCastException here.
        return (AppRequestManager) Glide.with(context);
    }

    public static AppRequestManager with(Activity activity) {
        return (AppRequestManager) Glide.with(activity);
    }

    public static AppRequestManager with(FragmentActivity activity) {
        return (AppRequestManager) Glide.with(activity);
    }

    public static AppRequestManager with(Fragment fragment) {
        return (AppRequestManager) Glide.with(fragment);
    }
}
