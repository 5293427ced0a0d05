package com.evmemex.jobs.pages.contacts

import com.evmemex.SpinnerData

object SelectedItemDataMapper : (SpinnerData.Data<*>) -> Any? {
    /**
     * Unwraps the payload. It is typed Any? because of the star projection.
     */
    override fun invoke(it: SpinnerData.Data<*>): Any? = it.data
}
