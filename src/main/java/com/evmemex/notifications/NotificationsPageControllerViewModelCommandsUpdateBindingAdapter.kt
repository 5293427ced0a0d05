/*
 * Wraps an AdapterItem2 of notifications in a new UpdateBindingAdapter command, passing the value
 * through unchanged.
 */
package com.evmemex.notifications

import com.evmemex.datastore.model.Notification
import com.evmemex.widget.AdapterItem2

internal val toUpdateBindingAdapter: (data: AdapterItem2<Notification>) -> NotificationsPage.Command.UpdateBindingAdapter =
    { NotificationsPage.Command.UpdateBindingAdapter(it) }
