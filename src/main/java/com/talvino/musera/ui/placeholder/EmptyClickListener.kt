/*
 * Dialog click listener that ignores any button click it receives.
 */
package com.talvino.musera.ui.placeholder

import android.content.DialogInterface

internal object EmptyClickListener : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) = Unit

}
