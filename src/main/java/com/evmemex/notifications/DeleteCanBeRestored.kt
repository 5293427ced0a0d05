/*
 * View effect holding entities whose deletion can be restored, plus a Completable-producing
 * action.
 */
package com.evmemex.notifications

import com.evmemex.uipattern.EntitiesToBeDeleted

import io.reactivex.Completable

data class CanBeRestored(
    val entities: EntitiesToBeDeleted,
    val action: () -> Completable
) : NotificationsPage.ViewEffect()
