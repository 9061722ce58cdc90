/*
 * Dialog button listener that dismisses the dialog, then cancels the pending Dexter permission
 * request through the held token.
 */
package com.talvino.musera.ui.permission

import android.content.DialogInterface
import com.karumi.dexter.PermissionToken

internal class PermissionCancelClickListener(
    private val permissionToken: PermissionToken
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        permissionToken.cancelPermissionRequest()
    }

}
