/*
 * Drives a form where the user enters a doing-business-as name, a legal name and a legal address,
 * checks them and saves them to settings and to one document. Each field and each error lives in
 * its own MutableStateFlow. viewStateFlow reads settings once to fill the two text fields, then
 * combines all of these flows into one State for the UI. The address starts from stored settings
 * and is then replaced by results that the address screen returns through the result bridge.
 * Saving sets infoSavedFlow, and onExitConfirmed later reads it to decide whether to open the
 * industry screen.
 */
package com.evmemex.ftu

import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.birbit.android.jobqueue.JobManager
import com.evmemex.StringInfo
import com.evmemex.address.AddressFieldData
import com.evmemex.compose.navigator.ComposeBackStack
import com.evmemex.compose.navigator.ComposeControllerResultBridge
import com.evmemex.compose.utils.toStateFlow
import com.evmemex.datastore.model.AddressData
import com.evmemex.datastore.model.DocumentDao
import com.evmemex.datastore.model.DocumentType
import com.evmemex.datastore.model.Feature
import com.evmemex.datastore.model.FeatureDao
import com.evmemex.datastore.model.I2gMoneyContextDao
import com.evmemex.datastore.model.SettingsDao
import com.evmemex.di.getDI
import com.evmemex.document.job.EditDocumentJob
import com.evmemex.invoice2goplus.R
import com.evmemex.page.AddressField
import com.evmemex.payments.i2gmoney.ccp.industry.IndustryCodeNeededHelper
import com.evmemex.rx.Bus
import com.evmemex.settings.SyncSettingsJobProvider
import com.evmemex.tracking.InputIdentifier
import com.evmemex.tracking.ScreenName
import com.evmemex.tracking.SimpleTrackingPresenter
import com.evmemex.tracking.TrackingAction
import com.evmemex.tracking.TrackingObject
import com.evmemex.tracking.TrackingPresenter

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

/**
 * Every dependency except the document id and type has a default: most come from the DI container,
 * and the result bridge is looked up on the back stack for the required business info destination.
 */
