/*
 * Drives a bank statements screen. A cold flow checks connectivity, fetches the statement list on
 * the io dispatcher and emits one final view state, which toStateFlow exposes with Loading as its
 * start value. Each outcome except cancellation sends one presented event to the tracker, carrying
 * either an error type or the fetched periods. Taps and back presses are launched in
 * viewModelScope, and each is tracked before the event bus is asked to navigate.
 */
package com.evmemex.settings.bankstatements

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evmemex.compose.utils.toStateFlow
import com.evmemex.coroutines.DispatcherProvider
import com.evmemex.coroutines.await
import com.evmemex.di.DI
import com.evmemex.network.RxNetwork
import com.evmemex.payments.i2gmoney.network.I2gMoneyService
import com.evmemex.payments.i2gmoney.network.response.I2gBankingBankStatementResponse
import com.evmemex.tracking.InputIdentifier.FormsErrorType
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

class BankStatementsViewModel(
    private val apiMoneyService: I2gMoneyService = DI { instance() },
    private val rxNetwork: RxNetwork = DI { instance() },
    private val dispatcherProvider: DispatcherProvider = DI { instance() },
    private val eventBus: BankStatementsEvent = BankStatementsEvent(),
    private val tracker: BankStatementsTracker = BankStatementsTracker(),
) : ViewModel() {

    val viewStateFlow: StateFlow<ViewState> = flow {
        try {
            // The connection check runs before any fetch, so no API call is made while offline.
            if (rxNetwork.currentConnection().await(dispatcherProvider.io).not()) {
                tracker.trackPresented(errorType = FormsErrorType.IS_OFFLINE)
                emit(ViewState.Offline)
                return@flow
            }
            val statements = fetchBankStatements()
            tracker.trackPresented(statementPeriods = statements.map { it.period })
            // An empty list still counts as success: it is tracked with no periods and shown as
            // Empty rather than Content.
            if (statements.isEmpty()) {
                emit(ViewState.Empty)
            } else {
                emit(ViewState.Content(statements))
            }
        } catch (ce: CancellationException) {
            // Cancellation is not reported as an API failure
            emit(ViewState.Error)
        } catch (ex: Exception) {
            // Any other failure, whether from the connection check or from the fetch, becomes
            // Error and is tracked as an API call error.
            tracker.trackPresented(errorType = FormsErrorType.API_CALL)
            emit(ViewState.Error)
        }
    }.toStateFlow(this, ViewState.Loading)

    private suspend fun fetchBankStatements() = apiMoneyService.getI2gBankingBankStatements()
        .await(dispatcherProvider.io).statements

    fun goToBankStatement(bankStatement: I2gBankingBankStatementResponse.BankStatement) =
        viewModelScope.launch {
            // The statement is tracked by its period but opened by its id.
            tracker.trackStatementTapped(bankStatement.period)
            eventBus.goToBankStatement(bankStatement.id)
        }

    fun onBackPressed() = viewModelScope.launch {
        tracker.trackBackPressed()
        eventBus.controllerBack()
    }

    fun trackScreen() = tracker.trackScreenView()

    private companion object {}

    // The flow above never emits Loading itself, since it is only the start value; each run ends
    // in one of the other four states.
    sealed class ViewState {
        object Loading : ViewState()
        object Offline : ViewState()
        object Empty : ViewState()
        object Error : ViewState()
        data class Content(
            val statements: List<I2gBankingBankStatementResponse.BankStatement>,
        ) : ViewState()
    }
}
