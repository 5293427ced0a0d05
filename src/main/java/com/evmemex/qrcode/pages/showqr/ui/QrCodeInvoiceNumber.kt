/*
 * Shows the invoice number as centered headline text inside a row tagged for tests, and renders
 * nothing when the number is null.
 */
package com.evmemex.qrcode.pages.showqr.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import com.evmemex.compose.ui.RebarTheme

@Composable
fun QrCodeInvoiceNumber(
  modifier: Modifier = Modifier,
  number: String?,
) {
  // A null number emits no Row at all, so the test tag is absent; a blank string still passes this
  // check and shows "Invoice " followed by the blank.
  if (number != null) {
    Row(
      modifier = modifier.testTag("InvoiceNumber"),
      horizontalArrangement = Arrangement.Start,
      verticalAlignment = Alignment.Top,
    ) {
      Text(
        text = "Invoice $number",
        modifier = Modifier.fillMaxWidth(),
        style = RebarTheme.typography.headline5,
        textAlign = TextAlign.Center,
      )
    }
  }
}
