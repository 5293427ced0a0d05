/*
 * Wires view-model streams to UI consumers with RxJava: refresh cycles, view-holder rendering with
 * named extras, exit confirmation and save-or-discard routing. Each helper builds a pipeline from
 * the receiver's observables and hands it to bind. Shared streams are published and connected only
 * after their subscribers attach.
 */
package com.evmemex

import androidx.databinding.ViewDataBinding
import com.evmemex.rx.bind
import com.evmemex.rx.filterFirst
import com.evmemex.rx.filterTrue
import com.evmemex.rx.toPair
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Function
import io.reactivex.observables.ConnectableObservable
import io.reactivex.rxkotlin.plusAssign

/**
 * publish shares one subscription between showRefreshUi and the switchMap, and switchMap drops an
 * in-flight action when a new refresh arrives.
 */
fun RefreshViewModel.bindRefreshes(autoStart: Boolean = true, onRefreshAction: (Unit) -> Observable<Unit>): Disposable =
        CompositeDisposable().apply {
            var refreshes = refresh.run { if (autoStart) startWith(Unit) else this }.publish()

            this += bind(refreshes, showRefreshUi)

            val refreshResults = refreshes.switchMap { onRefreshAction(it) }

            this += bind(refreshResults, hideRefreshUi)

            // Connecting last ensures both bindings see the startWith emission.
            this += refreshes.connect()
        }


fun <DataType> AdapterViewModel2<DataType>.bindViewHolders(subs: CompositeDisposable) {
    subs += bind(viewHolders, renderViewHolder)
}


/**
 * For pairs (a emitting 1, "x") and (b emitting 2, "y"), each rendered holder gets extras {x=1,
 * y=2}; nothing renders until every extra stream has emitted, as combineLatest waits for all
 * sources.
 */
fun <DataType, Binding : ViewDataBinding> AdapterViewModel<DataType, Binding>.bindViewHolders(
        subs: CompositeDisposable,
        vararg extraBinding: Pair<Observable<*>, String>)
{
    if (extraBinding.isNotEmpty()) {
        Observable.combineLatest(
                extraBinding.map { it.first },
                Function<Array<Any>, Map<String, Any>> { extra ->
                    extraBinding.mapIndexed { index, pair ->
                        val (_, key) = pair
                        key to extra[index]
                    }.toMap()
                }
        ).publish().also { extras ->

            val firstEmissionsAsSignal: ConnectableObservable<Unit> = extras.filterFirst().map { Unit }.replay(1)

            // Holds view holders back until the signal fires; replay(1) lets later subscriptions
            // still see it.
            val deferredRenderBinding = viewHolders
                    .delay { firstEmissionsAsSignal }

            // Combine both
            Observable.combineLatest(
                    deferredRenderBinding,
                    extras,
                    toPair()
            )
                    // Merge updated extras to each view holder
                    .map {
                        // Clearing first replaces the holder's previous extras wholesale.
                        val (vh, extras) = it
                        vh.extras.clear()
                        vh.extras.putAll(extras)
                        vh
                    }
                    .also {
                        subs += bind(it, renderViewHolder)
                    }

            // Activate
            subs += firstEmissionsAsSignal.connect()

            // Connected after the signal, so the replay is already subscribed when extras starts
            // emitting.
            subs += extras.connect()
        }
    }
    else {
        subs += bind(viewHolders, renderViewHolder)
    }
}






/**
 * A further upstream emission cancels a confirmation still pending.
 */
fun Observable<Unit>.confirmExit(
        viewModel: ConfirmExitViewModel,
        title: CharSequence? = null,
        message: CharSequence,
        positiveButton: CharSequence,
        negativeButton: CharSequence? = null)

= switchMap { viewModel.showConfirmation(title, message, positiveButton, negativeButton) }


/**
 * One pipe fits all: Saving/Discarding etc.
 */
fun ConfirmExitViewModel.saveOrDiscard(
        saveActionStream: Observable<*>,
        discardActionStream: Observable<*>,
        saveLogic: () -> Observable<Boolean>,
        discardLogic: () -> Observable<Boolean>)
:

        Disposable {
    // Pools it into one explicit stream
    return Observable
            .ambArray(
                    saveActionStream.map { true },
                    discardActionStream.map { false })

            .switchMap {
                // True Denotes save, false - discard

                when (it) {
                    // ambArray keeps only whichever action stream emits first; true runs
                    // saveLogic, false discardLogic.
                    true -> saveLogic()
                    else -> discardLogic()
                }
            }
            .filterTrue()
            .map { }
            .let { bind(it, continueExiting) }
}


fun <Input, Output> ConfirmExitViewModel.saveAndDiscardProcessor(
        saveStream: Observable<Input>,
        discardStream: Observable<Input>,

        saveLogic: (Input) -> Observable<Output>,
        discardLogic: (Input) -> Observable<Output>
): Observable<Output> {

    // Unlike saveOrDiscard, merge keeps both streams live, and switchMap cancels running logic
    // when either emits again.
    return Observable.merge(saveStream.map { it to true }, discardStream.map { it to false })
            .switchMap { (data, isSave) ->

                when (isSave) {
                    true -> saveLogic(data)
                    else -> discardLogic(data)
                }
            }
}
