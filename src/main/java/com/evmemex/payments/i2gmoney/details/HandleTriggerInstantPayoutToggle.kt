/*
 * Turns an instant payout toggle into follow-up commands and effects. Switching on runs the
 * presenter's instant payout checks first, and switching off sends an update at once. The view
 * state paired with the command is read for RTP eligibility and for the items to re-render, so
 * those values come from when the command arrived, not from later state.
 */
package com.evmemex.payments.i2gmoney.details

import com.evmemex.payments.i2gmoney.details.I2gMoneyDetailsContract.Command
import com.evmemex.payments.i2gmoney.details.I2gMoneyDetailsContract.ViewEffect.RerenderItems
import com.evmemex.payments.i2gmoney.details.I2gMoneyDetailsContract.ViewState
import io.reactivex.Observable
import io.reactivex.ObservableSource
import kotlin.Pair

internal class HandleTriggerInstantPayoutToggle(
    private val presenter: I2gMoneyDetailsPresenter
) : (Pair<Command.TriggerInstantPayoutToggle, ViewState>) -> ObservableSource<out Any> {
    override fun invoke(
        commandWithState: Pair<Command.TriggerInstantPayoutToggle, ViewState>
    ): ObservableSource<out Any> {
        val (toggleCmd, state) = commandWithState
        // Switching off skips every check and emits UpdateInstantPayout(false) at once.
        return when {
            toggleCmd.value -> {
                // The checks presenter's click mapping is turned into an Observable here so it can
                // join the map and flatMap chain below.
                presenter.instantPayoutChecksPresenter.mapClickToEvent().toObservable()
                    .map {
                        // isRtpEligible is null when the state has no config settings, and the
                        // presenter receives that null as is.
                        presenter.mapInstantPayoutEvent(it, state.instantPayoutConfigSettings?.isRtpEligible)
                    }
                    .flatMap {
                        // For example, if the checks yield an UpdateInstantPayout, only that
                        // command goes out. Any other result goes out first, followed by
                        // RerenderItems with the items from the captured state.
                        when (it) {
                            is Command.UpdateInstantPayout -> Observable.just(it)

                            // Anything other than an update also re-renders the current items
                            else -> Observable.just(it, RerenderItems(state.items))
                        }
                    }
            }

            else -> Observable.just(Command.UpdateInstantPayout(false))
        }
    }
}
