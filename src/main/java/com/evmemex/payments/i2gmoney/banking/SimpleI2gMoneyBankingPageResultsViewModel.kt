/*
 * Turns the generic page-result stream of a PageResultViewModel into typed streams for a banking
 * flow. Each stream keeps only results with its own request code. The Plaid stream decodes a
 * stored activity result through Plaid's LinkResultHandler into a PlaidResultResponse, which is
 * then split into success and exit streams. The phone-number and manual-transfer streams pass only
 * SUCCESS results, and the verify stream also pulls link and customer tokens from the result data.
 */
package com.evmemex.payments.i2gmoney.banking

import android.content.Intent
import com.evmemex.PageResultViewModel
import com.evmemex.controller.BaseController
import com.evmemex.payments.i2gmoney.PlaidResult.PlaidResultResponse
import com.evmemex.payments.i2gmoney.PlaidResult.PlaidResultState
import com.evmemex.payments.i2gmoney.data.I2gMoneyLinkToken
import com.evmemex.mfa.verify.MfaVerifyResult
import com.evmemex.utils.mapUnit
import com.plaid.link.result.LinkAccountVerificationStatus
import com.plaid.link.result.LinkResultHandler
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable

class SimpleI2gMoneyBankingPageResultsViewModel(
    private val pageResultViewModel: PageResultViewModel<Any>,
) : I2gMoneyBankingPageResultsViewModel {

    private val plaidResults = pageResultViewModel.pageResults
        .filter { it.requestCode == 3364 }
        .flatMapSingle {
            // The page result data carries the (requestCode, resultCode, intent) of the Plaid activity result
            val triple = it.data as? Triple<*, *, *> ?: return@flatMapSingle Single.never<PlaidResultResponse>()
            val requestCode = triple.first
            val resultCode = triple.second
            val intent = triple.third as? Intent ?: return@flatMapSingle Single.never<PlaidResultResponse>()
            // Both codes must be Int before they can be passed to onActivityResult; otherwise the
            // result is dropped like a malformed Triple.
            if (requestCode !is Int || resultCode !is Int) {
                Single.never()
            } else {
                // Whichever handler callback fires completes this Single. On success, only the
                // first linked account's id and verification status are reported, and
                // PENDING_MANUAL_VERIFICATION sets isMicroDepositFlow. On exit, a null status
                // gives the reason "unknown_description".
                Single.create<PlaidResultResponse> { emitter ->
                    LinkResultHandler(
                        onSuccess = { plaidData ->
                            emitter.onSuccess(
                                PlaidResultResponse(
                                    plaidResultState = PlaidResultState.SUCCESS,
                                    publicToken = plaidData.publicToken,
                                    accountId = plaidData.metadata.accounts.first().id,
                                    isMicroDepositFlow = plaidData.metadata.accounts.first().verificationStatus == LinkAccountVerificationStatus.PENDING_MANUAL_VERIFICATION
                                )
                            )
                        },
                        onExit = {
                            emitter.onSuccess(
                                PlaidResultResponse(
                                    plaidResultState = PlaidResultState.EXIT,
                                    exitReason = it.metadata.status?.jsonValue ?: "unknown_description",
                                )
                            )
                        },
                    ).onActivityResult(
                        requestCode,
                        resultCode,
                        intent
                    )
                }
            }
        }

    /**
     * Each of these two streams subscribes to plaidResults on its own, so the decoding chain runs
     * once per subscriber for every matching page result.
     */
    override val plaidSuccessResults = plaidResults.filter { it.plaidResultState == PlaidResultState.SUCCESS }
    override val plaidExitResults = plaidResults.filter { it.plaidResultState == PlaidResultState.EXIT }

    override val addPhoneNumberResults = pageResultViewModel.pageResults
        .filter { it.requestCode == 10235 }
        .filter { it.result == BaseController.PageResult.Result.SUCCESS }
        .mapUnit()

    override val verifyPhoneNumberResults: Observable<I2gMoneyLinkToken> = pageResultViewModel.pageResults
        .filter { it.requestCode == 10236 }
        .filter { it.result == BaseController.PageResult.Result.SUCCESS }
        .flatMapSingle {
            // Data of any other type drops the result, so only I2GMoney verification data produces
            // a token.
            val data = it.data as? MfaVerifyResult.Data.I2GMoney ?: return@flatMapSingle Single.never<I2gMoneyLinkToken>()
            Single.just(
                I2gMoneyLinkToken(
                    plaidLinkToken = data.plaidLinkToken,
                    customerToken = data.customerToken,
                )
            )
        }

    override val manualTransferResults = pageResultViewModel.pageResults
        .filter { it.requestCode == 25424 }
        .filter { it.result == BaseController.PageResult.Result.SUCCESS }
        .mapUnit()

    /**
     * Forwards to the wrapped view model and returns its Disposable unchanged.
     */
    override fun connectResults(): Disposable {
        return pageResultViewModel.connectResults()
    }
}
