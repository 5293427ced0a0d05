/*
 * Declares lookup of views by id, plus a stream that signals resets.
 */
package com.evmemex

import android.view.View
import io.reactivex.Observable

interface ViewFinder : ContextProvider {
    fun <T : View> findViewById(id: Int): T?
    fun resetStream(): Observable<*>
}
