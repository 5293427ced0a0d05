/*
 * Builds each notification row: inflates the list item binding using the parent's layout params
 * without attaching it, and wraps it as a ViewDelegate.
 */
package com.evmemex.notifications

import android.view.ViewGroup
import com.evmemex.app.databinding.ListItemNotificationBinding
import com.evmemex.widget.ViewDelegate
import com.evmemex.widget.layoutInflater

internal val NOTIFICATIONS_PAGE_BINDING: (parent: ViewGroup) -> ViewDelegate = { parent ->
    ViewDelegate.ViewBinding(ListItemNotificationBinding.inflate(parent.layoutInflater, parent, false))
}
