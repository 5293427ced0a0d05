/*
 * Combines the read-only account details with the mutable entity contract and adds no members of
 * its own.
 */
package com.evmemex.datastore.model

interface MutableAccountDetails : MutableEntity, AccountDetails
