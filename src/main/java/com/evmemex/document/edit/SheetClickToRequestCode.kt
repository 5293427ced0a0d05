package com.evmemex.document.edit

import com.evmemex.invoice2goplus.R

import io.reactivex.functions.Function

object SheetClickToRequestCode : Function<Int, Pair<Int, Int>> {

    // Items without a request code of their own map to -1 to -1
    override fun apply(viewId: Int): Pair<Int, Int> = when {
        // email, sms and more each get their own code, all paired with 1.
        viewId == R.id.email -> 6969 to 1
        viewId == R.id.sms -> 6968 to 1
        viewId == R.id.more -> 6967 to 1
        else -> -1 to -1
    }
}
