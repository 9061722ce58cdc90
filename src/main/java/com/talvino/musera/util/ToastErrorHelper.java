/*
 * Shows an API error's resolved message as a long Toast using the application context; the
 * resolver is built when the class loads, so the application must already exist.
 */
package com.talvino.musera.util;

import android.widget.Toast;

import com.talvino.musera.api.ErrorMessageResolver;
import com.talvino.musera.app.MuseraApplication;

public class ToastErrorHelper {

    private static final ErrorMessageResolver errorMessageMapper = new ErrorMessageResolver(MuseraApplication.getInstance());

    public void showError(com.talvino.musera.api.jsonModels.response.Error error) {
        Toast.makeText(MuseraApplication.getInstance(),
                errorMessageMapper.resolveMessage(error), Toast.LENGTH_LONG).show();
    }

}
