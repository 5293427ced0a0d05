/*
 * Renders one labelled address row of an email header: a Column holds a Row with the field type's
 * text as a label, then caller-supplied address content, and a divider below. The label colour
 * defaults to the theme's secondary text colour. The same type string is the row's accessibility
 * description.
 */
package com.evmemex.clientcomms.composer

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics

import com.evmemex.compose.ui.RebarTheme

@Composable
fun AddressFieldsInPlainText(
    fieldType: EmailFieldTypes,
    fieldNameTextColor: Color = RebarTheme.colors.secondaryTextColor,
    addresses: @Composable () -> Unit
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier
                .padding(RebarTheme.spacing.default)
                .semantics {
                    contentDescription = fieldType.type
                },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Field name
            Text(
                text = fieldType.type,
                modifier = Modifier.padding(end = RebarTheme.spacing.half),
                color = fieldNameTextColor,
                style = RebarTheme.typography.body2
            )

            // The addresses lambda runs inside the Row, so whatever it emits is laid out
            // horizontally after the label and centred vertically with it.
            addresses()
        }

        // Placed in the Column rather than the Row, so the divider sits beneath the whole field
        // row instead of beside the addresses.
        Divider()
    }
}
