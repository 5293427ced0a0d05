/*
 * Data access for AccountDetails through SingleInstanceDao, paired with its mutable form.
 */
package com.evmemex.datastore.model

import com.evmemex.datastore.SingleInstanceDao

interface AccountDetailsDao : SingleInstanceDao<AccountDetails, MutableAccountDetails>
