package com.evmemex.qrcode.data

import io.reactivex.Observable

/**
 * Tracks, per invoice id, whether the QR Code first run is done.
 */
interface QrCodeFirstRunRepository {

   /**
    * Whether the first run has been completed for the given id.
    *
    * @return true/false
    *
    */
   suspend fun isFirstRunComplete(id: String): Boolean

   /**
    * Emits whether the new label should be shown.
    *
    * @return true/false
    *
    */
   fun showNewLabel(): Observable<Boolean>

   /**
    * Records the given invoice once the first run of the QR Code Action Card is completed
    */
   suspend fun addInvoiceWhenFirstRunCompleted(id: String)
}
