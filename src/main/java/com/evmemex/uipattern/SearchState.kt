package com.evmemex.uipattern

/**
 * State of serch results
 */
data class SearchState(
        val searchQuery: String? = null,
        /**
        List of ids
         */
        val ids: List<String>? = null,
        /**
         * Url of next page
         */
        val nextPageUrl: String? = null,
        val isLoading: Boolean = false,
        val error: Throwable? = null){

    /**
     * False for a null or empty query; a query of only spaces still counts as valid.
     */
    val isValidSearch: Boolean get() = searchQuery?.isNotEmpty() ?: false
}
