/*
 * Holds the request code, the outcome and an optional payload of a finished page.
 */
package com.evmemex.compose.navigator

data class ComposePageResult(
    val requestCode: Int,
    val result: ResultType,
    val data: Any?,
) {
    enum class ResultType { Success, Cancelled }
}
