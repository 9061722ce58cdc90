package com.talvino.musera.util

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

fun Activity.hideKeyboard() {
    val imm = this.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    //Find the currently focused view, so we can grab the correct window token from it.
    var view: View? = this.currentFocus
    //If no view currently has focus, create a new one, just so we can grab a window token from it
    if (view == null) {
        // A view created here is not attached to a window, so its window token is null.
        view = View(this)
    }
    // Flags 0 hides the keyboard even when it was shown explicitly.
    imm.hideSoftInputFromWindow(view.windowToken, 0)
}
