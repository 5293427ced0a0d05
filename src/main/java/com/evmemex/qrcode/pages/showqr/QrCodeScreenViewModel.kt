/*
 * Drives a screen that shows a payment QR code for one invoice, keeping everything in a single
 * StateFlow of QrCodeScreenState that each step rebuilds whole. On creation it works out whether
 * this invoice has had its first run. It then fetches the display number, payment info, company
 * name, payment URL and QR bitmap in sequence, stopping at an Error state when a required value is
 * missing. Yes on the customer-ready sheet records the invoice as completed, while close, cancel
 * and done send the controller back through the event bus.
 */
package com.evmemex.qrcode.pages.showqr

import android.graphics.Bitmap
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evmemex.compose.navigation.foundations.ComposeEvent
import com.evmemex.di.getDI
import com.evmemex.qrcode.data.PaymentsInfoRepository
import com.evmemex.qrcode.data.QrCodeFirstRunRepository
import com.evmemex.qrcode.data.QrCodeScreenRepository
import com.evmemex.qrcode.tracking.CustomerReadySheetTracker
import com.evmemex.qrcode.tracking.QrCodeErrorTracker
import com.evmemex.qrcode.tracking.QrCodeScreenTracker
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * Every collaborator has a default instance. A null id leaves invoiceId null, so fetching ends in
 * Error at once; a blank id is stored and passed on to the repositories.
 */
