package com.evmemex.qrcode.data

/**
 * Removes the QR Code Action Card from view.
 */
interface QrCodeActionCardDismiss {

   /**
    * Dismisses the QR Code Action Card
    */
   suspend fun dismissQrCodeActionCard()
}
