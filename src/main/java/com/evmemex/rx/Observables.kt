/*
 * Extension functions and combiner factories for RxJava 2 streams: combining two streams so the
 * first result waits for both, ending streams on a lifecycle event or a matching item, turning a
 * Completable into a stream that emits one value on completion, mapping and filtering, falling
 * back when the first item is slow, and retrying a Single with growing delays. Many helpers chain
 * into each other, for example onTerminateEmitUnit runs onErrorComplete and then
 * onCompleteEmitUnit, which calls onCompleteEmit. Helpers that keep per-subscriber state create it
 * inside Observable.defer.
 */
package com.evmemex.rx

import android.app.Activity
import com.evmemex.ActivityLifecycleHelper
import com.evmemex.controller.BaseController
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function3
import io.reactivex.functions.Function4
import io.reactivex.functions.Function5
import io.reactivex.functions.Function6
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.zipWith
import java.util.concurrent.TimeUnit

/**
 * Example: the source emits a1, then other emits b1, so combineLatest emits combiner(a1, b1) and
 * stops; a later a2 goes through the skip(1) branch and pairs with the latest other value. If the
 * source emits a1 and a2 before other has a value, combineLatest emits only combiner(a2, b1), and
 * withLatestFrom drops a2 because other has no value yet.
 */
fun <T : Any, U : Any, R : Any> Observable<out T>.withLatestFromWaitingFirst(other: Observable<U>, combiner: (T, U) -> R): Observable<R> {
  // Both merged branches subscribe to the source and to other, so share() lets them use one
  // upstream subscription each rather than two.
  val sharedSource = share()
  val sharedOther = other.share()

  val emitWhenAny = Observables.combineLatest(sharedSource, sharedOther) { t1, t2 -> combiner(t1, t2) }.take(1)

  return Observable.merge(
      // only the first result waits for both streams, later ones follow the source
      emitWhenAny,
      sharedSource.skip(1).withLatestFrom(sharedOther, BiFunction<T, U, R> { t1, t2 -> combiner(t1, t2) })
  )
}

/**
 * Emits the first item that matches condition and then completes. The default condition lets the
 * very first item through.
 */
fun <T> Observable<T>.filterFirst(condition: (T) -> Boolean = { true })
    = filter {
  condition(it)
}.take(1)

fun <T> Observable<T>.bindControllerLifecycle(controller: BaseController<*>)
    = controller.bindUntilDestroy(this)

/**
 * The receiver completes when other emits its first item matching condition. A null condition
 * means any item from other ends it.
 */
fun <T, U> io.reactivex.Observable<T>.takeUntilFirst(other: io.reactivex.Observable<U>, condition: ((U) -> Boolean)? = null)
    = condition?.let { takeUntil(other.filterFirst(it)) }
    ?: takeUntil(other.filterFirst())

/**
 * Predicates used to pick the Destroy or Pause event out of the activity's lifecycle stream.
 */
private val isDestroyEvent: (ActivityLifecycleHelper.ActivityEvent) -> Boolean = { it is ActivityLifecycleHelper.ActivityEvent.Destroy }

private val isPauseEvent: (ActivityLifecycleHelper.ActivityEvent) -> Boolean = { it is ActivityLifecycleHelper.ActivityEvent.Pause }

fun <T> Observable<T>.takeUntilDestroy(activity: Activity): Observable<T> {
  return takeUntilFirst(ActivityLifecycleHelper.lifecycle(activity), isDestroyEvent)
}

fun <T> Observable<T>.takeUntilPause(activity: Activity): Observable<T> {
  return takeUntilFirst(ActivityLifecycleHelper.lifecycle(activity), isPauseEvent)
}

/**
 * The source is subscribed once: a second subscription that skipped its first item would drop a
 * change made between the two (a live query's fresh result).
 */
fun <T> Observable<T>.doOnFirst(onFirstAction: (T) -> Unit): Observable<T> = Observable.defer {
  // The flag is created inside defer, so each subscriber runs onFirstAction for its own first
  // item. A flag outside defer would fire only once across all subscribers.
  var isFirst = true
  doOnNext { if (isFirst) { isFirst = false; onFirstAction(it) } }
}

fun <T : Any> Observable<T>.onTerminateEmitUnit(onError: Consumer<Throwable>? = null): Observable<Unit>
    = onErrorComplete(onError).onCompleteEmitUnit()

/**
 * An error goes to onError if one is given and is then treated as completion, so both success and
 * failure end in one Unit.
 */
