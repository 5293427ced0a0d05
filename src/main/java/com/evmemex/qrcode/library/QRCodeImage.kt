/*
 * Turns a string into a QR code Android Bitmap.
 */
package com.evmemex.qrcode.library

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import io.github.g0dkar.qrcode.QRCode

class QRCodeImage : QRCodeInterface {
    override fun getQRCode(url: String): Bitmap {
        // The rendered image bytes are decoded by BitmapFactory into a Bitmap.
        return QRCode(url).render().getBytes().let {
            BitmapFactory.decodeByteArray(it, 0, it.size)
        }
    }
}
