/*
 * Carries timer commands and timer state between parts of the app over one process-wide RxJava
 * bus. Commands travel through a PublishSubject, so a subscriber only sees commands sent after it
 * subscribes. Data travels through a BehaviorSubject, so a new subscriber first gets the latest
 * value sent. Each public stream filters the shared subject down to one subclass and casts it, so
 * callers get typed events.
 */
package com.evmemex.trackedtime

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import java.util.Date

object TrackedTimeBus {
    sealed class Command {
        class ToggleTimer(val startTimer: Boolean) : Command()
        class EditClient(val clientId: String?, val clientName: String?) : Command()
        class EditNotes(val content: String) : Command()
    }

    sealed class Data {
        object EmptyData : Data()
        class ServiceData(
                val isRunning: Boolean,
                val startDate: Date?,
                val elapsed: Long,
                val clientId: String?,
                val clientName: String?,
                val notes: String?) : Data()
    }

    /**
     * toSerialized lets onNext be called from several threads at once without breaking the Rx
     * contract.
     */
    private val commandSubject: Subject<Command> = PublishSubject.create<Command>().toSerialized()
    private fun commandChanges(): Observable<Command> = commandSubject.hide()

    fun sendCommand(command: Command) = commandSubject.onNext(command)
    fun toggleTimerEvents(): Observable<Command.ToggleTimer> = commandChanges()
            .filter { it is Command.ToggleTimer }
            .cast(Command.ToggleTimer::class.java)
    fun clientEvents(): Observable<Command.EditClient> = commandChanges()
            .filter { it is Command.EditClient }
            .cast(Command.EditClient::class.java)
    fun noteEvents(): Observable<Command.EditNotes> = commandChanges()
            .filter { it is Command.EditNotes }
            .cast(Command.EditNotes::class.java)


    /**
     * A new subscriber gets the last sent value at once; before the first send there is nothing to
     * replay.
     */
    private val dataSubject: Subject<Data> = BehaviorSubject.create<Data>().toSerialized()
    private fun dataChanges(): Observable<Data> = dataSubject.hide()

    fun sendData(data: Data) = dataSubject.onNext(data)
    /**
     * EmptyData is dropped by serviceDataEvents, so after a reset a new subscriber gets no stale
     * ServiceData until the next sendData.
     */
    fun resetData() = dataSubject.onNext(Data.EmptyData)
    fun serviceDataEvents(): Observable<Data.ServiceData> = dataChanges()
            .filter { it is Data.ServiceData }
            .cast(Data.ServiceData::class.java)
}
