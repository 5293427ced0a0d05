/*
 * Holds a page result that starts as the shared CANCEL value and becomes a data result through
 * setResult. It can be reset to cancelled, but never directly marked as not cancelled.
 */
package com.evmemex

import com.evmemex.controller.BaseController

class ResultHandler<T> : PresenterResult<T> {

    @Suppress("UNCHECKED_CAST")
    override var _pageResult: BaseController.PageResult<out T> = BaseController.PageResult.CANCEL as BaseController.PageResult<T>

    val result get() = _pageResult.data
    /**
     * Reads as cancelled only while the value equals CANCEL, so any result set later reads as not
     * cancelled.
     */
    var cancelled
        get() = _pageResult == BaseController.PageResult.CANCEL
        set(value) {
            _pageResult = if (value) {
                @Suppress("UNCHECKED_CAST")
                (BaseController.PageResult.CANCEL as BaseController.PageResult<T>)

            } else {
                // Passing false throws, because leaving the cancelled state is only possible
                // through setResult.
                throw IllegalArgumentException("Can't unset cancelled value, set a `result` instead.")
            }
        }

    override fun setResult(value: T) {
        _pageResult = BaseController.PageResult(value)
    }

}
