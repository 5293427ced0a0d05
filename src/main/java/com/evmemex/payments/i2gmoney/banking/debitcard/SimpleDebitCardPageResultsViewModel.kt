/*
 * Turns the generic page results of a PageResultViewModel into typed streams for the debit-card
 * flow. Each stream filters the shared pageResults by request code. All but the Plaid stream also
 * require a SUCCESS result. Plaid Link results (code 3364) are decoded by passing the stored
 * activity result through a LinkResultHandler, then split by state into success and exit streams.
 * A page result whose payload has the wrong type emits nothing.
 */
package com.evmemex.payments.i2gmoney.banking.debitcard

import android.content.Intent
import com.evmemex.PageResultViewModel
import com.evmemex.controller.BaseController
import com.evmemex.mfa.verify.MfaVerifyResult
import com.evmemex.payments.i2gmoney.PlaidResult
import com.evmemex.payments.i2gmoney.data.I2gMoneyLinkToken
import com.evmemex.utils.mapUnit
import com.plaid.link.result.LinkAccountVerificationStatus
import com.plaid.link.result.LinkResultHandler
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable

class SimpleDebitCardPageResultsViewModel(
  private val pageResultViewModel: PageResultViewModel<Any>
) : DebitCardPageResultsViewModel {

  /**
   * Emits the Plaid link token and customer token taken from a successful MFA verification page
   * (request code 10236).
   */
  override val verifyPhoneNumberResults: Observable<I2gMoneyLinkToken>

  /**
   * Emits when the page for request code 13523 finishes successfully.
   */
  override val transferFundResults: Observable<Unit>

  /**
   * Emits when the page for request code 13524 finishes successfully.
   */
  override val verifyMicroDepositResult: Observable<Unit>

  /**
   * Carries both outcomes of Plaid Link; each filtered stream below subscribes to it on its own,
   * so the handler runs once per subscriber.
   */
  private val plaidResults: Observable<PlaidResult.PlaidResultResponse>

  override val plaidSuccessResults: Observable<PlaidResult.PlaidResultResponse>

  override val plaidExitResults: Observable<PlaidResult.PlaidResultResponse>

  init {
      // Page results carry the activity result as (requestCode, resultCode, Intent)
      plaidResults = pageResultViewModel.pageResults
          .filter { it.requestCode == 3364 }
          .flatMapSingle { pageResult ->
            val triple = pageResult.data as? Triple<*, *, *>
                ?: return@flatMapSingle Single.never<PlaidResult.PlaidResultResponse>()
            // Returning Single.never drops only this page result: flatMapSingle keeps emitting
            // later ones.
            val (requestCode, resultCode, data) = triple
            if (requestCode !is Int || resultCode !is Int || data !is Intent) {
              return@flatMapSingle Single.never<PlaidResult.PlaidResultResponse>()
            }
            // The handler calls exactly one of its two callbacks, and each callback completes the
            // Single with one response.
            return@flatMapSingle Single.create<PlaidResult.PlaidResultResponse> { emitter ->
              val handler = LinkResultHandler(
                  { linkSuccess ->
                    emitter.onSuccess(PlaidResult.PlaidResultResponse(
                        PlaidResult.PlaidResultState.SUCCESS,
                        linkSuccess.publicToken,
                        linkSuccess.metadata.accounts.first().id,
                        "",
                        linkSuccess.metadata.accounts.first().verificationStatus == LinkAccountVerificationStatus.PENDING_MANUAL_VERIFICATION
                    ))
                  },
                  { linkExit ->
                    val exitStatus = linkExit.metadata.status?.jsonValue ?: "unknown_description"
                    // An exit has no token or account, so both are empty strings and the
                    // pending-verification flag is false; a missing status becomes
                    // "unknown_description".
                    emitter.onSuccess(PlaidResult.PlaidResultResponse(
                        PlaidResult.PlaidResultState.EXIT,
                        "",
                        "",
                        exitStatus,
                        false
                    ))
                  },
              )
              handler.onActivityResult(requestCode, resultCode, data)
            }
          }

      // For example, a response in state SUCCESS reaches only plaidSuccessResults and never
      // plaidExitResults.
      plaidSuccessResults = plaidResults.filter { it.plaidResultState == PlaidResult.PlaidResultState.SUCCESS }
      plaidExitResults = plaidResults.filter { it.plaidResultState == PlaidResult.PlaidResultState.EXIT }

      verifyPhoneNumberResults =
        pageResultViewModel.pageResults
          .filter { it.requestCode == 10236 }
          .filter { it.result == BaseController.PageResult.Result.SUCCESS }
          .flatMapSingle {
            // Successful results of this page whose data is not the I2GMoney kind are dropped
            // without emitting.
            val data = it.data as? MfaVerifyResult.Data.I2GMoney
                ?: return@flatMapSingle Single.never<I2gMoneyLinkToken>()
            val linkToken = I2gMoneyLinkToken(data.plaidLinkToken, data.customerToken)
            Single.just(linkToken)
          }

      transferFundResults =
        pageResultViewModel.pageResults
          .filter { it.requestCode == 13523 }
          .filter { it.result == BaseController.PageResult.Result.SUCCESS }
          .mapUnit()

      verifyMicroDepositResult =
        pageResultViewModel.pageResults
            .filter { it.requestCode == 13524 }
            .filter { it.result == BaseController.PageResult.Result.SUCCESS }
            .mapUnit()
  }

  /**
   * The returned Disposable comes from the wrapped view model, so the caller owns it.
   */
  override fun connectResults(): Disposable {
      return pageResultViewModel.connectResults()
  }
}
