/*
 * Drives a contextual action mode for bulk selection in a list, keeping the selected items keyed
 * by adapter position. toggleItem changes the selection, then either refreshes the mode or
 * finishes it when the selection is empty. Creating and destroying the mode switches the status
 * bar styling, tells params and redraws the visible rows so they can show their selection state.
 * Menu clicks and visibility are published through subjects, and itemClicks emits the current
 * selection for one menu id.
 */
package com.evmemex.widget

import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.view.ActionMode
import androidx.recyclerview.widget.RecyclerView
import com.evmemex.bindColor
import com.evmemex.common.R
import com.evmemex.controller.BaseController
import com.evmemex.getColorFromAttribute
import com.evmemex.wrapAndSetTintCompat
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class RxBulkActionCallback<ItemType>(private val controller: BaseController<*>, private val recyclerView: RecyclerView, val params: BulkModeParams<ItemType>)
    : ActionMode.Callback {

    private var actionMode: ActionMode? = null
    private val defaultIconColor by bindColor(R.color.bulk_action_icon)
    private val activity = controller.baseActivity!!
    private val actionSubject = PublishSubject.create<MenuItem>()
    private val visibilitySubject = PublishSubject.create<Boolean>()
    private val selectedItems = linkedMapOf<Int, ItemType>() // Sorted in the order of selection
    val itemFilter: (AdapterItem<ItemType, *>) -> Boolean = { params.itemFilter(it) }

    val isVisible: Boolean
        get() = actionMode != null

    override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {
        actionSubject.onNext(item)
        return true
    }

    override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
        controller.applyStatusBarMode(BaseController.StatusBarMode.TRANSPARENT_LIGHT_ICON)
        val backgroundColor: Int? = recyclerView.context.getColorFromAttribute(R.attr.neutralSupportColor)?.defaultColor
        if (backgroundColor != null) {
            activity.window.statusBarColor = backgroundColor
        }
        mode.title = formatTitle()
        mode.menuInflater.inflate(params.menuResId, menu)
        invalidateRecyclerView()
        params.onBulkModeVisible(true, menu, mode)
        for (i in 0 until menu.size() - 1) {
            menu.getItem(i).icon?.wrapAndSetTintCompat(defaultIconColor)
        }
        visibilitySubject.onNext(true)
        return true
    }

    override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean {
        mode.title = formatTitle()
        params.onBulkSelectionChanged(
                items = selectedItems,
                menu = menu,
                mode = mode
        )
        return true
    }

    override fun onDestroyActionMode(mode: ActionMode) {
        controller.applyStatusBarMode(controller.statusBarMode)
        // Clearing before the redraw means rebound rows see no selection.
        selectedItems.clear()
        actionMode = null
        params.onBulkModeVisible(false, mode.menu, mode)
        invalidateRecyclerView()
        visibilitySubject.onNext(false)
    }

    private fun formatTitle(): CharSequence {
        return params.titleProvider(selectedItems.size)
    }

    private fun invalidateRecyclerView() {
        if (recyclerView.childCount > 0) {
            val topPosition = recyclerView.getChildViewHolder(recyclerView.getChildAt(0)).adapterPosition
            // Refreshes a range that starts at the first visible row and is twice as long as the
            // number of attached children, e.g. 8 children from position 20 refreshes 20–35.
            recyclerView.adapter?.notifyItemRangeChanged(topPosition, recyclerView.childCount * 2)
        }
    }

    private fun invalidate() {
        // An empty selection ends the mode, which runs onDestroyActionMode; otherwise invalidate
        // reruns onPrepareActionMode to refresh the title and menu.
        if (selectedItems.isEmpty()) {
            dismiss()
        } else {
            actionMode?.invalidate()
        }
    }

    fun toggleItem(position: Int, item: ItemType) {
        if (selectedItems.containsKey(position)) {
            selectedItems.remove(position)
        } else {
            // Only new selections are limited, so deselecting works even at the limit; a refused
            // add skips both the row refresh and invalidate.
            if (selectedItems.size >= params.maxSelectableItems) {
                params.onSelectionLimitReached()
                return
            }
            selectedItems[position] = item
        }
        // Only an on-screen holder is notified; an off-screen position gets no notification.
        recyclerView.findViewHolderForAdapterPosition(position)?.let {
            recyclerView.adapter?.notifyItemChanged(it.adapterPosition)
        }
        invalidate()
    }

    /**
     * Matches by value, so the result depends on ItemType equality and checks every selected
     * entry.
     */
    fun isSelected(what: ItemType): Boolean {
        return selectedItems.containsValue(what)
    }

    fun itemClicks(itemId: Int): Observable<Map<Int, ItemType>> {
        return actionSubject.hide()
                .filter { it.itemId == itemId }
                .map { selectedItems }
    }

    fun show() {
        // Prevents starting a second action mode while one is active.
        if (actionMode == null) {
            actionMode = activity.startSupportActionMode(this)
        }
    }

    fun dismiss() {
        actionMode?.finish()
        actionMode = null
    }

    fun visibilityChanges(): Observable<Boolean> {
        return visibilitySubject.hide()
    }

}