class RequiredBusinessInfoViewModel(
    private val documentId: String,
    private val documentType: DocumentType,
    private val settingsDao: SettingsDao = getDI().instance(),
    private val documentDao: DocumentDao = getDI().instance(),
    private val moneyContextDao: I2gMoneyContextDao = getDI().instance(),
    private val featureDao: FeatureDao = getDI().instance(),
    navigationBus: Bus<Bus.Navigation.Event> = getDI().instance(),
    private val tracker: TrackingPresenter<in TrackingObject.BusinessInfo> = SimpleTrackingPresenter(ScreenName.BUSINESS_INFO),
    private val syncSettingsJobProvider: SyncSettingsJobProvider = getDI().instance(),
    private val jobManager: JobManager = getDI().instance(),
    private val resultBridge: ComposeControllerResultBridge = ComposeBackStack.getControllerResultHandler(
        RequiredBusinessInfoRoutes.requiredBusinessInfo.destination
    )!!
) : ViewModel() {
    init {
        // Registers the trackable at construction so that later trackAction and trackScreen calls
        // have an object to report on.
        tracker.provideTrackable(TrackingObject.BusinessInfo())
    }

    private val navigationBus = navigationBus

    /**
     * Becomes true only as the last step of saveDetails, so it stays false if any earlier save
     * step throws.
     */
    private val infoSavedFlow = MutableStateFlow(false)
    private val doingBusinessAsFieldFlow = MutableStateFlow(TextFieldValue())
    /**
     * Error flows hold a string resource id, or null when no error is shown.
     */
    private val doingBusinessAsErrorFlow = MutableStateFlow<Int?>(null)
    private val legalNameFieldFlow = MutableStateFlow(TextFieldValue())
    private val legalNameErrorFlow = MutableStateFlow<Int?>(null)
    private val legalAddressErrorFlow = MutableStateFlow<Int?>(null)

    /**
     * Cold flow, so each collection reads settings again. It always emits the stored address first
     * with isChanged false, which lets combine produce a State before any address is picked. With
     * no legal info it emits empty text and a null breakdown and vendor id.
     */
    private val legalAddressResultsFlow: Flow<AddressFieldData.Values.Result> = flow {
        settingsDao.getSettings().await().content.companyInfo.let {
            emit(
                AddressFieldData.Values.Result(
                    it.legalInfo?.address?.text ?: "",
                    isChanged = false,
                    addressBreakDown = it.legalInfo?.address?.breakdown,
                    addressVendorId = it.legalInfo?.address?.vendorId
                )
            )
        }

        // Picked addresses coming back from the address screen, each the data of its page result, replace the stored one and
        // clear its error
        resultBridge.onResult()
            .mapNotNull { it.data as? AddressFieldData.Values.Result }
            .filter { it.isChanged }
            .collect { result ->
                emit(result)
                // Cleared after the new address is emitted, so an error set by a failed save
                // disappears once a real address arrives.
                legalAddressErrorFlow.emit(null)
            }
    }

    /**
     * The State passed as the second argument has blank fields, so isValid on it is false.
     */
    val viewStateFlow: StateFlow<State> = toStateFlow(
        flow {
            val settings = settingsDao.getSettings().await()

            // Set by direct assignment before combine starts, so the first combined State shows
            // the stored names instead of empty fields.
            doingBusinessAsFieldFlow.value = TextFieldValue(settings.content.companyInfo.companyName)
            legalNameFieldFlow.value = TextFieldValue(settings.content.companyInfo.legalInfo?.legalName ?: "")

            // Uses the array form of combine for seven flows, so each value is cast by its
            // position; the index order must match the order of the flows listed.
            emitAll(
                combine(
                    doingBusinessAsFieldFlow,
                    doingBusinessAsErrorFlow,
                    legalNameFieldFlow,
                    legalNameErrorFlow,
                    legalAddressResultsFlow,
                    legalAddressErrorFlow,
                    infoSavedFlow,
                ) { fields: Array<Any?> ->
                    val doingBusinessAs = fields[0] as TextFieldValue
                    val doingBusinessAsError = fields[1] as Int?
                    val legalName = fields[2] as TextFieldValue
                    val legalNameError = fields[3] as Int?
                    val legalAddressResults = fields[4] as AddressFieldData.Values.Result
                    val legalAddressError = fields[5] as Int?
                    val infoSaved = fields[6] as Boolean
                    // Taken from the single settings read above, so later settings changes don't
                    // update it. Only the exact string "US" gives true.
                    val isUsUser = settings.content.companySettings.country == "US"

                    // canEditLegalInfo is always true here, while the initial State keeps its
                    // default of false.
                    State(
                        doingBusinessAs = doingBusinessAs,
                        legalName = legalName,
                        legalAddress = legalAddressResults.value,
                        legalAddressVendorId = legalAddressResults.addressVendorId,
                        legalAddressBreakdown = legalAddressResults.addressBreakDown,
                        doingBusinessAsError = doingBusinessAsError,
                        legalNameError = legalNameError,
                        legalAddressError = legalAddressError,
                        infoSaved = infoSaved,
                        isUsUser = isUsUser,
                        canEditLegalInfo = true
                    )
                }
            )
        },
        State(
            doingBusinessAs = TextFieldValue(),
            legalName = TextFieldValue(),
            legalAddress = ""
        )
    )

    /**
     * Any edit clears the field's error at once, even if the new text is still blank; blank fields
     * are flagged again only on save.
     */
    fun onDoingBusinessAsChanged(
        value: TextFieldValue
    ) = viewModelScope.launch {
        doingBusinessAsFieldFlow.emit(value)
        doingBusinessAsErrorFlow.emit(null)
    }

    fun onLegalNameChanged(
        value: TextFieldValue
    ) = viewModelScope.launch {
        legalNameFieldFlow.emit(value)
        legalNameErrorFlow.emit(null)
    }

    /**
     * Opens the address screen prefilled with initialValue and asks for a breakdown; the picked
     * address comes back through resultBridge into legalAddressResultsFlow.
     */
    fun onLegalAddressFieldClicked(
        initialValue: String
    ) = viewModelScope.launch {
        navigationBus.send(
            Bus.Navigation.Event.GoTo(
                AddressField.Controller.create(
                    AddressFieldData.Values.Request(
                        title = StringInfo(R.string.required_business_info_address_autofill_title),
                        value = initialValue,
                        trackingScreenName = ScreenName.BUSINESS_INFO,
                        returnAddressBreakdown = true
                    )
                ),
                53858
            )
        )
    }

    fun onSaveClicked() = viewModelScope.launch {
        tracker.trackAction(TrackingAction.ButtonTapped(InputIdentifier.Button.SAVE))
        // Checks the latest snapshot of the combined State, not the separate field flows.
        with(viewStateFlow.value) {
            if (isValid()) {
                saveDetails(
                    doingBusinessAs.text,
                    legalAddress,
                    legalName.text,
                    legalAddressVendorId,
                    legalAddressBreakdown
                )
            } else {
                // Sets errors only for the blank fields and leaves the others as they are. For
                // example, doingBusinessAs " ", legal name "A" and an empty address set the first
                // and third errors.
                if (doingBusinessAs.text.isBlank()) {
                    doingBusinessAsErrorFlow.emit(R.string.required_business_info_error)
                }

                if (legalName.text.isBlank()) {
                    legalNameErrorFlow.emit(R.string.required_business_info_error)
                }

                if (legalAddress.isBlank()) {
                    legalAddressErrorFlow.emit(R.string.required_business_info_error)
                }
            }
        }
    }

    /**
     * The steps run in order: the settings write and the document change are each awaited, the
     * jobs are queued, and then the result and saved flag are set. If either await throws, none of
     * the later steps run.
     */
    private suspend fun saveDetails(
        doingBusinessAs: String,
        legalAddress: String,
        legalName: String,
        legalAddressVendorId: String?,
        legalAddressBreakdown: AddressData.Breakdown?
    ) {
        // A null vendor id is sent as an empty string; the breakdown is passed on as it is, null
        // included.
        settingsDao.updateOfacDetails(doingBusinessAs, legalName, legalAddress, legalAddressVendorId.orEmpty(), legalAddressBreakdown).await()
        // Only the document's company name changes; the legal name and address are written to
        // settings alone.
        documentDao.mutate(documentId) {
            content.companyInfo.companyName = doingBusinessAs
        }.await()

        val syncSettingsJob = syncSettingsJobProvider.syncSettingsJob

        // Queued without waiting for it, so the save goes on before the sync finishes.
        jobManager.addJobInBackground(syncSettingsJob)

        editDocument()

        // Hands the document id back to whoever opened this screen through the bridge.
        resultBridge.setResult(documentId)

        infoSavedFlow.emit(true)
    }

    internal fun editDocument() {
        // Queues an EditDocumentJob for this document's type and id without waiting for it.
        jobManager.addJobInBackground(
            EditDocumentJob(documentType, documentId)
        )
    }

    /**
     * Leaves without setting a result on the bridge, unlike a successful save.
     */
    fun onCancelClicked() = viewModelScope.launch {
        tracker.trackAction(TrackingAction.ButtonTapped(InputIdentifier.Button.CANCEL))
        navigationBus.send(Bus.Navigation.Event.BACK)
    }

    fun onExitConfirmed() = viewModelScope.launch {
        // Goes back first, so the industry screen, if opened, is navigated to after this screen is
        // popped.
        navigationBus.send(Bus.Navigation.Event.BACK)
        // The industry check runs only after a save in this view model and only for document types
        // that IndustryCodeNeededHelper accepts.
        if (infoSavedFlow.value && IndustryCodeNeededHelper.isIndustryApplicable(documentType)) {
            if (shouldNavigateToIndustryScreen()) {
                IndustryCodeNeededHelper.navigateToIndustryScreen(navigationBus, true)
            }
        }
    }

    private suspend fun shouldNavigateToIndustryScreen(): Boolean {
        // Both toggles default to false when not found, so a missing flag makes the combined flag
        // passed below false.
        val writeToggleEnabled = featureDao.isFeatureAllowed(
            Feature.Name.I2gMoneyKycIndustryCode,
            Feature.Toggle.WRITE,
            defaultIfNotFound = false,
        ).await()
        val readToggleEnabled = featureDao.isFeatureAllowed(
            Feature.Name.I2G_CCP,
            Feature.Toggle.READ,
            defaultIfNotFound = false,
        ).await()
        val moneyContext = moneyContextDao.getI2gMoney().await()
        val settings = settingsDao.getSettings().await()

        val industryInfoCompleted = IndustryCodeNeededHelper.isIndustryInfoCompleted(
            settings = settings,
            latestMoneyContext = moneyContext,
            industryAndCcpFeatureEnabled = writeToggleEnabled && readToggleEnabled,
        )
        // Comparing with false means only an explicit false result leads to the industry screen.
        return industryInfoCompleted == false
    }

    fun trackPresented() = tracker.trackAction(TrackingAction.Presented())

    fun trackScreenView() = tracker.trackScreen()

    companion object {}

    /**
     * The vendor id and breakdown are internal and are only carried along so that onSaveClicked
     * can pass them to saveDetails.
     */
    data class State(
        val doingBusinessAs: TextFieldValue,
        val legalName: TextFieldValue,
        val legalAddress: String,
        internal val legalAddressVendorId: String? = null,
        internal val legalAddressBreakdown: AddressData.Breakdown? = null,
        val doingBusinessAsError: Int? = null,
        val legalNameError: Int? = null,
        val legalAddressError: Int? = null,
        val infoSaved: Boolean = false,
        val isUsUser: Boolean = true,
        val canEditLegalInfo: Boolean = false,
    ) {
        /**
         * Whitespace-only text counts as blank; for example, a legal name of "  " makes the form
         * invalid.
         */
        fun isValid() =
            doingBusinessAs.text.isNotBlank() && legalName.text.isNotBlank() && legalAddress.isNotBlank()
    }
}
