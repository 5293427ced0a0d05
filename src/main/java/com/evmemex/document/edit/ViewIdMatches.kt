/*
 * Predicate that passes only ids equal to the construction-time view id.
 */
package com.evmemex.document.edit

import io.reactivex.functions.Predicate

class ViewIdMatches(private val viewId: Int) : Predicate<Int> {

    override fun test(id: Int) = id == viewId
}
