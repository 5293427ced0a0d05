/*
 * Builds the feedback-form DAO for one account's scope. It takes the RealmHelper already
 * registered in that scope and passes it to generateBaseDao together with FeedbackFormQuery and
 * the shared BaseRealmDaoAction2 and BaseRealmDaoAction3 objects. It then wraps the resulting base
 * DAO in RealmFeedbackFormDao, so resolution fails if no RealmHelper is available in the scope.
 */
package com.evmemex.datastore

import com.evmemex.auth.AccountHolder
import com.evmemex.datastore.model.FeedbackFormDao
import com.evmemex.datastore.model.FeedbackFormEntity
import com.evmemex.datastore.realm.RealmHelper
import com.evmemex.datastore.model.MutableFeedbackFormEntity
import com.evmemex.datastore.realm.dao.generateBaseDao
import com.evmemex.datastore.realm.dao.BaseRealmDaoAction2
import com.evmemex.datastore.realm.dao.BaseRealmDaoAction3
import com.evmemex.datastore.realm.dao.RealmFeedbackFormDao
import com.evmemex.datastore.realm.entity.RealmFeedbackForm
import org.koin.core.scope.Scope

internal object FeedbackFormDaoFactory : (Scope, AccountHolder) -> FeedbackFormDao {

    override fun invoke(accountScope: Scope, accountHolder: AccountHolder): FeedbackFormDao {
        return accountScope.get<RealmHelper>().let {
            // The last type argument has to be RealmFeedbackForm, the class whose queries
            // FeedbackFormQuery returns.
            generateBaseDao<FeedbackFormEntity, MutableFeedbackFormEntity, RealmFeedbackForm>(
                it,
                null,
                FeedbackFormQuery,
                BaseRealmDaoAction2,
                BaseRealmDaoAction3
            )
        }.let {
            RealmFeedbackFormDao(it)
        }
    }

}
