/*
 * Identity transform: recipient text is returned exactly as given.
 */
package com.evmemex.document.email

val ViewStateRecipientsStringTransform: (CharSequence) -> CharSequence = { it }
