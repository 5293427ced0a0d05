/*
 * Immutable data class wrapping one CharSequence with value equality.
 */
package com.evmemex.rebar.model

data class TextListItemModel(val text: CharSequence)
