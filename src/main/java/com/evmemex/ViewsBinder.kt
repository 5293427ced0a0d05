/*
 * Looks up a view by resource id from whichever root it was given (a view, fragment, activity or
 * ViewFinder). For a ViewFinder root it also subscribes to the root's reset stream, so the cached
 * lookup is dropped and done again.
 */
package com.evmemex

import android.app.Activity
import android.app.Fragment
import android.content.Context
import android.content.res.Resources
import android.view.View

import io.reactivex.disposables.Disposable

internal class ViewsBinder<T : View>(resId: Int, root: Any?) : ResBinder<T>(resId, root) {

    override val canUseAppContext: Boolean
        get() = false

    private var resetSubscription: Disposable? = null

    /**
     * Returns null for any other root type, and when a Fragment has no view yet. The cast to T is
     * unchecked, so a wrong view type only fails where the result is used.
     */
    override fun findFrom(root: Any?, context: Context?, resources: Resources?): T? {
        @Suppress("UNCHECKED_CAST")
        return when (root) {
            is View -> root.findViewById<View>(resId)
            is Fragment -> root.view?.findViewById<View>(resId)
            is Activity -> root.findViewById<View>(resId)
            is ViewFinder -> root.findViewById<View>(resId)
            else -> null
        } as T?
    }

    override fun onAfterFind(root: Any?) {
        resetSubscription = registerForReset(root)
    }

    // Only a ViewFinder root can signal that its views were recreated
    private fun registerForReset(root: Any?) = if (root is ViewFinder) {
        root.resetStream().subscribe {
             reset()
        }
    } else null

    /**
     * Clearing the flag and the cache makes the next access search again. The next successful find
     * subscribes anew through onAfterFind.
     */
    fun reset() {
        findCalled = false
        cache = null

        resetSubscription?.dispose()
        resetSubscription = null
    }

}
