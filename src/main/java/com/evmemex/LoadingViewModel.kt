/*
 * View model contract for showing a loading indicator with an optional message, then hiding it.
 */
package com.evmemex

import com.evmemex.common.R

interface LoadingViewModel : ViewModel {
    fun showLoading(message: CharSequence = StringInfo(R.string.loading_dot_dot_dot))
    fun hideLoading()
}
