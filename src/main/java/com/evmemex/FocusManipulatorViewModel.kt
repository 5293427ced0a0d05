/*
 * ViewModel that clears focus or requests it on a view found from a T.
 */
package com.evmemex

import android.view.View

interface FocusManipulatorViewModel<T> : ViewModel {
    fun clearFocus()

    fun requestFocus(viewFinder: (T?) -> View?)
}
