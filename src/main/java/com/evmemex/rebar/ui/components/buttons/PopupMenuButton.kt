/*
 * Image button that opens a popup menu, inflated from a resource, when tapped, and emits each
 * chosen item id. onData sets the background and installs the tap listener. clicks() gives
 * subscribers a read-only and optionally filtered view of the one shared stream.
 */
package com.evmemex.rebar.ui.components.buttons

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity

import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.PopupMenu

import com.evmemex.rebar.ui.components.ViewLayout

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class PopupMenuButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatImageButton(context, attrs, defStyleAttr), ViewLayout<PopupMenuData> {

    /**
     * Hot stream, so ids emitted before a subscriber joins are not replayed to it.
     */
    private val menuClicks = PublishSubject.create<Int>()

    fun clicks(filterId: Int?): Observable<Int> {
        // hide() stops callers from casting back to the subject and pushing ids themselves.
        return menuClicks.hide().run {
            if (filterId != null) {
                // For example, clicks(5) passes only id 5, while clicks(null) passes every id.
                filter { id -> id == filterId }
            } else {
                this
            }
        }
    }

    override fun onData(data: PopupMenuData) {
        data.background?.setBackground(this)

        // A new PopupMenu is built on each tap, so data from a later onData call applies from the
        // next tap on.
        setOnClickListener {
            val menu = PopupMenu(
                context,
                this@PopupMenuButton,
                Gravity.END or Gravity.CENTER_VERTICAL
            )
            menu.inflate(data.id)
            menu.show()
            menu.setOnMenuItemClickListener {
                menuClicks.onNext(it.itemId)

                // Returning true marks the item click as handled.
                menu.dismiss()
                true
            }
        }
    }
}
