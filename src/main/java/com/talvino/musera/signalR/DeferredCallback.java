/*
 * Holds the result, error and completion callbacks of one hub call. A result or error that arrives
 * before its callback is set is kept here and handed over when the matching setter runs. The fire
 * methods are package-private, so the hub side drives them, while callers only register through
 * the chained setters.
 */
package com.talvino.musera.signalR;

import com.github.signalr4j.client.Action;
import com.github.signalr4j.client.ErrorCallback;

public class DeferredCallback<V> {

    DeferredCallback() {

    }

    private Action<V> resultCallback;
    private ErrorCallback errorCallback;
    private Runnable completeCallback;

    // a hub answer can come before the caller sets its callbacks (loopback): it is kept and handed over then
    private boolean resultArrived;
    private V arrivedResult;
    private Throwable arrivedError;

    /**
     * When no result callback is set yet, the result is stored. Otherwise the callback runs, and
     * any exception it throws goes to the error callback, or is dropped if none is set. Only the
     * latest stored result is kept.
     */
    synchronized void fireResult(V result) {
        if (resultCallback == null) {
            resultArrived = true;
            arrivedResult = result;
        }
        try {
            if (resultCallback != null)
                resultCallback.run(result);
        }
        catch (Exception e) {
            if (errorCallback != null)
                errorCallback.onError(e);
        }
    }

    /**
     * Only the latest unhandled error is kept; setOnError delivers it once and then clears it.
     */
    synchronized void fireError(Throwable e) {
        if (errorCallback == null)
            arrivedError = e;
        if (errorCallback != null)
            errorCallback.onError(e);
    }

    void fireComplete() {
        if (completeCallback != null)
            completeCallback.run();
    }

    /**
     * Delivers a stored result at once, on the caller's thread and under this object's lock.
     * Passing null keeps the result stored, because fireResult stores it again.
     */
    public synchronized DeferredCallback<V> setOnResult(Action<V> result) {
        this.resultCallback = result;
        if (resultArrived) {
            resultArrived = false;
            fireResult(arrivedResult);
        }
        return this;
    }

    public synchronized DeferredCallback<V> setOnError(ErrorCallback error) {
        this.errorCallback = error;
        if (arrivedError != null && errorCallback != null) {
            errorCallback.onError(arrivedError);
            arrivedError = null;
        }
        return this;
    }

    public DeferredCallback<V> setOnComplete(Runnable complete) {
        this.completeCallback = complete;
        return this;
    }


}
