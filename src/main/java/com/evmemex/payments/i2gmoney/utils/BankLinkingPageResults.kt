/*
 * Turns one shared stream of page results into typed flows for a bank-linking screen: phone
 * verification results become link tokens, and Plaid link results become success or exit info.
 * Every public flow filters the same shared source by request code, so several collectors read one
 * upstream. Plaid results arrive as activity-result triples and go to the Plaid LinkResultHandler
 * inside a callbackFlow, where each callback sends one response and closes. The Factory builds
 * that shared source from the route's result bridge in a caller-supplied scope.
 */
package com.evmemex.payments.i2gmoney.utils

import android.content.Intent
import com.evmemex.compose.navigator.ComposeBackStack
import com.evmemex.compose.navigator.ComposeControllerResultBridge
import com.evmemex.compose.navigator.ComposePageResult
import com.evmemex.mfa.verify.MfaVerifyResult
import com.evmemex.payments.i2gmoney.PlaidResult.PlaidResultResponse
import com.evmemex.payments.i2gmoney.PlaidResult.PlaidResultState
import com.evmemex.payments.i2gmoney.data.I2gMoneyLinkToken
import com.evmemex.payments.i2gmoney.data.I2gMoneyPlaidExitInfo
import com.evmemex.payments.i2gmoney.data.I2gMoneyPlaidSuccessInfo
import com.plaid.link.result.LinkAccountVerificationStatus
import com.plaid.link.result.LinkResultHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.shareIn

/**
 * Each public function builds a new chain over resultFlow, so each collector filters and decodes
 * results independently.
 */
class BankLinkingPageResults(
    private val resultFlow: SharedFlow<ComposePageResult>
) {
    /**
     * Only successful results carrying the I2GMoney data variant pass; any other data type is
     * dropped by mapNotNull rather than failing.
     */
    fun onVerifyPhoneNumberResult(): Flow<I2gMoneyLinkToken> =
        // 10236 is the request code of the phone number verification page
        resultFlow.filter { it.requestCode == 10236 }
            .filter { it.result == ComposePageResult.ResultType.Success }
            .mapNotNull { it.data as? MfaVerifyResult.Data.I2GMoney }
            .map {
                I2gMoneyLinkToken(
                    plaidLinkToken = it.plaidLinkToken,
                    customerToken = it.customerToken
                )
            }

    /**
     * Narrows the success flow to standard bank links, which carry an account id.
     */
    fun onPlaidSuccessBankLinkingResult(): Flow<I2gMoneyPlaidSuccessInfo.BankLinking> =
        onPlaidSuccessResult().filterIsInstance<I2gMoneyPlaidSuccessInfo.BankLinking>()

    /**
     * Narrows the success flow to accounts awaiting micro-deposit verification.
     */
    fun onPlaidSuccessPendingMicroDepositResult(): Flow<I2gMoneyPlaidSuccessInfo.PendingMicroDeposit> =
        onPlaidSuccessResult().filterIsInstance<I2gMoneyPlaidSuccessInfo.PendingMicroDeposit>()

    fun onPlaidSuccessResult(): Flow<I2gMoneyPlaidSuccessInfo> =
        onPlaidResult()
            .filter { it.plaidResultState == PlaidResultState.SUCCESS }
            .map {
                // The micro-deposit variant keeps only the public token; the account id is carried
                // only by BankLinking.
                if (it.isMicroDepositFlow) {
                    I2gMoneyPlaidSuccessInfo.PendingMicroDeposit(it.publicToken)
                } else {
                    I2gMoneyPlaidSuccessInfo.BankLinking(
                        it.publicToken,
                        it.accountId
                    )
                }
            }

    /**
     * Exit reasons pass through unchanged, including the fallback reason set when a success lacked
     * an account or token.
     */
    fun onPlaidExitResult(): Flow<I2gMoneyPlaidExitInfo> =
        onPlaidResult()
            .filter { it.plaidResultState == PlaidResultState.EXIT }
            .map { I2gMoneyPlaidExitInfo(exitReason = it.exitReason) }

    /**
     * Data must be a Triple of request code, result code and intent in that order to reach
     * onActivityResult. flatMapConcat handles triples one at a time, so the next waits until the
     * current callbackFlow closes.
     */
    private fun onPlaidResult(): Flow<PlaidResultResponse> =
        resultFlow
            // 3364 is the request code of the Plaid link page
            .filter { it.requestCode == 3364 }
            .map { it.data }
            .filterIsInstance<Triple<Int, Int, Intent?>>()
            .flatMapConcat {
                callbackFlow {
                    LinkResultHandler(
                        onSuccess = { linkSuccess ->
                            val account = linkSuccess.metadata.accounts.firstOrNull()
                            val publicToken = linkSuccess.publicToken

                            val sendMessage =
                                if (account != null && publicToken.isNotEmpty()) {
                                    // Verification status pending manual verification marks the
                                    // micro-deposit path.
                                    PlaidResultResponse(
                                        PlaidResultState.SUCCESS,
                                        publicToken = publicToken,
                                        accountId = account.id,
                                        isMicroDepositFlow = account.verificationStatus ==
                                            LinkAccountVerificationStatus.PENDING_MANUAL_VERIFICATION
                                    )
                                } else {
                                    // A success without a first account or with an empty public
                                    // token is reported as an exit.
                                    PlaidResultResponse(PlaidResultState.EXIT, exitReason = "unknown_description")
                                }

                            trySend(sendMessage)
                            close()
                        },
                        onExit = { linkExit ->
                            val exitStatus =
                                linkExit.metadata.status?.jsonValue ?: "unknown_description"
                            trySend(
                                PlaidResultResponse(
                                    PlaidResultState.EXIT,
                                    exitReason = exitStatus
                                )
                            )
                            close()
                        },
                    ).onActivityResult(it.first, it.second, it.third)

                    // Keeps the callbackFlow open until a callback calls close; callbackFlow
                    // throws if its block returns without awaitClose.
                    awaitClose()
                }
            }

    class Factory(private val route: String) {

        /**
         * Resolved on first create call; the !! throws if no result handler is registered for the
         * route.
         */
        private val resultBridge: ComposeControllerResultBridge by lazy {
            ComposeBackStack.getControllerResultHandler(route)!!
        }

        fun create(
            scope: CoroutineScope
        ): BankLinkingPageResults {
            // Lazily starts collecting the bridge at the first subscriber and keeps it for the
            // scope's life; with no replay, results emitted before a collector subscribes are not
            // seen by it.
            val flow =
                resultBridge.onResult()
                    .shareIn(scope, SharingStarted.Lazily)

            return BankLinkingPageResults(flow)
        }

    }
}
