/*
 * Writable unmatched transaction whose linked client can be reassigned or cleared with null.
 */
package com.evmemex.datastore.model

interface MutableUnmatchedTransaction : UnmatchedTransaction, MutableEntity
{
    override var client: Client?
}
