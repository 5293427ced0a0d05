/*
 * Lays out a scrollable column with the invoice number above the QR code image area and the
 * company name below it, hiding both text labels while the education flag is set.
 */
package com.evmemex.qrcode.pages.showqr.ui

import android.graphics.Bitmap
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.evmemex.compose.ui.RebarTheme

@Composable
fun QrCodeSuccess(
  modifier: Modifier = Modifier,
  paddingValues: PaddingValues,
  companyName: String? = null,
  invoiceNumber: String? = null,
  qrCodeImage: Bitmap? = null,
  showEducation: Boolean = false,
) {
  Column(
    modifier = modifier
      .padding(paddingValues)
      .fillMaxSize()
      .verticalScroll(rememberScrollState()),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start,
  ) {
    // This box is bottom-aligned, so the invoice number, when present, sits directly over the
    // image area with plusHalf spacing between them.
    Box(
      modifier = Modifier
        .fillMaxWidth()
        .weight(1f)
        .padding(bottom = RebarTheme.spacing.plusHalf),
      contentAlignment = Alignment.BottomCenter,
    ) {
      // The label is skipped for a null or blank number, for example "  ", or when showEducation
      // is true, but the surrounding weighted box is laid out either way.
      if (!showEducation && invoiceNumber.isNullOrBlank().not()) {
        QrCodeInvoiceNumber(
          modifier = Modifier.fillMaxWidth(),
          number = invoiceNumber,
        )
      }
    }

    QrCodeImageArea(
      modifier = Modifier.fillMaxWidth(),
      qrCodeImage = qrCodeImage
    )

    Box(
      modifier = Modifier
        .fillMaxWidth()
        .weight(1f)
        .padding(top = RebarTheme.spacing.double),
      contentAlignment = Alignment.TopCenter,
    ) {
      // Uses the same rule as the invoice number: a null or blank name, or showEducation true,
      // leaves this top-aligned box empty.
      if (!showEducation && companyName.isNullOrBlank().not()) {
        QrCodeCompanyName(
          modifier = Modifier.fillMaxWidth(),
          name = companyName
        )
      }
    }
  }
}
