/*
 * Draws one card for an attached invoice: a tinted PDF icon, then a column with the invoice name,
 * shown only when a name is given, and the file size, shown only when a size is also given. The
 * size text needs an Android Context, which is read from LocalContext while composing.
 */
package com.evmemex.clientcomms.composer

import android.text.format.Formatter
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics

import com.evmemex.clientcomms.R
import com.evmemex.compose.ui.RebarTheme

@Composable
fun InvoiceAttachment(invoiceName: String?, invoiceSize: Long?) {
    // The first padding sits outside the background and leaves an uncolored margin around the
    // card; the second sits inside it as inner spacing, so swapping their order changes which gap
    // is tinted.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(RebarTheme.spacing.default)
            .background(RebarTheme.colors.disabledActionColor)
            .padding(RebarTheme.spacing.threeQuarter),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Icon(
            painter = painterResource(id = R.drawable.ic_pdf),
            contentDescription = "Attached Invoice $invoiceName",
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .padding(RebarTheme.spacing.half),
            tint = RebarTheme.colors.alertSupportColor
        )
        // With no name the whole column is skipped and only the icon is shown.
        invoiceName?.let {
            Column(
                modifier = Modifier.align(Alignment.CenterVertically),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = invoiceName,
                    modifier = Modifier.semantics { contentDescription = "Invoice Name" },
                    style = RebarTheme.typography.body2
                )
                // The size is nested under the name, so a size given without a name is never
                // displayed.
                invoiceSize?.let {
                    // formatFileSize turns the raw byte count into a locale-aware string with a
                    // unit suffix.
                    val fileSize = Formatter.formatFileSize(
                        LocalContext.current,
                        invoiceSize
                    )
                    Text(
                        text = fileSize,
                        modifier = Modifier.semantics { contentDescription = "Invoice Size" },
                        style = RebarTheme.typography.body2
                    )
                }
            }
        }
    }
}
