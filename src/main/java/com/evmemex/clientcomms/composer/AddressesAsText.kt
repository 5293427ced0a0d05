/*
 * Shows email addresses as body2 text, and each Text also uses its displayed string as its
 * accessibility description.
 */
package com.evmemex.clientcomms.composer

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics

import com.evmemex.compose.ui.RebarTheme

@Composable
fun AddressesAsText(emailIds: List<String>) {
    // Joins with a comma and a space, so ["a@x", "b@y"] becomes "a@x, b@y".
    val data = emailIds.joinToString(", ")
    Text(
        text = data,
        modifier = Modifier.semantics { contentDescription = data },
        style = RebarTheme.typography.body2
    )
}

@Composable
fun Address(emailIds: String) {
    Text(
        text = emailIds,
        modifier = Modifier.semantics { contentDescription = emailIds },
        style = RebarTheme.typography.body2
    )
}
