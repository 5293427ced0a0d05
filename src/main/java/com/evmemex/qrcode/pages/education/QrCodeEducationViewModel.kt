/*
 * Decides at start-up whether to show the QR code education screen or skip straight to the QR code
 * screen, then handles the education screen's taps. The init coroutine reads the first-run flag
 * for the given id from the repository, publishes it through state, and then either records a
 * screen view or navigates away. Each tap is tracked before it acts. Continuing and skipping both
 * open the QR route and pop the education route off the back stack.
 */
package com.evmemex.qrcode.pages.education

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evmemex.compose.navigation.foundations.ComposeEvent
import com.evmemex.compose.navigator.ComposeNavigator
import com.evmemex.di.getDI
import com.evmemex.qrcode.data.QrCodeFirstRunRepository
import com.evmemex.qrcode.navigation.QrCodeRoutes
import com.evmemex.qrcode.tracking.QrCodeEducationTracker
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class QrCodeEducationViewModel(
    // region deps
    private val qrCodeFirstRunRepository: QrCodeFirstRunRepository =
        getDI().instanceFromType(QrCodeFirstRunRepository::class, null) as QrCodeFirstRunRepository,
    private val eventBus: ComposeEvent = ComposeEvent,
    private val navigator: ComposeNavigator =
        getDI().instanceFromType(ComposeNavigator::class, null) as ComposeNavigator,
    private val eduTracker: QrCodeEducationTracker = QrCodeEducationTracker(),
    // endregion

    id: String?
) : ViewModel() {
    private val _state = MutableStateFlow(QrCodeEducationState())

    init {
        viewModelScope.launch {
            val fullCompanyId = id
            // A null or blank id counts as a first run, so the education screen shows without a
            // repository call.
            val firstRun: Boolean = if (fullCompanyId.isNullOrBlank()) {
                true
            } else {
                !qrCodeFirstRunRepository.isFirstRunComplete(fullCompanyId)
            }
            // isFirstRun stays null until this assignment, so observers can tell a result that is
            // not yet known from false.
            _state.value = QrCodeEducationState(firstRun)

            if (firstRun) eduTracker.trackScreen()
            else goToQrCodeScreen()
        }
    }

    data class QrCodeEducationState(
        val isFirstRun: Boolean? = null
    )

    val state
        get():StateFlow<QrCodeEducationState> = _state.asStateFlow()

    fun closeClicked() {
        eduTracker.trackBackButtonClicked()
        closeEducationScreen()
    }

    fun continueClicked() {
        eduTracker.trackContinueClicked()
        goToQrCodeScreen()
    }
    /**
     * Popping up to and including the education route means back from the QR screen does not
     * return here.
     */
    private fun goToQrCodeScreen() {
        navigator.navigate(
            route = QrCodeRoutes.qrCode.destination,
            builder = {
                popUpTo(QrCodeRoutes.education.destination.value) { inclusive = true }
            }
        )
    }

    fun faqClicked() {
        eduTracker.trackFaqClicked()
    }

    private fun closeEducationScreen() {
        eventBus.controllerBack()
    }

    /**
     * The caller's Context must be able to start an activity; the link opens in whatever app
     * handles ACTION_VIEW for it.
     */
    fun faqIntent(context: Context) {
        val urlIntent = Intent(
            Intent.ACTION_VIEW,
            Uri.parse("https://help.example/hc/articles/10053486747405")
        )
        context.startActivity(urlIntent)
    }

    // Receiver for the DI lookups in the constructor defaults
    private companion object
}
