/*
 * Contract for showing a send menu and emitting the chosen item.
 */
package com.evmemex.document.actions

import io.reactivex.Observable

interface DocumentSendViewModel {

    fun showSendBottomSheet(title: CharSequence?, hasFileAttachment: Boolean): Observable<Int>
}
