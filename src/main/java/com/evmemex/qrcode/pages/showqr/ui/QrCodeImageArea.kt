/*
 * Draws a QR code bitmap at a fixed 320 dp square with themed horizontal padding, or draws nothing
 * while the bitmap is null.
 */
package com.evmemex.qrcode.pages.showqr.ui

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.unit.dp
import com.evmemex.compose.ui.RebarTheme

@Composable
fun QrCodeImageArea(modifier: Modifier = Modifier, qrCodeImage: Bitmap?) {
    // A null bitmap produces no placeholder and takes no layout space. The caller's modifier comes
    // before the padding and size, so those two always apply.
    qrCodeImage?.let {
        Image(
            bitmap = it.asImageBitmap(),
            contentDescription = "QR code image",
            modifier = modifier
                .padding(horizontal = RebarTheme.spacing.plusHalf)
                .size(320.dp)
        )
    }
}
