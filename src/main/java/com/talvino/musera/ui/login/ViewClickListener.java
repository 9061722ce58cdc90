/*
 * The handler receives the clicked view. Its result is only checked for null and then discarded,
 * and a null result makes onClick throw.
 */
package com.talvino.musera.ui.login;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

// Forwards clicks to a Kotlin function object.
final class ViewClickListener implements View.OnClickListener
{
    private final kotlin.jvm.functions.Function1 handler;

    ViewClickListener(final kotlin.jvm.functions.Function1 handler) {
        this.handler = handler;
    }

    @Override
    public final void onClick(final View view) {
        Intrinsics.checkNotNullExpressionValue(this.handler.invoke(view), "invoke(...)");
    }
}
