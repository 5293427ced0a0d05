/*
 * Dao for feedback form entities keyed by screen name: the lookup is a QueryDaoCall, and replacing
 * a screen or marking it submitted are TransactionDaoCall values.
 */
package com.evmemex.datastore.model

import com.evmemex.datastore.Dao
import com.evmemex.datastore.QueryDaoCall
import com.evmemex.datastore.TransactionDaoCall

interface FeedbackFormDao : Dao<FeedbackFormEntity, MutableFeedbackFormEntity> {
    fun getByScreen(screenName: String): QueryDaoCall<FeedbackFormEntity>
    fun putOrReplace(screenName: String, value: FeedbackScreen): TransactionDaoCall
    fun markFeedbackSubmitted(screenName: String): TransactionDaoCall
}
