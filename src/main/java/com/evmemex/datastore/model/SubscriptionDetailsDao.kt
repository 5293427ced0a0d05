/*
 * Dao for the subscription details, kept as a single instance.
 */
package com.evmemex.datastore.model

import com.evmemex.datastore.SingleInstanceDao

interface SubscriptionDetailsDao : SingleInstanceDao<SubscriptionDetails, MutableSubscriptionDetails>
