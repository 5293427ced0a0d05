/*
 * Shows a permission error as a snackbar event on Bus.Notification, pairing the given text and
 * click action with the permission_error_action string as label.
 */
package com.evmemex.uipattern

import android.view.View
import com.evmemex.StringInfo
import com.evmemex.jobs.R
import com.evmemex.rx.Bus

class RxPermissionErrorDelegate : PermissionErrorDelegate {
    override fun showPermissionError(text: CharSequence, action: (View) -> Unit) {
        Bus.Notification.send(Bus.Notification.Event.Snackbar(
                text = text,
                actionName = StringInfo(R.string.permission_error_action),
                action = action))
    }
}
