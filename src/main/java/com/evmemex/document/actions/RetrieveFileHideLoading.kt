/*
 * Hides the loading indicator once a file-retrieval pair arrives; the pair's contents are ignored.
 */
package com.evmemex.document.actions

import com.evmemex.LoadingViewModel

internal class RetrieveFileHideLoading(
    private val viewModel: LoadingViewModel
) : (Pair<*, *>) -> Unit {
    override fun invoke(pair: Pair<*, *>) {
        viewModel.hideLoading()
    }
}
