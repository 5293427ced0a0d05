/*
 * Last save stage: passes the presenter's attachment ids to setResult and returns true.
 */
package com.evmemex.document

import io.reactivex.functions.Function

class SaveResult(val owner: SaveItemObservable) : Function<Unit, Boolean> {
    override fun apply(t: Unit) = true.apply {
        owner.presenter.apply {
            setResult(attachmentIds)
        }
    }
}
