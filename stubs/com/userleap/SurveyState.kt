// Stand-in for the UserLeap (Sprig) SDK (com.userleap), which no registry serves. It sends nothing and never has a survey.
package com.userleap

enum class SurveyState {
    READY,
    NO_SURVEY
}
