/*
 * Sends one Deleted tracking action per entity in a deletion through the presenter's tracker; the
 * deletion's function is never called.
 */
package com.evmemex.notifications

import com.evmemex.tracking.TrackingAction
import com.evmemex.uipattern.EntitiesToBeDeleted

import io.reactivex.Completable

import kotlin.Pair

internal class ConfirmDeletionTracker(
    private val presenter: NotificationsPage.Presenter
) : Function1<Pair<EntitiesToBeDeleted, () -> Completable>, Unit> {
    override fun invoke(deletion: Pair<EntitiesToBeDeleted, () -> Completable>) {
        // An empty entity list sends no tracking action at all.
        deletion.first.entities.forEach { entity ->
            presenter.tracker.trackAction(TrackingAction.Deleted()) {
                TrackDeletedPosition(entity).invoke(this)
            }
        }
    }
}
