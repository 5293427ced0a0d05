/*
 * A clickable rounded row that shows either a hint or a formatted date, opens a Material
 * single-date picker on click and emits the confirmed date. onData stores the picker settings and
 * hint only while the cell is enabled, and it always refreshes the title text and the action
 * image. pickDate maps each click to a new dialog through showDialog, and onDatePickConfirm turns
 * the dialog's positive button into an Observable that updates the title and emits a local-time
 * Date. onData with enabled data must arrive before a click can open a dialog.
 */
package com.evmemex.rebar.ui.components.cells

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener
import com.evmemex.asActivity
import com.evmemex.bindColorFromAttribute
import com.evmemex.localToUTCDate
import com.evmemex.rebar.ui.R
import com.evmemex.rebar.ui.components.ViewLayout
import com.evmemex.rebar.ui.databinding.ComponentDatePickerBinding
import com.evmemex.rebar.ui.utils.viewBindingProvider
import com.evmemex.utcToLocalDate
import com.evmemex.widget.rx.clicks
import io.reactivex.Observable
import java.lang.ref.WeakReference
import java.text.SimpleDateFormat
import java.util.Date

class DatePickerCell(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleInt: Int = 0,
) : ConstraintLayout(context, attributeSet, defStyleInt), ViewLayout<DatePickerData> {
    private val binding by viewBindingProvider(ComponentDatePickerBinding::inflate)

    /**
     * Stays null until an enabled onData; while it is null, showDialog returns an empty
     * Observable.
     */
    private var pickerData: DatePickerData.PickerData? = null
    /**
     * Assigned in the same branch as pickerData, so it is always set whenever showDialog gets past
     * its null check.
     */
    private lateinit var hint: CharSequence

    init {
        setBackgroundResource(R.drawable.bg_primary_rounded_selectable)
    }

    /**
     * switchMap disposes the previous dialog's Observable on each new click, which detaches that
     * picker's listener through setCancellable.
     */
    fun pickDate(): Observable<Date> = clicks().switchMap { showDialog() }

    fun actionClicks(): Observable<Unit> = binding.actionImage.clicks()

    override fun onData(data: DatePickerData) {
        isEnabled = data.enabled
        binding.actionImage.isEnabled = data.enabledActionImage
        // A disabled update keeps the earlier pickerData and hint but still refreshes the title
        // below.
        if (isEnabled) {
            pickerData = data.pickerData
            hint = data.hint
        }
        binding.titleText.text = getDateString(data)
        binding.actionImage.isVisible = data.actionImage != null
        data.actionImage?.setBackground(binding.actionImage)
    }

    private fun showDialog(): Observable<Date> {
        val data = pickerData ?: return Observable.empty()
        // Without a FragmentActivity behind the context, no dialog is shown and nothing is
        // emitted.
        val fragmentManager = (context.asActivity() as? FragmentActivity)?.supportFragmentManager
            ?: return Observable.empty()

        val picker = buildSingleDatePicker(data, hint).build()
        // Observable.create is lazy, so the listener is attached when switchMap subscribes, which
        // happens right after show returns.
        val dialogObservable = picker.onDatePickConfirm(data.formatter)
        picker.show(fragmentManager, null)
        return dialogObservable
    }

    private fun getDateString(data: DatePickerData): CharSequence {
        // The hint is shown when showHint is set; the text color is then chosen by comparing the
        // resulting text to the hint.
        val dateString = data.hint.takeIf { data.pickerData.showHint }
            ?: data.pickerData.formatter.format(data.pickerData.currentDate)
        if (dateString == data.hint) {
            setHintTextColor()
        } else {
            setDataTextColor()
        }
        return dateString
    }

    private fun buildSingleDatePicker(
        pickerData: DatePickerData.PickerData,
        hint: CharSequence
    ): MaterialDatePicker.Builder<Long> = MaterialDatePicker.Builder.datePicker()
        .setSelection(pickerData.currentDate.localToUTCDate().time)
        .setTitleText(hint)
        .setCalendarConstraints(
            CalendarConstraints.Builder()
                .setOpenAt(pickerData.currentDate.localToUTCDate().time)
                .apply { pickerData.validator?.let { setValidator(it) } }
                .build()
        )

    // Emits the confirmed date in local time; the listener is detached on dispose or dismiss.
    private fun MaterialDatePicker<Long>.onDatePickConfirm(formatter: SimpleDateFormat): Observable<Date> =
        Observable.create<Date> { emitter ->
            val listener = object : MaterialPickerOnPositiveButtonClickListener<Long> {
                // A null selection is ignored, and the stream never completes on its own.
                override fun onPositiveButtonClick(selection: Long?) {
                    if (selection != null) {
                        Date(selection).utcToLocalDate().also { date ->
                            binding.titleText.text = formatter.format(date)
                            setDataTextColor()
                            if (!emitter.isDisposed) emitter.onNext(date)
                        }
                    }
                }
            }
            // The cancel and dismiss callbacks hold the picker only weakly, so they do not keep it
            // alive.
            val reference = WeakReference(this)

            emitter.setCancellable { reference.get()?.removeOnPositiveButtonClickListener(listener) }
            // Dismissing the dialog removes the listener, so later confirmations cannot emit, but
            // the Observable stays open until it is disposed.
            addOnDismissListener { reference.get()?.removeOnPositiveButtonClickListener(listener) }
            addOnPositiveButtonClickListener(listener)
        }

    private fun setDataTextColor() {
        // The color is resolved from the theme attribute on each call.
        val color by bindColorFromAttribute(R.attr.primaryTextColor, this)
        binding.titleText.setTextColor(color)
    }

    private fun setHintTextColor() {
        val color by bindColorFromAttribute(R.attr.secondaryTextColor, this)
        binding.titleText.setTextColor(color)
    }
}
