package com.evmemex.onboarding.login

import io.reactivex.Single

class TrackScreenNever(private val presenter: LoginPagePresenter)
    : (Command.TrackScreen) -> Single<Unit> {

    /**
     * The returned Single also never completes or errors, so any chain waiting on it stays
     * pending.
     */
    override fun invoke(command: Command.TrackScreen): Single<Unit> {
        presenter.accountTracking.trackScreen()
        // Tracking is a side effect only; nothing is emitted downstream.
        return Single.never()
    }
}
