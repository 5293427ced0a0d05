/*
 * Maps a filters response to its years list, returning that list as is.
 */
package com.evmemex.document

import com.evmemex.network.response.DocumentsFiltersResponse

internal object DocumentListPresenterYearsStream : Function1<DocumentsFiltersResponse, List<Int>> {

    override fun invoke(input: DocumentsFiltersResponse): List<Int> = input.years

}
