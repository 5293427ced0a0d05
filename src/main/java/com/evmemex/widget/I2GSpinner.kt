/*
 * A spinner that tells user picks apart from programmatic selections. performClick marks the user
 * as engaged and signals dropdownExpands. The next onItemSelected then emits the adapter item only
 * if that mark is set, and clears the mark either way.
 */
package com.evmemex.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.AdapterView
import androidx.appcompat.widget.AppCompatSpinner
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class I2GSpinner(context: Context, attrs: AttributeSet) : AppCompatSpinner(context, attrs) {

    internal var userEngaged = false

    private val engageSubject: PublishSubject<Unit> = PublishSubject.create()

    override fun performClick(): Boolean {
        userEngaged = true
        engageSubject.onNext(Unit)
        return super.performClick()
    }

    /**
     * Each subscription installs its own listener, which replaces any earlier one, and disposal
     * removes it.
     */
    fun <T> itemSelectedByUser(): Observable<T> = Observable.create<T> { emitter ->
        setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {

            override fun onNothingSelected(parent: AdapterView<*>?) {
                userEngaged = false
            }

            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                if (userEngaged) {
                    (getAdapter().getItem(position) as? T)?.let { emitter.onNext(it) }
                }
                // Clearing the mark here means a later programmatic selection is not taken for a
                // user pick.
                userEngaged = false
            }
        })
    }.doOnDispose { onItemSelectedListener = null }

    fun dropdownExpands(): Observable<Unit> = engageSubject.hide()
}
