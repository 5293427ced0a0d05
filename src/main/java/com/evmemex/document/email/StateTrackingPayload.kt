/*
 * Fills a tracking map with recipient counts and whether the subject and body were edited, all
 * read from one view state.
 */
package com.evmemex.document.email

class StateTrackingPayload(
        private val state: InAppEmail.ViewState
) : (MutableMap<String, Any?>) -> Unit {

    override fun invoke(param: MutableMap<String, Any?>) {

        // A null list counts as 0.
        param.put("num_of_to_recipient", state.recipients?.size ?: 0)
        param.put("num_of_cc_recipient", state.cc?.size ?: 0)
        param.put("num_of_bcc_recipient", state.bcc?.size ?: 0)
        param.put("subject_edited", state.trackingData.subjectChanged)
        param.put("body_edited", state.trackingData.bodyChanged)
    }
}
