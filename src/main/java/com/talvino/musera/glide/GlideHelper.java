package com.talvino.musera.glide;

import android.app.Activity;
import android.content.Context;

import com.bumptech.glide.e_2;

public final class GlideHelper {

    public static AppRequestManager with(Context context) {
        return (AppRequestManager) e_2.b(context);
    }

    public static AppRequestManager with(Activity activity) {
        return (AppRequestManager) e_2.a(activity);
    }

    public static AppRequestManager with(androidx.fragment.app.e activity) {
        return (AppRequestManager) e_2.a(activity);
    }

    public static AppRequestManager with(androidx.fragment.app.d_2 fragment) {
        return (AppRequestManager) e_2.a(fragment);
    }
}
