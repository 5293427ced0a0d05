/*
 * A card holding a data-bound search field with left and right buttons, exposing their events as
 * RxJava streams. The right button clears the query, both through a click listener set on attach
 * and through rightButtonClicks, and searchQueryChanges shows it only while the query is
 * non-empty.
 */
package com.evmemex.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.cardview.widget.CardView
import com.evmemex.app.databinding.WidgetFloatingSearchBarBinding
import com.evmemex.databinding.getOrCreateBinding
import com.evmemex.widget.rx.clicks
import io.reactivex.Observable

class FloatingSearchBarView : CardView {
    val dataBinding: WidgetFloatingSearchBarBinding by lazy { getOrCreateBinding<WidgetFloatingSearchBarBinding>() }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        dataBinding.buttonRight.setOnClickListener {
            dataBinding.search.setText("")
        }
    }

    fun searchQueryChanges(): Observable<String> =
        dataBinding.search.distinctTextChangesUi().doOnNext { s ->
            dataBinding.buttonRight.visibility = if (s.isEmpty()) View.INVISIBLE else View.VISIBLE
        }

    fun leftButtonClicks(): Observable<Unit> = dataBinding.buttonLeft.clicks()

    fun rightButtonClicks(): Observable<Unit> =
        dataBinding.buttonRight.clicks().doOnNext { dataBinding.search.setText("") }

    fun updateSearchText(text: CharSequence) {
        // Raises the flag before setText, so the text change happens while changedByDatabinding is
        // true.
        dataBinding.search.changedByDatabinding = true
        dataBinding.search.setText(text)
    }
}
