/*
 * Contract for producing a QR code Bitmap from a string.
 */
package com.evmemex.qrcode.library

import android.graphics.Bitmap

interface QRCodeInterface {
    fun getQRCode(url: String): Bitmap
}
