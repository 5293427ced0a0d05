/*
 * Derives a notification's Long adapter item id from adapterItemId.
 */
package com.evmemex.notifications

import com.evmemex.datastore.model.Notification
import com.evmemex.widget.adapterItemId

internal val NOTIFICATIONS_PAGE_ID: (item: Notification) -> Long = { it.adapterItemId }
