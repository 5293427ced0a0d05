/*
 * Returns the Bcc text exactly as given, an identity mapping for CharSequence.
 */
package com.evmemex.document.email

private object BccStringIdentity : (CharSequence) -> CharSequence {

    override fun invoke(bcc: CharSequence): CharSequence {
        return bcc
    }
}
