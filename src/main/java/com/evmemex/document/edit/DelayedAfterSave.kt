/*
 * Re-emits each AfterSave value after a fixed 1250 millisecond delay, as a one-item observable for
 * use in flatMap or concatMap.
 */
package com.evmemex.document.edit

import com.evmemex.document.edit.DocumentViewModels.Persistence.AfterSave
import io.reactivex.Observable
import io.reactivex.ObservableSource
import java.util.concurrent.TimeUnit

object DelayedAfterSave : Function1<AfterSave, ObservableSource<out AfterSave>> {
    override fun invoke(afterSave: AfterSave): ObservableSource<out AfterSave> =
        Observable.just(afterSave).delay(1250, TimeUnit.MILLISECONDS)
}
