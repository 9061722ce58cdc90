/*
 * Dialog click listener that does nothing on any button click.
 */
package com.talvino.musera.ui.permission

import android.content.DialogInterface

internal object NoOpClickListener : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) = Unit

}
