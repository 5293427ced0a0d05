/*
 * Turns the untyped results of a shared PageResultViewModel into typed streams for the i2gMoney
 * details page. Results tagged with the Plaid request code are decoded through Plaid's
 * LinkResultHandler into a PlaidResultResponse. That response is then split by its state into a
 * success stream and an exit stream. Successful results tagged with the MFA request code become an
 * I2gMoneyLinkToken. connectResults only hands back the wrapped view model's connection.
 */
package com.evmemex.payments.i2gmoney.details

import android.content.Intent
import com.evmemex.PageResultViewModel
import com.evmemex.controller.BaseController
import com.evmemex.mfa.verify.MfaVerifyResult
import com.evmemex.payments.i2gmoney.PlaidResult.PlaidResultResponse
import com.evmemex.payments.i2gmoney.PlaidResult.PlaidResultState
import com.evmemex.payments.i2gmoney.data.I2gMoneyLinkToken
import com.plaid.link.result.LinkAccountVerificationStatus
import com.plaid.link.result.LinkExit
import com.plaid.link.result.LinkResultHandler
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable

class SimpleI2GMoneyDetailsPageResultsViewModel(
    private val pageResultViewModel: PageResultViewModel<Any?>
) : I2gMoneyDetailsPageResultsViewModel {

    // Request code 3364 carries the Plaid activity result as (requestCode, resultCode, intent)
    private val plaidResults: Observable<PlaidResultResponse> =
        pageResultViewModel.pageResults.filter { it.requestCode == 3364 }
            .flatMapSingle { pageResult ->
                (pageResult.data as? Triple<*, *, *>)?.let {
                    // Only a Triple gets this far; any other data falls to the outer
                    // Single.never(), so that page result emits nothing while the flatMapSingle
                    // stream keeps running.
                    val (requestCode, resultCode, data) = it
                    // The destructured parts are typed Any?, so each is checked before going to
                    // onActivityResult; any mismatch also yields Single.never().
                    if (requestCode is Int && resultCode is Int && data is Intent) {
                        // The Single emits from whichever handler callback fires. Success uses the
                        // public token and the first linked account. isMicroDepositFlow is true
                        // only when that account's status is PENDING_MANUAL_VERIFICATION. An exit
                        // with no status gets "unknown_description" as its reason.
                        Single.create<PlaidResultResponse> { emitter ->
                            LinkResultHandler(
                                onSuccess = { linkSuccess ->
                                    emitter.onSuccess(
                                        PlaidResultResponse(
                                            plaidResultState = PlaidResultState.SUCCESS,
                                            publicToken = linkSuccess.publicToken,
                                            accountId = linkSuccess.metadata.accounts.first().id,
                                            isMicroDepositFlow =
                                            linkSuccess.metadata.accounts.first().verificationStatus == LinkAccountVerificationStatus.PENDING_MANUAL_VERIFICATION
                                        )
                                    )
                                },
                                onExit = { linkExit: LinkExit ->
                                    emitter.onSuccess(
                                        PlaidResultResponse(
                                            plaidResultState = PlaidResultState.EXIT,
                                            exitReason = linkExit.metadata.status?.jsonValue
                                                ?: "unknown_description"
                                        )
                                    )
                                },
                            ).onActivityResult(requestCode, resultCode, data)
                        }
                    } else Single.never()
                } ?: Single.never()
            }

    /**
     * Each response built above has state SUCCESS or EXIT, so it passes exactly one of this filter
     * and the exit filter below.
     */
    override val plaidSuccessResults: Observable<PlaidResultResponse> =
        plaidResults.filter { it.plaidResultState == PlaidResultState.SUCCESS }

    override val plaidExitResults: Observable<PlaidResultResponse> =
        plaidResults.filter { it.plaidResultState == PlaidResultState.EXIT }

    // Request code 10236 is the MFA verification result
    override val mfaBankingResults: Observable<I2gMoneyLinkToken> =
        pageResultViewModel.pageResults.filter { it.requestCode == 10236 }
            .filter { pageResult ->
                pageResult.result == BaseController.PageResult.Result.SUCCESS
            }
            .flatMapSingle { pageResult ->
                (pageResult.data as? MfaVerifyResult.Data.I2GMoney)?.let { data ->
                    Single.just(I2gMoneyLinkToken(data.plaidLinkToken, data.customerToken))
                } ?: Single.never()
            }

    /**
     * Returns the wrapped model's Disposable unchanged; the caller owns it and disposes it to end
     * the connection.
     */
    override fun connectResults(): Disposable {
        return pageResultViewModel.connectResults()
    }

}
