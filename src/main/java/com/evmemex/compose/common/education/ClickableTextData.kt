package com.evmemex.compose.common.education

/**
 * A link shown under a section's subtitle: its text and what a tap on it runs.
 */
data class ClickableTextData(
    val text: String,
    val click: () -> Unit,
)
