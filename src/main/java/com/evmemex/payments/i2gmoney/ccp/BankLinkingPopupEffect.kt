package com.evmemex.payments.i2gmoney.ccp

import io.reactivex.Observable

internal object BankLinkingPopupEffect : (Boolean) -> Observable<Any> {

    override fun invoke(hasSeenPopup: Boolean): Observable<Any> {
        return if (hasSeenPopup) {
            Observable.empty()
        } else {
            // The popup passes isFirstTimePopUp = true, unlike the banner tap, which passes false.
            Observable.just(
                I2gCcpContract.ViewEffect.NavigateToBankLinking(
                    isFirstTimePopUp = true,
                )
            )
        }
    }
}
