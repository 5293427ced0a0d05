package com.evmemex

interface FocusManipulatorViewModel<T> : ViewModel {
    /**
     * Takes no argument, so the implementation decides which element loses focus.
     */
    fun clearFocus()
}
