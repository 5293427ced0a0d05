// Stand-in for the UserLeap (Sprig) SDK (com.userleap), which no registry serves. It sends nothing and never has a survey.
package com.userleap

import android.app.Application

object UserLeap {
    fun configure(application: Application, environmentId: String) {
    }

    fun setUserIdentifier(identifier: String) {
    }

    fun setEmailAddress(email: String) {
    }

    fun logout() {
    }

    /** Nothing reaches the service, so no survey is ever ready. */
    fun track(event: String, handleResult: (SurveyState) -> Unit) {
        handleResult(SurveyState.NO_SURVEY)
    }
}