class QrCodeScreenViewModel(
  private val qrCodeFirstRunRepository: QrCodeFirstRunRepository = getDI().instance(),
  private val repository: QrCodeScreenRepository = QrCodeScreenRepository(),
  private val paymentInfoRepository: PaymentsInfoRepository = PaymentsInfoRepository(),
  private val successTracker: QrCodeScreenTracker = QrCodeScreenTracker(),
  private val customerReadySheetTracker: CustomerReadySheetTracker = CustomerReadySheetTracker(),
  private val errorTracker: QrCodeErrorTracker = QrCodeErrorTracker(),
  private val eventBus: ComposeEvent = ComposeEvent,
  id: String?,
) : ViewModel() {

  private val _state = MutableStateFlow(QrCodeScreenState())
  val state: StateFlow<QrCodeScreenState>
    get() = _state.asStateFlow()

  init {
    viewModelScope.launch {
      // A null or blank id always counts as a first run. Otherwise it is a first run until the
      // repository reports the invoice completed.
      val isFirstRunForInvoice = if (id.isNullOrBlank()) {
        true
      } else {
        !qrCodeFirstRunRepository.isFirstRunComplete(id)
      }
      // State is seeded first because fetchInvoiceDisplayNumber reads the invoice id back out of
      // state, not from this parameter.
      updateStateForInvoiceInfo(id, isFirstRunForInvoice)
      fetchInvoiceDisplayNumber()
    }
  }

  private suspend fun fetchInvoiceDisplayNumber() {
    // invoiceId is null only when the constructor id was null.
    val invoiceId = _state.value.data?.invoiceId ?: run {
      updateStateForError(QrCodeStates.Error)
      return
    }
    val invoiceDisplayNumber = repository.getInvoiceDisplayNumber(invoiceId)
    if (invoiceDisplayNumber.isNullOrBlank()) {
      updateStateForError(QrCodeStates.Error)
      return
    }
    val paymentInfo = paymentInfoRepository.getPaymentInfo(invoiceId)
    // Read after the suspending call, so a Show code tapped meanwhile (isFirstRun) is kept.
    val data = QrCodeData(
      _state.value.data?.isFirstRun,
      _state.value.data?.invoiceId,
      invoiceDisplayNumber,
      _state.value.data?.companyName,
      _state.value.data?.qrCodeImage,
    )
    // The current Success or Error value is carried over unchanged.
    val showSuccessOrError = _state.value.showSuccessOrError
    updateState(data, showSuccessOrError, paymentInfo)
    // Company name comes before the QR code. A null company name is stored as is and never raises
    // Error.
    fetchCompanyName()
    fetchQrCode()
  }

  private suspend fun fetchCompanyName() {
    val invoiceId = _state.value.data?.invoiceId ?: return
    val companyName = repository.getCompanyName(invoiceId)
    val data = QrCodeData(
      _state.value.data?.isFirstRun,
      _state.value.data?.invoiceId,
      _state.value.data?.invoiceDisplayNumber,
      companyName,
      _state.value.data?.qrCodeImage,
    )
    updateState(data, _state.value.showSuccessOrError, _state.value.paymentInfo)
  }

  private suspend fun fetchQrCode() {
    val invoiceId = _state.value.data?.invoiceId ?: return
    val paymentURLResult = repository.getPaymentUrl(invoiceId)
    if (paymentURLResult == null) {
      updateStateForError(QrCodeStates.Error)
      return
    }
    // The URL is non-null here, since the null case returned above.
    paymentURLResult.let { url ->
      val qrCode = repository.getQrCode(url)
      if (qrCode != null) {
        updateStateWithQrCode(qrCode)
      } else {
        updateStateForError(QrCodeStates.Error)
      }
    }
  }

  private fun updateStateForInvoiceInfo(id: String?, isFirstRunForInvoice: Boolean?) {
    updateState(QrCodeData(isFirstRunForInvoice, id, null, null, null), null, null)
  }

  /**
   * The completion write runs in its own coroutine, so Success and isFirstRun = false are set
   * without waiting for it.
   */
  private fun updateStateAfterASuccessfulQrcodeGeneration() {
    val invoiceId = _state.value.data?.invoiceId ?: return

    viewModelScope.launch {
      qrCodeFirstRunRepository.addInvoiceWhenFirstRunCompleted(invoiceId)
    }
    trackSuccessScreen()
    val data = QrCodeData(
      isFirstRun = false,
      invoiceId = _state.value.data?.invoiceId,
      invoiceDisplayNumber = _state.value.data?.invoiceDisplayNumber,
      companyName = _state.value.data?.companyName,
      qrCodeImage = _state.value.data?.qrCodeImage,
    )
    updateState(data, QrCodeStates.Success, _state.value.paymentInfo)
  }

  private fun updateStateWithQrCode(qrCodeBitMap: Bitmap) {
    // Only an explicit false tracks the success screen. Both true and null count as a first run
    // and track the sheet instead, for example any invoice that has not completed its first run
    // yet.
    if (_state.value.data?.isFirstRun == false) {
      trackSuccessScreen()
    } else {
      customerReadySheetTracker.trackCustomerReadySheetPresented()
    }
    val data = QrCodeData(
      isFirstRun = _state.value.data?.isFirstRun,
      invoiceId = _state.value.data?.invoiceId,
      invoiceDisplayNumber = _state.value.data?.invoiceDisplayNumber,
      companyName = _state.value.data?.companyName,
      qrCodeImage = qrCodeBitMap,
    )
    updateState(data, QrCodeStates.Success, _state.value.paymentInfo)
  }

  /**
   * Data is kept but paymentInfo is cleared, so any later success tracking passes null payment
   * info.
   */
  private fun updateStateForError(error: QrCodeStates) {
    errorTracker.trackScreen()
    updateState(_state.value.data, error, null)
  }

  private fun trackSuccessScreen() {
    successTracker.trackScreen(_state.value.paymentInfo)
  }

  /**
   * Replaces the whole state. Callers must pass the current values for any fields they want to
   * keep, or those fields are reset.
   */
  private fun updateState(
    data: QrCodeData?,
    screenState: QrCodeStates?,
    paymentInfo: Map<String, Any>?,
  ) {
    _state.value = QrCodeScreenState(
      data = data,
      showSuccessOrError = screenState,
      paymentInfo = paymentInfo,
    )
  }

  fun customerReadySheetYesClicked() {
    customerReadySheetTracker.trackCustomerReadySheetYesClicked()
    updateStateAfterASuccessfulQrcodeGeneration()
  }

  fun customerReadySheetCancelClicked() {
    customerReadySheetTracker.trackCustomerReadySheetCancelClicked()
    closeQrCodeScreen()
  }

  fun closeClicked() {
    successTracker.trackBackButtonClicked()
    closeQrCodeScreen()
  }

  /**
   * Done is tracked only for Success; in Error or null it simply closes.
   */
  fun doneClicked(state: QrCodeStates?) {
    if (state == QrCodeStates.Success) {
      successTracker.trackDoneClicked()
    }
    closeQrCodeScreen()
  }

  private fun closeQrCodeScreen() {
    eventBus.controllerBack()
  }

  sealed class QrCodeStates {
    object Success : QrCodeStates()
    object Error : QrCodeStates()
  }

  /**
   * Fields stay nullable because the state is filled step by step as each fetch returns.
   */
  data class QrCodeData(
    val isFirstRun: Boolean? = false,
    val invoiceId: String? = null,
    val invoiceDisplayNumber: String? = null,
    val companyName: String? = null,
    val qrCodeImage: Bitmap? = null,
  )
  data class QrCodeScreenState(
    val data: QrCodeData? = null,
    val showSuccessOrError: QrCodeStates? = null,
    val paymentInfo: Map<String, Any>? = null,
  )

  // Receiver for the dependency lookup in the constructor defaults
  private companion object
}
