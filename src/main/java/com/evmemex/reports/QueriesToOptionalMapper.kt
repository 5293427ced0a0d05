/*
 * Reduces a page result of query maps to an Optional wrapping only its data.
 */
package com.evmemex.reports

import com.evmemex.controller.BaseController
import com.evmemex.rx.Optional
import com.evmemex.rx.toOptional

object QueriesToOptionalMapper : (BaseController.PageResult<Map<String, Any>>) -> Optional<Map<String, Any>> {

    override fun invoke(result: BaseController.PageResult<Map<String, Any>>) = result.data.toOptional()
}