fun Completable.onTerminateEmitUnit(onError: Consumer<Throwable>? = null): Observable<Unit>
    = onErrorComplete(onError).onCompleteEmitUnit()

/**
 * With a null onError no doOnError step is added, and errors are still swallowed.
 */
fun Completable.onErrorComplete(onError: Consumer<Throwable>?): Completable
    = (onError?.let { doOnError(it) } ?: this).onErrorComplete()

/**
 * crossinline is needed because func is called inside wrapperFunc, a lambda that is not inlined at
 * the call site.
 */
inline fun <T, R : Any> Observable<T>.mapNotNull(crossinline func: (T) -> R?): Observable<R> {
  val wrapperFunc: (T) -> Optional<R> = { func(it).toOptional() }
  return map(wrapperFunc).filterPresent()
}

fun <T, R : Any> Observable<T>.mapSome(func: (T) -> Optional<R>): Observable<R> {
  return map(func).filterPresent()
}

fun <T : Any> Observable<T>.skipInitialValue() = skip(1)

/**
 * A Completable's observable emits no items, so defaultIfEmpty emits emissionOnComplete exactly
 * once when it completes. An error passes through with no item.
 */
infix fun <T : Any> Completable.onCompleteEmit(emissionOnComplete: T): Observable<T> {
  return toObservable<T>().defaultIfEmpty(emissionOnComplete)
}

/**
 * firstOrError turns the single emitted value into a Single; an error from the Completable reaches
 * the Single unchanged.
 */
fun <T : Any> Completable.onCompleteEmitSingle(emissionOnComplete: T) = onCompleteEmit(emissionOnComplete).firstOrError()

fun Completable.onCompleteEmitUnit() = onCompleteEmit(Unit)

fun Completable.onCompleteEmitSingleUnit() = onCompleteEmit(Unit).firstOrError()

fun Observable<Boolean>.filterTrue() = this.filter { it }

fun Observable<Boolean>.filterNotTrue() = this.filter { !it }

/**
 * Gives an empty Maybe if the stream completes without items.
 */
fun <T> Observable<T>.toMaybe() = firstElement()

fun Observable<*>.toCompletable() = ignoreElements()

/**
 * Emits this stream's values if its first value arrives within [waitTime].
 * Otherwise switches to [switchTo], merged with this stream's latest values once [switchedToMinTime] has passed.
 * Results are observed on [scheduler].
 */
fun <T> Observable<T>.switchWhileWaitingFirst(
    switchTo: Observable<T>,
    waitTime: Long = 500,
    waitTimeUnit: TimeUnit = TimeUnit.MILLISECONDS,
    switchedToMinTime: Long = 1,
    switchedToMinTimeUnit: TimeUnit = TimeUnit.SECONDS,
    scheduler: Scheduler = AndroidSchedulers.mainThread())
    = share().run {
  // Example with the defaults: if the first item arrives at 800 ms, the timeout fires at 500 ms
  // and switchTo's items flow at once. combineLatest holds this stream's items until the
  // one-second timer fires at 1500 ms, then emits the latest one held and every later item.
  timeout<Long, Long>(
      // Times out unless the first item arrives within the wait time
      Observable.timer(waitTime, waitTimeUnit),
      // Items after the first never time out
      { Observable.never() },
      // Fallback after a timeout: switchTo, plus this stream's values once the minimum time has passed
      switchTo.mergeWith(
          Observable.combineLatest(
              Observable.timer(switchedToMinTime, switchedToMinTimeUnit),
              this,
              BiFunction<Long, T, T> { _, elem -> elem }
          )
      )
  )
}.observeOn(scheduler)

/**
 * The first n items pass without the predicate. The counter is created for each subscription, so
 * every subscriber to the returned stream lets its own first n items pass.
 */
inline fun <T> Observable<T>.filterAfter(n: Int, crossinline predicate: (T) -> Boolean): Observable<T> {
  return Observable.defer {
    var remainingToSkip = n
    // Postfix decrement: with n = 2, items one and two see 2 and 1 and pass; item three sees 0, so
    // predicate decides. With n of zero or less, predicate decides from the first item.
    filter { remainingToSkip-- > 0 || predicate(it) }
  }
}

fun <T> Observable<T>.filterAfterFirst(predicate: (T) -> Boolean) = filterAfter(1, predicate)

/**
 * Example with the defaults: errors are paired with indexes 0 to 5, and retries wait 1000, 2000,
 * 4000, 8000 and 16000 ms. The sixth error gets index 5 and is thrown, as is any error that
 * canRetry rejects.
 */
