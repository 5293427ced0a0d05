/*
 * Shows a date-picker dialog and reports the chosen date through an RxJava emitter. create must
 * set the emitter, the default date and optional bounds before the fragment is shown.
 * onCreateDialog opens the platform dialog at the default date and applies the bounds, onDateSet
 * emits the pick, and onDismiss completes the emitter.
 */
package com.evmemex.uipattern

import android.app.DatePickerDialog
import android.app.Dialog
import android.app.DialogFragment
import android.content.DialogInterface
import android.os.Bundle

import io.reactivex.Emitter

import java.util.Calendar
import java.util.Date

class DatePicker : DialogFragment(), DatePickerDialog.OnDateSetListener {

    companion object {
        fun create(emitter: Emitter<Date>, defaultDate: Date, minDate: Date?, maxDate: Date?)
                : DatePicker = DatePicker().apply {
            this.rxEmit = emitter
            this.defaultDate = defaultDate
            this.minDate = minDate
            this.maxDate = maxDate
        }
    }

    /**
     * Lazy, so it reads defaultDate on first use; reaching it before create has set defaultDate
     * throws.
     */
    private val pickedCalendar by lazy {
        Calendar.getInstance().apply {
            this.time = defaultDate
        }
    }

    private lateinit var defaultDate: Date

    private var minDate: Date? = null
    private var maxDate: Date? = null

    private lateinit var rxEmit: Emitter<Date>

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        val dialog = DatePickerDialog(activity,
                this,
                pickedCalendar.get(Calendar.YEAR),
                pickedCalendar.get(Calendar.MONTH),
                pickedCalendar.get(Calendar.DAY_OF_MONTH))

        minDate?.let {
            dialog.datePicker.minDate = it.time
        }
        maxDate?.let {
            dialog.datePicker.maxDate = it.time
        }

        return dialog
    }

    override fun onDateSet(view: android.widget.DatePicker?, year: Int, month: Int, day: Int) {
        // Only the date changes; the time of day stays as it was in defaultDate.
        pickedCalendar.set(year, month, day)
        rxEmit.onNext(pickedCalendar.time)
    }

    override fun onDismiss(dialog: DialogInterface?) {
        super.onDismiss(dialog)
        // Completes on every dismissal, so a cancelled dialog yields completion with no date.
        rxEmit.onComplete()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
