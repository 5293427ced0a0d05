/*
 * Supplies delete behaviour for a list screen. Left swipes and the bulk-mode delete menu item of
 * an optional adapter become delete requests, and a dialog asks the user to confirm them. After a
 * deletion, an undo snackbar is posted on the notification bus. When a deletion is canceled, the
 * affected rows are redrawn. Without an adapter the trigger never emits and the adapter calls are
 * skipped.
 */
package com.evmemex.uipattern

import androidx.recyclerview.widget.ItemTouchHelper
import com.google.android.material.snackbar.Snackbar
import com.evmemex.Consumer
import com.evmemex.StringInfo
import com.evmemex.controller.BaseController
import com.evmemex.datastore.model.DeletableEntity
import com.evmemex.dialog.showConfirmationDialog
import com.evmemex.invoice2goplus.R
import com.evmemex.rx.Bus
import com.evmemex.rx.RxUi
import com.evmemex.rx.mapNotNull
import com.evmemex.widget.RxDataAdapter
import io.reactivex.Completable
import io.reactivex.Observable

/**
 * By default the snackbar stays until it is dismissed.
 */
class SimpleDeleteViewModel(
    private val controller: BaseController<*>,
    private val duration: Int = Snackbar.LENGTH_INDEFINITE,
    private val adapter: RxDataAdapter<*, *>? = null
) : DeleteViewModel {

    /**
     * The count is used both to pick the plural form and as its format argument, so three entities
     * give the form for 3 with 3 filled in.
     */
    private val restoreMessage: (EntitiesToBeDeleted) -> CharSequence =
        {
            StringInfo(
                R.plurals.snackbar_items_deleted_message,
                it.size,
                quantity = it.size
            )
        }

    override val deleteTrigger =
        adapter?.let {
            // A swipe gives one entity with its adapter position and the flag set to false. A bulk
            // click gives every selected (position, entity) pair with the flag set to true. Swipes
            // in any other direction are dropped.
            Observable.merge(
                adapter.itemSwipes()
                    .filter { it.second == ItemTouchHelper.LEFT }
                    .mapNotNull { it.first.item as DeletableEntity to it.first.adapterPosition }
                    .map { EntitiesToBeDeleted(false, EntityToBeDeleted(it.first, it.second)) },
                adapter.bulkModeMenuItemClicks(R.id.menu_delete)
                    .map { EntitiesToBeDeleted(true, *it.map { (position, entity) -> EntityToBeDeleted(entity as DeletableEntity, position) }.toTypedArray()) }
            )
        } ?:
            Observable.empty()

    override val onDeleteItemsCanceled: Consumer<EntitiesToBeDeleted> =
        RxUi.ui {
            // Only entries that carry a list position are redrawn, which brings back rows that
            // were swiped away.
            adapter?.notifyItemsChangedByPosition(it.entities.mapNotNull { it.listPosition })
        }

    override val itemsDeletedCanBeRestored =
        RxUi.ui<Pair<EntitiesToBeDeleted, () -> Completable>> { (deleted, action) ->
            adapter?.dismissBulkMode()
            // Bulk mode is closed first. The undo action subscribes to the restore Completable,
            // and the snackbar is tagged with the deletion id.
            Bus.Notification.send(
                Bus.Notification.Event.Snackbar(
                    text = restoreMessage(deleted),
                    actionName = StringInfo(com.evmemex.jobs.R.string.snackbar_item_deleted_undo),
                    action = { action().subscribe() },
                    duration = duration,
                    tag = deleted.id
                )
            )
        }

    /**
     * Only the first entity and the total count decide the dialog. An empty list, or an entity
     * that returns no messages, throws IllegalStateException.
     */
    override fun deleteItemConfirmation(items: EntitiesToBeDeleted): Observable<Boolean> =
        items.size.let { size ->
            items.entities.firstOrNull()?.entity?.let { entity ->
                entity.getConfirmationDialogMessages(size)?.let {
                    // If the second message is blank, the first message is shown with an empty
                    // title. Otherwise the first message becomes the title.
                    val defaultMessage = it.first
                    val deleteMessage = it.second.let {
                        if (it.isBlank()) defaultMessage else it
                    }
                    val title = if (it.second.isBlank()) "" else defaultMessage

                    // This needs an attached activity.
                    controller.activity!!.showConfirmationDialog(
                        title,
                        deleteMessage,
                        StringInfo(R.string.label_delete),
                        StringInfo(R.string.label_cancel)
                    )
                }
            } ?: throw IllegalStateException(" Entities to be deleted is empty")
        }

    // With a blank message the title is shown as the message, without a title
    override fun deleteItemConfirmation(title: CharSequence, message: CharSequence): Observable<Boolean> =
        controller.activity!!.showConfirmationDialog(
            if (message.isBlank()) "" else title,
            if (message.isBlank()) title else message,
            StringInfo(R.string.label_delete),
            StringInfo(R.string.label_cancel)
        )

}
