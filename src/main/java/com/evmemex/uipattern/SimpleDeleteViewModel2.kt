/*
 * Turns left swipes on the adapter's rows into deletion requests, asks the user to confirm in a
 * dialog and reports the answer through deleteConfirmed. A row that was not deleted is redrawn by
 * deleteCanceled using the position saved at swipe time. deleteCanBeRestored posts a snackbar on
 * the shared notification bus whose action runs the given undo Completable. Each dialog answer is
 * paired with the same entities object that was passed in.
 */
package com.evmemex.uipattern

import android.annotation.SuppressLint
import androidx.recyclerview.widget.ItemTouchHelper
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import com.evmemex.StringInfo
import com.evmemex.ViewModel
import com.evmemex.controller.BaseController
import com.evmemex.datastore.model.DeletableEntity
import com.evmemex.invoice2goplus.R
import com.evmemex.rx.Bus
import com.evmemex.rx.mapNotNull
import com.evmemex.widget.BulkModeViewModel
import com.evmemex.widget.RxDataAdapter2
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class SimpleDeleteViewModel2(
    private val controller: BaseController<*>,
    private val duration: Int = Snackbar.LENGTH_INDEFINITE,
    private val adapter: RxDataAdapter2<*>? = null,
    bulkModeViewModel: BulkModeViewModel<*>? = null
) :
    ViewModel {
    /**
     * Carries each dialog answer with its entities; as a PublishSubject it only reaches observers
     * subscribed when the answer arrives.
     */
    private val deleteConfirmationSubject: PublishSubject<Pair<Boolean, EntitiesToBeDeleted>> = PublishSubject.create()

    /**
     * With no adapter this stream never emits, and the second merged source is empty too.
     */
    val deleteTrigger: Observable<EntitiesToBeDeleted> = Observable.merge(
        if (adapter == null)
            Observable.empty()
        else
            adapter.itemSwipes()
                .filter { it.second == ItemTouchHelper.LEFT }
                .mapNotNull {
                    // The row position is stored next to the entity so that deleteCanceled can
                    // later redraw that row.
                    val holder = it.first
                    holder.item as DeletableEntity to holder.adapterPosition
                }
                .map { (entity, position) -> EntitiesToBeDeleted(false, EntityToBeDeleted(entity, position)) }
                ?: Observable.empty(),
        Observable.empty() // bulk processing
    )

    /**
     * hide() exposes only the Observable side, so outside code cannot push answers.
     */
    val deleteConfirmed: Observable<Pair<Boolean, EntitiesToBeDeleted>> = deleteConfirmationSubject.hide()

    @SuppressLint("CheckResult")
    fun showDeleteConfirmation(entities: EntitiesToBeDeleted) {
        val amount = entities.size
        val entity = entities.entities.firstOrNull()?.entity
            ?: throw IllegalStateException("Entities to be deleted is empty")
        val messages = entity.getConfirmationDialogMessages(amount)
            ?: throw IllegalStateException("Entities to be deleted is empty")
        // When the second message is blank, the title text is moved into the message and the title
        // is cleared: ("Delete client?", "") shows no title and the message "Delete client?".
        var title = messages.first
        var message = messages.second.takeUnless { it.isBlank() } ?: run {
            val temp = title
            title = ""
            temp
        }
        // Needs the controller to be attached to an activity; a null activity throws here.
        MaterialAlertDialogBuilder(controller.activity!!)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(R.string.label_delete) { _, _ ->
                deleteConfirmationSubject.onNext(true to entities)
            }
            .setNegativeButton(R.string.label_cancel) { _, _ ->
                deleteConfirmationSubject.onNext(false to entities)
            }
            .setOnCancelListener {
                // Back press or an outside touch counts as a refusal, the same as the Cancel
                // button.
                deleteConfirmationSubject.onNext(false to entities)
            }
            .show()
    }

    fun deleteCanceled(entities: EntitiesToBeDeleted) {
        // Entities with no recorded position are skipped and not redrawn.
        adapter?.notifyItemsChangedByPosition(entities.entities.mapNotNull { it.listPosition })
    }

    fun deleteCanBeRestored(entities: EntitiesToBeDeleted, action: () -> Completable) {
        // entities.size is both the plural quantity and the format argument, so 3 items picks the
        // plural form and shows 3. The tag is the entities id.
        Bus.Notification.send(
            Bus.Notification.Event.Snackbar(
                text = StringInfo(
                    resId = R.plurals.snackbar_items_deleted_message,
                    args = arrayOf(entities.size),
                    quantity = entities.size
                ),
                duration = duration,
                actionName = StringInfo(com.evmemex.jobs.R.string.snackbar_item_deleted_undo),
                action = { action().subscribe() },
                tag = entities.id
            )
        )
    }
}
