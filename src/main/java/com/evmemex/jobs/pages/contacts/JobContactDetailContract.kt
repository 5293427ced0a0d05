/*
 * Defines the data exchanged with the jobs contact detail screen: one view state, a closed set of
 * view effects and a closed set of commands. JobContactDetailView binds these three as the type
 * arguments of UiViewModel. Because effects and commands are sealed, a `when` over them can be
 * checked for exhaustiveness, so adding a subtype flags each such `when` that lacks it.
 */
package com.evmemex.jobs.pages.contacts

import com.evmemex.Command
import com.evmemex.ViewEffect
import com.evmemex.ViewState
import com.evmemex.datastore.model.Contact
import com.evmemex.datastore.model.jobs.JobsContactData
import com.evmemex.deeplink.DeepLink

object JobContactDetailContract {
    /**
     * Every field has a default, so `JobsContactViewState()` is an empty, editable state: data and
     * importedContact are null and isEditable is true; as a data class it is updated with `copy`.
     */
    data class JobsContactViewState(
        val data: JobsContactData? = null,
        val importedContact: Contact? = null,
        val isEditable: Boolean = true
    ) :
        ViewState

    sealed class JobsContactViewEffect : ViewEffect {
        data class GoTo(val deeplink: DeepLink) : JobsContactViewEffect()
        data class PickContact(val requestCode: Int) : JobsContactViewEffect()
        data class ShowLoading(val loading: Boolean) : JobsContactViewEffect()
        /**
         * Holds no payload and is a single object, so every emission of it is the same instance.
         */
        object ContinueExit : JobsContactViewEffect()
    }

    sealed class JobsContactCommand : Command {
        /**
         * The id is nullable, so a fetch can be requested without one.
         */
        data class FetchContacts(val id: String?) : JobsContactCommand()
        data class Data(val data: JobsContactData) : JobsContactCommand()
        /**
         * Every field is a non-null String, so a blank input arrives as an empty string, never as
         * null.
         */
        data class Save(
            val givenName: String,
            val surname: String,
            val phone: String,
            val email: String,
            val role: String
        ) : JobsContactCommand()

        data class Import(val data: Contact) : JobsContactCommand()
        data class OpenContact(val requestCode: Int) : JobsContactCommand()

        object OpenPhone : JobsContactCommand()
        object OpenSms : JobsContactCommand()
        object OpenMail : JobsContactCommand()
        object Delete : JobsContactCommand()
        object ConfirmDelete : JobsContactCommand()

        object Exit : JobsContactCommand()
        object Edit : JobsContactCommand()
        object TrackOp : JobsContactCommand()

        /**
         * Nested under JobsContactCommand, so every TrackerCommand is also a JobsContactCommand,
         * and a `when` can match the whole group with one `is TrackerCommand` branch.
         */
        sealed class TrackerCommand : JobsContactCommand() {
            object TrackRole : TrackerCommand()
            object TrackEdit : TrackerCommand()
            object TrackSave : TrackerCommand()
            object TrackDelete : TrackerCommand()
            object ChooseContact : TrackerCommand()
            object RemoveContact : TrackerCommand()
            object PhoneClicks : TrackerCommand()
            object SmsClicks : TrackerCommand()
            object EmailClicks : TrackerCommand()

            /**
             * The only tracker command that carries a value; the others are objects.
             */
            data class RoleSelected(val role: String) : TrackerCommand()
        }
    }
}
