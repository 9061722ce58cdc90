/*
 * Dismiss listener that cancels the pending Dexter permission request each time the dialog it is
 * attached to is dismissed.
 */
package com.talvino.musera.ui.permission

import android.content.DialogInterface
import com.karumi.dexter.PermissionToken

internal class PermissionCancelDismissListener(private val permissionToken: PermissionToken)
    : DialogInterface.OnDismissListener {

    override fun onDismiss(dialog: DialogInterface?) {
        permissionToken.cancelPermissionRequest()
    }

}
