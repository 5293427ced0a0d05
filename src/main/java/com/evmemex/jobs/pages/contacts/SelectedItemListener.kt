/*
 * Forwards spinner selections to a relay: a cleared selection emits SpinnerData.Empty, and a
 * chosen item is emitted wrapped in SpinnerData.Data.
 */
package com.evmemex.jobs.pages.contacts

import android.view.View
import android.widget.AdapterView
import android.widget.Spinner
import com.evmemex.SpinnerData
import com.jakewharton.rxrelay2.PublishRelay

class SelectedItemListener(
    private val spinner: Spinner,
    private val itemSelectSubject: PublishRelay<Any>
) : AdapterView.OnItemSelectedListener {

    override fun onNothingSelected(parent: AdapterView<*>?) {
        itemSelectSubject.accept(SpinnerData.Empty)
    }

    /**
     * The item is read from the spinner's own adapter, and items that are not Strings are dropped
     * without emitting anything.
     */
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        (spinner.adapter.getItem(position) as? String)
            ?.let { SpinnerData.Data(it) }
            ?.run(itemSelectSubject::accept)
    }

}
