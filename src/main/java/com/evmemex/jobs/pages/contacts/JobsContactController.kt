/*
 * Hosts the job contact detail screen. It inflates its view binding, builds a presenter from the
 * job id and optional contact id in its arguments, and supplies a JobsContactViewModel as the
 * view. Once the view exists, it fills the role dropdown from a string array and shows the import
 * button only when there is no contact id. List scroll state is forwarded to a
 * ListStateManagerDelegate. create() packs the ids into the argument Bundle, and the presenter and
 * contactId read them back from it.
 */
package com.evmemex.jobs.pages.contacts

import android.content.Intent
import android.os.Bundle
import android.provider.ContactsContract
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.annotation.VisibleForTesting
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import com.evmemex.Presenter
import com.evmemex.StringInfo
import com.evmemex.bindArrayString
import com.evmemex.bindString
import com.evmemex.controller.BaseViewBindingController
import com.evmemex.controller.Extensions
import com.evmemex.jobs.R
import com.evmemex.jobs.databinding.PageJobsContactDetailBinding
import com.evmemex.uipattern.ListStateManager
import com.evmemex.uipattern.ListStateManagerDelegate

class JobsContactController(args: Bundle) :
    BaseViewBindingController<JobContactDetailView, PageJobsContactDetailBinding>(args), ListStateManager {

    private val listStateDelegate = ListStateManagerDelegate()
    /**
     * JOB_ID is required, because the !! throws during construction when it is missing. CONTACT_ID
     * may be null.
     */
    override val presenter: Presenter<JobContactDetailView> =
        JobsContactPresenter.create(
            args.getString(JOB_ID)!!, args.getString(
                CONTACT_ID
            )
        )

    override val toolbarTitle: String by bindString(R.string.job_contact_screen_title)
    override val menuResId: Int = R.menu.job_contact_menu

    /**
     * SaveCommandOnMenu indexes this array by the dropdown's selected position, so its order must
     * match the displayed roles array. A position outside this array saves an empty role.
     */
    @VisibleForTesting
    internal val hardCodedRoles = arrayOf("landlord", "supplier", "tenant", "subcontractor", "employee", "agent", "other")

    internal val roles by bindArrayString(R.array.contact_role)
    /**
     * This is read separately from the presenter's copy, and it decides whether the import button
     * is shown.
     */
    val contactId: String? = args.getString(CONTACT_ID)

    override fun setupToolbar(toolbar: Toolbar) {
        super.setupToolbar(toolbar)

        with(Extensions) {
            enableBackNavigation(com.zopim.android.sdk.R.drawable.ic_close_black_24dp)
        }
    }

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup) =
        PageJobsContactDetailBinding.inflate(inflater, container, false)

    override fun viewModel(): JobContactDetailView = JobsContactViewModel(this)


    override fun onPostCreateView(view: View) {
        super.onPostCreateView(view)

        // activity!! requires the controller to be attached when its view is created.
        viewBinding.inputRole.setAdapter(ArrayAdapter<String>(activity!!, android.R.layout.simple_list_item_1, roles))
        viewBinding.importContact
            .onData(StringInfo(R.string.client_field_import))

        // Importing from the address book is only offered for new contacts
        viewBinding.importContact.setVisibility(if (contactId == null) View.VISIBLE else View.GONE)
    }

    override fun onRestoreViewState(view: View, savedViewState: Bundle) {
        super.onRestoreViewState(view, savedViewState)

        captureListState(savedViewState)
    }

    @VisibleForTesting
    internal fun pickContact() {
        // This uses the same request code that ClickContactsCommand puts into OpenContact.
        startActivityForResult(Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI), REQUEST_CODE_PICK_CONTACT)
    }

    override fun captureListState(savedState: Bundle) {
        listStateDelegate.captureListState(savedState)
    }

    override fun restoreListStateOnRender(layoutManager: LinearLayoutManager) {
        listStateDelegate.restoreListStateOnRender(layoutManager)
    }

    override fun saveListState(layoutManager: LinearLayoutManager, out: Bundle) {
        listStateDelegate.saveListState(layoutManager, out)
    }

    companion object {

        // Activity requestCodes
        const val REQUEST_CODE_PICK_CONTACT = 291

        const val JOB_ID = ".job_id"
        const val CONTACT_ID = ".contact_id"
        /**
         * Leaving out id stores a null CONTACT_ID, which opens the screen for a new contact with
         * import enabled.
         */
        fun create(jobId: String, id: String? = null) = JobsContactController(
            bundleOf(
                JOB_ID to jobId,
                CONTACT_ID to id
            )
        )
    }
}
