package com.talvino.musera.ui.downloads;

final class ErrorIgnoringConsumer<T> implements io.b.d.d_2 {

    public static final ErrorIgnoringConsumer INSTANCE = new ErrorIgnoringConsumer<>();

    @Override
    public void accept(Object obj) {
        ignoreError((java.lang.Throwable) obj);
    }

    public final void ignoreError(Throwable th) {
    }
}
