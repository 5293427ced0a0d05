/*
 * Turns tracker commands from the contact screen into button-tap analytics events. The constructor
 * flag decides once whether events are reported under the add-contact screen or the
 * contact-details screen, each with its own trackable object. action maps each command either to a
 * fixed Actions id or, for a role selection, to the role text itself. Every case then goes through
 * one shared path that sends a ButtonTapped action.
 */
package com.evmemex.jobs.pages.contacts

import com.evmemex.jobs.pages.contacts.JobContactDetailContract.JobsContactCommand
import com.evmemex.tracking.ScreenName
import com.evmemex.tracking.SimpleTrackingPresenter
import com.evmemex.tracking.TrackingAction
import com.evmemex.tracking.TrackingObject
import com.evmemex.utils.exhaustive

class ContactDetailsTracker(isAdd: Boolean) {

    /**
     * Built lazily, so no presenter exists until the first command arrives; isAdd is fixed at
     * construction, so the screen name never changes afterwards.
     */
    private val tracker by lazy {
        if (isAdd) {
            SimpleTrackingPresenter<TrackingObject>(ScreenName.JOB_ADD_CONTACT).apply {
                provideTrackable(AddContactTrackable)
            }
        } else {
            SimpleTrackingPresenter<TrackingObject>(ScreenName.JOB_CONTACT_DETAILS).apply {
                provideTrackable(ContactProfileTrackable)
            }
        }
    }

    /**
     * Returns the same TrackOp object whatever the command, so callers get no per-command result.
     */
    fun action(command: JobsContactCommand.TrackerCommand): JobsContactCommand.TrackOp {
        when (command) {
            is JobsContactCommand.TrackerCommand.RoleSelected -> trackRole(command.role)
            JobsContactCommand.TrackerCommand.TrackEdit -> track(Actions.Edit)
            JobsContactCommand.TrackerCommand.TrackRole -> track(Actions.Role)
            JobsContactCommand.TrackerCommand.TrackSave -> track(Actions.Save)
            JobsContactCommand.TrackerCommand.TrackDelete -> track(Actions.Delete)
            JobsContactCommand.TrackerCommand.ChooseContact -> track(Actions.ChooseContact)
            JobsContactCommand.TrackerCommand.RemoveContact -> track(Actions.RemoveContact)
            JobsContactCommand.TrackerCommand.EmailClicks -> track(Actions.Email)
            JobsContactCommand.TrackerCommand.PhoneClicks -> track(Actions.Phone)
            // SmsClicks maps to Message, so the reported id is "text_message", not the command's
            // name.
            JobsContactCommand.TrackerCommand.SmsClicks -> track(Actions.Message)
        }.exhaustive

        return JobsContactCommand.TrackOp
    }

    private fun trackRole(role: String) {
        trackButtonTapped(role)
    }

    private fun track(action: Actions) {
        trackButtonTapped(action.id)
    }

    /**
     * Single funnel for all events, so every command is reported as a button tap.
     */
    private fun trackButtonTapped(id: String) {
        tracker.trackAction(TrackingAction.ButtonTapped(id))
    }

///////////////////////////////////////////////////////////////////////////
// Trackable
///////////////////////////////////////////////////////////////////////////

    private object ContactProfileTrackable : TrackingObject.ExternalTrackingObject(TRACKING_NAME_PROFILE, {})

    private object AddContactTrackable : TrackingObject.ExternalTrackingObject(TRACKING_NAME_ADD, {})

///////////////////////////////////////////////////////////////////////////
// Actions
///////////////////////////////////////////////////////////////////////////

    private enum class Actions(val id: String) {
        // These strings are sent as the event ids, so renaming one changes the reported event
        // name.
        Edit("edit"),
        RemoveContact("remove_contact"),
        Save("save"),
        Delete("delete"),
        Role("role"),
        ChooseContact("choose_contact"),
        Phone("phone"),
        Message("text_message"),
        Email("email")
    }

    private companion object {
        const val TRACKING_NAME_PROFILE = "job_contact_profile"
        const val TRACKING_NAME_ADD = "job_add_contact"
    }
}
