/*
 * Extracts the payload carried by a spinner Data selection, possibly null.
 */
package com.evmemex.jobs.pages.contacts

import com.evmemex.SpinnerData

object SelectedItemDataMapper : (SpinnerData.Data<*>) -> Any? {
    override fun invoke(spinnerData: SpinnerData.Data<*>): Any? = spinnerData.data
}
