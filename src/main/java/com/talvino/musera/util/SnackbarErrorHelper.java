/*
 * Shows an API error as an indefinite Snackbar, adding a retry action for error codes 1301 and
 * 1303; each helper instance shows at most one at a time.
 */
package com.talvino.musera.util;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.snackbar.Snackbar;
import com.talvino.musera.R;
import com.talvino.musera.api.ErrorMessageResolver;
import com.talvino.musera.app.MuseraApplication;

public class SnackbarErrorHelper {

    /**
     * Created when the class loads, so the application instance must already exist by then.
     */
    private static final ErrorMessageResolver errorMessageMapper = new ErrorMessageResolver(MuseraApplication.getInstance());

    private Snackbar snackbar;
    private boolean snackbarShowing = false;

    public void showError(CoordinatorLayout rootLayout, com.talvino.musera.api.jsonModels.response.Error error,
                          View.OnClickListener retryListener) {
        // While a Snackbar from this helper is showing, later errors are ignored; the flag clears
        // on dismissal or on retry.
        if (snackbar != null && snackbarShowing) {
            return;
        }
        snackbarShowing = true;
        switch (error.getErrorCode()) {
            case 1301:
            case 1303:
                snackbar = Snackbar.make(rootLayout,
                        errorMessageMapper.resolveMessage(error), Snackbar.LENGTH_INDEFINITE)
                        .setAction(MuseraApplication.getInstance().getResources().getString(R.string.retry),
                                (v) -> onRetryClicked(retryListener, v));
                break;
            default:
                snackbar = Snackbar.make(rootLayout,
                        errorMessageMapper.resolveMessage(error), Snackbar.LENGTH_INDEFINITE);
                break;
        }
        snackbar.addCallback(new Snackbar.Callback() {
            @Override
            public void onDismissed(Snackbar transientBottomBar, int event) {
                super.onDismissed(transientBottomBar, event);

                snackbarShowing = false;
            }
        });
        snackbar.show();
    }

    private void onRetryClicked(View.OnClickListener retryListener, View view) {
        // Cleared before calling the listener so the retry can show a new error straight away.
        snackbarShowing = false;
        retryListener.onClick(view);
    }
}
