/*
 * Writable feedback form record that holds the form, the screen name and the last submit time as a
 * Long.
 */
package com.evmemex.datastore.model

interface MutableFeedbackFormEntity : MutableEntity, FeedbackFormEntity {
    override var form: FeedbackScreen
    override var screenName: String
    override var lastSubmitTimestamp: Long
}
