/*
 * Builds the view state for a template customization screen, which stays LOADING until the UI
 * reports it has rendered and a feature-configured delay has run out. The state flow reads the
 * company name and the invoicing feature flag once, then combines the rendered flag with the delay
 * flow. When the delay ends, the delay flow also queues a background sync job. Tracking calls are
 * forwarded to the tracker.
 */
package com.evmemex.ftu.pages.customizetemplate

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.birbit.android.jobqueue.JobManager
import com.evmemex.compose.utils.toStateFlow
import com.evmemex.datastore.model.Feature
import com.evmemex.datastore.model.FeatureDao
import com.evmemex.datastore.model.SettingsDao
import com.evmemex.datastore.model.feature.payload.FtuDelayHomeScreenPayload
import com.evmemex.di.DI
import com.evmemex.home.SyncTaskJobProvider
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import timber.log.Timber

class CustomizeTemplateViewModel @JvmOverloads constructor(
    private val customizeTemplateTracker: CustomizeTemplateTracker = CustomizeTemplateTracker(),
    private val featureDao: FeatureDao = DI.instance(),
    private val settingsDao: SettingsDao = DI.instance(),
    private val jobManager: JobManager = DI.instance(),
    private val syncTaskJobProvider: SyncTaskJobProvider = DI.instance()
) : ViewModel() {

    private companion object {}

    enum class CustomizeTemplateState { LOADING, READY }

    /**
     * Set only through onRenderStateChanged; it starts false, so the screen cannot be READY before
     * the UI reports rendering.
     */
    private val stateRenderedFlow = MutableStateFlow(false)

    // Emits false first, then true once the configured home screen delay has passed and sync was started
    private val minimumLoadingTimeFlow: Flow<Boolean> = flow {
        emit(false)
        val payload = featureDao.getFeatureWithPayload(Feature.Name.FTU_DELAY_HOME_SCREEN).await()?.payload as FtuDelayHomeScreenPayload?
        val delayInSec = payload?.delayInSec ?: 0L
        // Converts seconds to milliseconds; for example, a payload of 3 waits 3000 ms.
        delay(delayInSec * 1000L)
        syncTasks()
        emit(true)
    }

    data class ViewState(
        val customizeTemplateState: CustomizeTemplateState = CustomizeTemplateState.LOADING,
        val getSetUpForInvoicingEnabled: Boolean = false,
        val companyName: String? = null
    )

    val viewStateFlow: StateFlow<ViewState> = toStateFlow(flow {
        /**
         * A failed settings read is logged and replaced with an empty string, so the view state
         * still gets built.
         */
        val companyName = try {
            val settings = settingsDao.getSettings().await()
            settings.content.companyInfo.companyName
        } catch (e: Exception) {
            Timber.e(e)
            ""
        }
        val getSetUpForInvoicingEnabled = isGetSetUpForInvoicingEnabled()

        /**
         * Emits only after both sources have a value, and READY needs both to be true; for
         * example, rendered true while the delay is still running stays LOADING.
         */
        combine(stateRenderedFlow, minimumLoadingTimeFlow) { isReady, minimumLoadingTimeElapsed ->
            ViewState(
                customizeTemplateState = if (isReady && minimumLoadingTimeElapsed) CustomizeTemplateState.READY else CustomizeTemplateState.LOADING,
                getSetUpForInvoicingEnabled = getSetUpForInvoicingEnabled,
                companyName = companyName
            )
        }.collect {
            emit(it)
        }
    }, ViewState(CustomizeTemplateState.LOADING))

    fun onRenderStateChanged(isReady: Boolean): Job =
        viewModelScope.launch {
            // MutableStateFlow ignores a value equal to its current one, so repeating the same
            // flag produces no new view state.
            stateRenderedFlow.emit(isReady)
        }

    private fun syncTasks() {
        syncTaskJobProvider.syncTaskJob.let {
            jobManager.addJobInBackground(it)
        }
    }

    private suspend fun isGetSetUpForInvoicingEnabled(): Boolean {
        featureDao.isFeatureAllowed(
            Feature.Name.FTU_GET_SET_UP_FOR_INVOICING,
            Feature.Toggle.WRITE,
            false
        ).await().let {
            return it
        }
    }

    /**
     * Each tracking method only forwards to the tracker and never changes the view state.
     */
    fun trackScreenView(isLoading: Boolean) {
        customizeTemplateTracker.screenView(isLoading)
    }

    fun trackPresented(isLoading: Boolean) {
        customizeTemplateTracker.screenPresented(isLoading)
    }

    fun trackExploreAppTapped() {
        customizeTemplateTracker.exploreAppTapped()
    }

    fun trackGetSetupInvoiceTapped() {
        customizeTemplateTracker.getSetupInvoiceTapped()
    }
}