fun <T> Single<T>.retryWithExponentialBackoff(
    initialDelay: Long = 1000,
    timeUnit: TimeUnit = TimeUnit.MILLISECONDS,
    numRetries: Int = 5,
    canRetry: (Throwable) -> Boolean
)
= retryWhen { errors ->
  errors.zipWith(
      Flowable.range(0, numRetries + 1)
  ) { error: Throwable, retryCount: Int ->
    // give up once the retries are used up or the error is not retryable
    if (retryCount < numRetries && canRetry(error)) retryCount else throw error
  }.flatMap { retryCount ->
    Flowable.timer(initialDelay shl retryCount, timeUnit)
  }
}

/**
 * Adapts an RxJava BiFunction to the Kotlin lambda overload above.
 */
fun <T : Any, U : Any, R : Any> Observable<T>.withLatestFromWaitingFirst(other: Observable<U>, combiner: BiFunction<T, U, R>): Observable<R> {
  val combineFunction: (T, U) -> R = { t1, t2 -> combiner.apply(t1, t2) }
  return withLatestFromWaitingFirst(other, combineFunction)
}

/**
 * Emits other's latest value each time this stream emits. Items from this stream that arrive
 * before other has a value are dropped.
 */
fun <T, U> Observable<T>.takeLatestFrom(other: Observable<U>): Observable<U>
    = this.withLatestFrom(other, takeSecond<T, U>())

/**
 * Unlike takeLatestFrom, the first item from this stream waits for other's first value instead of
 * being dropped.
 */
fun <T : Any, U : Any> Observable<T>.takeLatestFromWaitingFirst(other: Observable<U>): Observable<U>
    = withLatestFromWaitingFirst(other, takeSecond<T, U>())

/**
 * Returns a function that adds each disposable it is given to diposables.
 */
fun addTo(diposables: CompositeDisposable): (Disposable) -> Unit = { diposables += it }

/**
 * Adds a third value to a pair from an earlier combine, so that a Triple can be built in steps.
 */
fun <T1, T2, T3> pair2Triple(): BiFunction<Pair<T1, T2>, T3, Triple<T1, T2, T3>>
    = BiFunction { (first, second), third -> Triple(first, second, third) }

fun <T1, T2, T3, T4, T5> quad2Quint(): BiFunction<Quad<T1, T2, T3, T4>, T5, Quint<T1, T2, T3, T4, T5>>
    = BiFunction { (first, second, third, fourth), fifth -> Quint(first, second, third, fourth, fifth) }

fun <T1, T2> takeFirst(): BiFunction<T1, T2, T1> = BiFunction { first, _ -> first }

fun <T1, T2> takeSecond(): BiFunction<T1, T2, T2> = BiFunction { _, second -> second }

fun <A, B, C, D, E, F> toHex(): Function6<A, B, C, D, E, F, Hex<A, B, C, D, E, F>>
    = Function6 { a, b, c, d, e, f -> Hex(a, b, c, d, e, f) }

fun <T1, T2> toPair(): BiFunction<T1, T2, Pair<T1, T2>> = BiFunction { first, second -> Pair(first, second) }

fun <A, B, C, D> toQuad(): Function4<A, B, C, D, Quad<A, B, C, D>>
    = Function4 { a, b, c, d -> Quad(a, b, c, d) }

fun <A, B, C, D, E> toQuint(): Function5<A, B, C, D, E, Quint<A, B, C, D, E>>
    = Function5 { a, b, c, d, e -> Quint(a, b, c, d, e) }

/**
 * The first argument is dropped; only the second and third go into the Pair.
 */
fun <T1, T2, T3> toTailPair(): Function3<T1, T2, T3, Pair<T2, T3>>
    = Function3 { _, second, third -> Pair(second, third) }

/**
 * Drops the first argument and keeps the other three in order.
 */
fun <T1, T2, T3, T4> toTailTriple(): Function4<T1, T2, T3, T4, Triple<T2, T3, T4>>
    = Function4 { _, second, third, fourth -> Triple(second, third, fourth) }

fun <T1, T2, T3> toTriple(): Function3<T1, T2, T3, Triple<T1, T2, T3>>
    = Function3 { first, second, third -> Triple(first, second, third) }

fun <T1, T2, T3, T4> triple2Quad(): BiFunction<Triple<T1, T2, T3>, T4, Quad<T1, T2, T3, T4>>
    = BiFunction { (first, second, third), fourth -> Quad(first, second, third, fourth) }
