/*
 * Immutable data class for two texts; secondary lines default to 2.
 */
package com.evmemex.rebar.model

data class PrimarySecondaryTextListItemModel(val primaryText: CharSequence,
                                             val secondaryText: CharSequence,
                                             val secondaryTextMaxLines: Int = 2)
