package com.evmemex

import com.evmemex.controller.BaseController

/**
 * For [BaseController]s to handle results from [Presenter]s
 */
interface PresenterResult<T> {

    /**
     * Current outcome of the page, read by controllers to deliver results.
     */
    val _pageResult: BaseController.PageResult<out T>

    fun setResult(value: T)

}
