/*
 * Holds a composable button label that renders the notification-permission positive string as
 * Text.
 */
package com.evmemex.mfa.enforce.lock

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import com.evmemex.StringInfo
import com.evmemex.invoice2goplus.R

internal object EnforceMfaScreenLambdas {
    /**
     * Stored as a val, so every access returns the same lambda instance.
     */
    val positiveButtonLabel: @Composable (RowScope.() -> Unit) = {
        Text(text = StringInfo(R.string.notification_permission_dialog_positive).toString())
    }
}
