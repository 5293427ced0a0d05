package com.evmemex.client

import com.evmemex.invoice2goplus.R

import io.reactivex.functions.Predicate

/**
 * Only the create_statement id passes, and all other ids are dropped.
 */
internal object CreateStatementFilter : Predicate<Int> {
    override fun test(it: Int) =
            it == R.id.create_statement
}
