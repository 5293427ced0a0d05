/*
 * Realm row for a feedback form tied to a screen name. It keeps the form structure as a JSON
 * string behind a typed property, along with the time of the last submission.
 */
package com.evmemex.datastore.realm.entity

import com.evmemex.datastore.model.Entity
import com.evmemex.datastore.model.FeedbackFormEntity
import com.evmemex.datastore.model.FeedbackScreen
import com.evmemex.datastore.model.MutableEntity
import com.evmemex.datastore.model.MutableFeedbackFormEntity
import com.evmemex.datastore.realm.RealmJson
import io.realm.RealmModel
import io.realm.annotations.PrimaryKey

open class RealmFeedbackForm : MutableFeedbackFormEntity, RealmModel, MutableEntity {

    override val immutableInterface: Class<out Entity> = FeedbackFormEntity::class.java

    @PrimaryKey
    override lateinit var _id: String

    override lateinit var screenName: String

    // Stored as JSON in _form
    override var form: FeedbackScreen by RealmJson(FeedbackScreen::class.java)

    protected var _form: String? = null

    /**
     * Starts at -1 rather than 0 until a submission time is stored.
     */
    override var lastSubmitTimestamp: Long = -1L
}
