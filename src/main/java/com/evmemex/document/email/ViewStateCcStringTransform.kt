/*
 * Identity transform: cc text is returned exactly as given.
 */
package com.evmemex.document.email

val ViewStateCcStringTransform: (CharSequence) -> CharSequence = { it }
