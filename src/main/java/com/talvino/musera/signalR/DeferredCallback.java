package com.talvino.musera.signalR;

import com.github.signalr4j.client.a_2;
import com.github.signalr4j.client.g;

public class DeferredCallback<V> {

    DeferredCallback() {

    }

    private a_2<V> resultCallback;
    private g errorCallback;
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

    public DeferredCallback<V> setOnResult(a_2<V> result) {
        this.resultCallback = result;
        return this;
    }

    public DeferredCallback<V> setOnError(g error) {
        this.errorCallback = error;
        return this;
    }

    public DeferredCallback<V> setOnComplete(Runnable complete) {
        this.completeCallback = complete;
        return this;
    }


}
