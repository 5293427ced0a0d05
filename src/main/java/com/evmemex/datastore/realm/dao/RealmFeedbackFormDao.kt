/*
 * Stores and reads feedback forms by screen name, backed by Realm. Shared helpers such as
 * realmHelper, storeEntity and isInCommittableMode come from the injected RealmDaoUtils through
 * delegation. Both writes run as transactions that first look up the current entity through
 * getByScreen and then store their changes on it.
 */
package com.evmemex.datastore.realm.dao

import com.evmemex.datastore.QueryDaoCall
import com.evmemex.datastore.TransactionDaoCall
import com.evmemex.datastore.model.FeedbackFormDao
import com.evmemex.datastore.model.FeedbackFormEntity
import com.evmemex.datastore.model.FeedbackScreen
import com.evmemex.datastore.model.MutableFeedbackFormEntity
import com.evmemex.datastore.realm.daocall.RealmDaoCall
import com.evmemex.datastore.realm.entity.RealmFeedbackForm
import com.evmemex.datastore.realm.equalTo

class RealmFeedbackFormDao(
    private val realmDaoUtils: RealmDaoUtils<FeedbackFormEntity, MutableFeedbackFormEntity, RealmFeedbackForm>
) : RealmDaoUtils<FeedbackFormEntity, MutableFeedbackFormEntity, RealmFeedbackForm> by realmDaoUtils, FeedbackFormDao {

    /**
     * Returns the first stored form whose screenName equals the given name.
     */
    override fun getByScreen(screenName: String): QueryDaoCall<FeedbackFormEntity> = RealmDaoCall.forQueryFirst(realmHelper, realmDaoUtils) {
        equalTo(*arrayOf(RealmFeedbackForm::screenName), value = screenName)
    }

    // Creates a new form for the screen if none is stored yet, then stores the given value on it
    override fun putOrReplace(screenName: String, value: FeedbackScreen): TransactionDaoCall = RealmDaoCall.forTransaction(realmHelper) {
        // The lookup is resolved synchronously, so the choice between an existing and a new entity
        // is made before anything is stored.
        val persistedForm = getByScreen(screenName).sync()
        val persistedEntity = if (persistedForm.found()) persistedForm.result else FeedbackFormEntity.newInstance { this.screenName = screenName }
        storeEntity(persistedEntity, isInCommittableMode()) {
            this.screenName = screenName
            form = value
        }
    }

    override fun markFeedbackSubmitted(screenName: String): TransactionDaoCall = RealmDaoCall.forTransaction(realmHelper) {
        val persistedForm = getByScreen(screenName).sync()
        // If no form exists for the screen, nothing is stored and the transaction ends without
        // changes.
        val persistedEntity = if (persistedForm.found()) persistedForm.result else null
        persistedEntity?.let {
            storeEntity(it, isInCommittableMode()) {
                // The submit time is recorded in wall-clock milliseconds.
                lastSubmitTimestamp = System.currentTimeMillis()
            }
        }
    }
}
