package com.talvino.musera.signalR;

import com.github.signalr4j.client.Action;
import com.github.signalr4j.client.ErrorCallback;

public class DeferredCallback<V> {

    DeferredCallback() {

    }

    private Action<V> resultCallback;
    private ErrorCallback errorCallback;
    private Runnable completeCallback;

    void fireResult(V result) {
        try {
            if (resultCallback != null)
                resultCallback.run(result);
        }
        catch (Exception e) {
            if (errorCallback != null)
                errorCallback.onError(e);
        }
    }

    void fireError(Throwable e) {
        if (errorCallback != null)
            errorCallback.onError(e);
    }

    void fireComplete() {
        if (completeCallback != null)
            completeCallback.run();
    }

    public DeferredCallback<V> setOnResult(Action<V> result) {
        this.resultCallback = result;
        return this;
    }

    public DeferredCallback<V> setOnError(ErrorCallback error) {
        this.errorCallback = error;
        return this;
    }

    public DeferredCallback<V> setOnComplete(Runnable complete) {
        this.completeCallback = complete;
        return this;
    }


}
