/*
 * Shared stateless consumer that takes an error and does nothing with it; the failed download sync
 * ends here after resetting its flag.
 */
package com.talvino.musera.ui.downloads;
import io.reactivex.functions.Consumer;

final class ErrorIgnoringConsumer<T> implements Consumer {

    public static final ErrorIgnoringConsumer INSTANCE = new ErrorIgnoringConsumer<>();

    @Override
    public void accept(Object obj) {
        // A value that is not a Throwable makes this cast throw ClassCastException.
        ignoreError((java.lang.Throwable) obj);
    }

    public final void ignoreError(Throwable th) {
    }
}
