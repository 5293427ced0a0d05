/*
 * Detaches the spinner's item-selected listener when run, so selections stop being reported.
 */
package com.evmemex.jobs.pages.contacts

import android.widget.Spinner
import io.reactivex.functions.Action

class SelectedItemClearAction(private val spinner: Spinner) : Action {

    override fun run() {
        spinner.onItemSelectedListener = null
    }

}
