/*
 * Gives the feedback-form DAO its base query, which is an unfiltered query over every
 * RealmFeedbackForm object in the passed Realm.
 */
package com.evmemex.datastore

import com.evmemex.datastore.realm.entity.RealmFeedbackForm
import io.realm.Realm
import io.realm.RealmQuery

internal object FeedbackFormQuery : (Realm) -> RealmQuery<RealmFeedbackForm> {

    override fun invoke(realm: Realm): RealmQuery<RealmFeedbackForm> {
        return realm.where(RealmFeedbackForm::class.java)
    }

}
