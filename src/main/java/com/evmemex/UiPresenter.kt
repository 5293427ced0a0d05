/*
 * Turns commands from a bound view model into view states and one-shot view effects. bind pushes
 * the view model's commands into a command relay and renders states and effects on the main
 * thread. onCreate folds each command through reducer into the latest state and runs workflow,
 * whose commands loop back into the relay and whose effects go to the view. onCreate must
 * subscribe before commands arrive, because a publish relay buffers nothing.
 */
package com.evmemex

import android.os.Bundle
import com.evmemex.di.getDI
import com.evmemex.di.providerDelegate
import com.evmemex.rx.Either
import com.evmemex.rx.bind
import com.evmemex.rx.filterLeft
import com.evmemex.rx.filterRight
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign

abstract class UiPresenter<C : Command, VS : ViewState, VE: ViewEffect, VM : UiViewModel<C, VS, VE>>(
    initialState: VS,
    private val initialCommands: List<C> = emptyList()
) : Presenter<VM> {

    protected val TAG = this::class.qualifiedName ?: "UiPresenter"

    val env: I2GEnvironment by getDI(this).providerDelegate<I2GEnvironment>()

    private val commandRelay = PublishRelay.create<C>()
    /**
     * Seeded with the initial state, so it always holds a value; onCreate uses that value as the
     * scan seed.
     */
    private val viewStateRelay = BehaviorRelay.createDefault(initialState)
    private val viewEffectRelay = PublishRelay.create<VE>()
    private val presenterSubs = CompositeDisposable()

    override fun bind(viewModel: VM, subs: CompositeDisposable) {
        // View to Presenter communication
        subs += viewModel.commands.subscribe(commandRelay::accept)
        // Presenter to View communication
        subs += bind(viewStateRelay.observeOn(AndroidSchedulers.mainThread()), viewModel.renderViewState)
        // States replay the latest value to a newly bound view, but effects reach only current
        // subscribers, so an effect emitted while no view is bound is lost.
        subs += bind(viewEffectRelay.observeOn(AndroidSchedulers.mainThread()), viewModel.renderViewEffect)

        onPostBind(viewModel, subs)
    }

    open fun onPostBind(viewModel: VM, subs: CompositeDisposable) {}

    /**
     * scan emits its seed first, and distinctUntilChanged then drops any state equal to the
     * previous one, so a reducer returning an equal state renders nothing.
     */
    override fun onCreate() {
        super.onCreate()

        // pipe Commands to be reduced to ViewState before publishing result
        presenterSubs += commandRelay
            .scan(viewStateRelay.value!!, this::reducer)
            .distinctUntilChanged()
            .subscribe(viewStateRelay::accept)

        // Command workflow pipeline
        workflow(commandRelay, viewStateRelay)
            .mapToEitherCommandOrViewEffect()
            .share()
            .let {
                // share gives both filters one subscription to workflow, so its side effects run
                // once; fed-back commands pass through reducer and workflow again.
                presenterSubs += it.filterLeft().subscribe(commandRelay::accept)
                presenterSubs += it.filterRight().subscribe(viewEffectRelay::accept)
            }

        // Pushed only after both pipelines subscribe, so these commands are reduced and seen by
        // workflow.
        for (command in initialCommands) {
            commandRelay.accept(command)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // A disposed CompositeDisposable disposes anything added later, so calling onCreate again
        // after this does not restart the pipelines.
        presenterSubs.dispose()
    }

    override fun onRestoreInstanceState(inState: Bundle) {
        super.onRestoreInstanceState(inState)
    }

    override fun onSaveInstanceState(out: Bundle) {
        super.onSaveInstanceState(out)
    }

    abstract fun reducer(viewState: VS, command: C): VS

    abstract fun workflow(command: Observable<C>, viewState: Observable<VS>): Observable<*>

    @Suppress("UNCHECKED_CAST")
    private fun <T> Observable<T>.mapToEitherCommandOrViewEffect(): Observable<Either<C, VE>> {
        return flatMap {
            when (it) {
                is Command -> Observable.just(Either.Left(it as C))
                is ViewEffect -> Observable.just(Either.Right(it as VE))
                else -> when {
                    // In debug builds, an item that is neither a Command nor a ViewEffect fails
                    // the stream; otherwise it is silently dropped.
                    env.debug.globalEnabled -> throw IllegalStateException("Data should be either Command or ViewEffect. Crashing on debug build!")
                    else -> Observable.empty()
                }
            }
        }
    }
}
