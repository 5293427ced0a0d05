package com.evmemex.datastore.realm.dao

import com.evmemex.datastore.GenericSingleInstanceDao
import com.evmemex.datastore.model.SubscriptionDetails
import com.evmemex.datastore.model.SubscriptionDetailsDao
import com.evmemex.datastore.model.MutableSubscriptionDetails
import com.evmemex.datastore.realm.entity.RealmSubscriptionDetails

/**
 * The one stored SubscriptionDetails of the account.
 */
class RealmSubscriptionDetailsDao(
    realmDaoUtils: RealmDaoUtils<SubscriptionDetails, MutableSubscriptionDetails, RealmSubscriptionDetails>
) : RealmDaoUtils<SubscriptionDetails, MutableSubscriptionDetails, RealmSubscriptionDetails> by realmDaoUtils, SubscriptionDetailsDao,
    GenericSingleInstanceDao<SubscriptionDetails, MutableSubscriptionDetails> by BaseRealmSingleInstanceDao(realmDaoUtils)
