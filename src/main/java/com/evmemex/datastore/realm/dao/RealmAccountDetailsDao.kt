package com.evmemex.datastore.realm.dao

import com.evmemex.datastore.GenericSingleInstanceDao
import com.evmemex.datastore.model.AccountDetails
import com.evmemex.datastore.model.AccountDetailsDao
import com.evmemex.datastore.model.MutableAccountDetails
import com.evmemex.datastore.realm.entity.RealmAccountDetails

/**
 * The one stored AccountDetails of the account.
 */
class RealmAccountDetailsDao(
    realmDaoUtils: RealmDaoUtils<AccountDetails, MutableAccountDetails, RealmAccountDetails>
) : RealmDaoUtils<AccountDetails, MutableAccountDetails, RealmAccountDetails> by realmDaoUtils, AccountDetailsDao,
    GenericSingleInstanceDao<AccountDetails, MutableAccountDetails> by BaseRealmSingleInstanceDao(realmDaoUtils)
