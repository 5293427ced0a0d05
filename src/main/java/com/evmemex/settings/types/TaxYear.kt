/*
 * A settings row shows when the tax year starts and, when clicked, opens a dialog with a month
 * spinner and a day spinner, then saves the chosen pair to the settings store. Each click is
 * flatMapped into a dialog, which emits a zero-based month and a day when OK is pressed. That pair
 * is then mapped into a deferred action that writes a one-based month, and nothing is saved until
 * a subscriber invokes the emitted lambda. The day list is rebuilt for each chosen month from one
 * shared calendar fixed to a non-leap year.
 */
package com.evmemex.settings.types

import android.content.Context
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Spinner

import androidx.databinding.ViewDataBinding

import com.evmemex.Locales
import com.evmemex.bindString
import com.evmemex.app.databinding.ListItemSettingBinding
import com.evmemex.datastore.asyncSubscribe
import com.evmemex.datastore.model.CompanySettings
import com.evmemex.datastore.model.SettingsDao
import com.evmemex.datastore.model.format
import com.evmemex.datastore.model.calendarMonth
import com.evmemex.dialog.createRxAlertDialog
import com.evmemex.invoice2goplus.R
import com.evmemex.widget.AdapterItem
import com.evmemex.widget.rx.clicks

import io.reactivex.Observable

import java.text.DateFormatSymbols
import java.util.Calendar
import java.util.GregorianCalendar

class TaxYear(
        private val taxYear: CompanySettings.TaxYearStart,
        val settingsDao: SettingsDao,
        override val isDisabled: Boolean = false,
        override val summaryLines: Int = 1,
        private val postSelection: () -> Unit = {}
): Setting {
    private val titleDelegate = bindString(R.string.settings_tax_year_begin)
    override val title by titleDelegate
    override val value: String? = taxYear.format()
    override val summary: CharSequence? = null

    // Shared by every daysForMonth call; its day-of-month stays 1, so setting a month never rolls
    // over into the next one.
    private val cal = GregorianCalendar(NON_LEAP_YEAR, 0, 1)

    override fun bindUi(item: AdapterItem<Setting, out ViewDataBinding>) {
        (item.dataBinding as ListItemSettingBinding).setSetting(this)
    }

    override val layoutId: Int = R.layout.list_item_setting

    override fun asObservable(binding: ViewDataBinding): Observable<() -> Unit> {
        // A disabled row emits nothing, so clicks never open the dialog.
        if (isDisabled) return Observable.empty()
        return binding.root.clicks()
                .doOnNext { postSelection() }
                .flatMap { showDialog(binding.root.context) }
                .map {
                    {
                        // This runs only when the emitted lambda is invoked; asyncSubscribe starts
                        // the write without waiting for it.
                        settingsDao.mutate {
                            // stored month is 1-based
                            content.companySettings.taxYearStart.month = it.first + 1
                            content.companySettings.taxYearStart.day = it.second
                        }.asyncSubscribe()
                    }
                }
    }

    // Emits once per OK press. Disposing the subscription dismisses the dialog through the
    // cancellable set below.
    private fun showDialog(context: Context): Observable<Pair<Int /* month 0 - 11 */, Int /* day */>> {
        val months = DateFormatSymbols(Locales.app)
                .months

        // These are filled only after the dialog is shown; the OK handler reads them at click time
        // through these captured vars.
        var daysSpinner: Spinner? = null
        var monthsSpinner: Spinner? = null
        return Observable.create { emitter ->
            val dialog = context.createRxAlertDialog<Pair<Int, Int>>(emitter) {
                setPositiveButton(R.string.settings_dialog_ok) { _, _ ->
                    val month = monthsSpinner!!.selectedItemPosition
                    val day = daysSpinner?.selectedItem!! as Int

                    emitter.onNext(month to day)
                }
                setView(R.layout.settings_item_tax_year_dialog)
            }

            dialog.show()

            // The dialog's content view exists only after show(), so the lookups must come after
            // it.
            daysSpinner = dialog.findViewById(R.id.days)
            monthsSpinner = dialog.findViewById(R.id.months)

            val daysAdapter = ArrayAdapter<Int>(dialog.context, android.R.layout.simple_list_item_1)

            daysSpinner?.adapter = daysAdapter

            monthsSpinner?.adapter = ArrayAdapter(dialog.context, android.R.layout.simple_list_item_1, months)

            // The initial day list and selections come from the stored start, converted to a
            // zero-based month.
            val days = daysForMonth(taxYear.calendarMonth)

            daysAdapter.addAll(days)

            monthsSpinner?.setSelection(taxYear.calendarMonth)
            daysSpinner?.setSelection(days.indexOf(taxYear.day))

            monthsSpinner?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onNothingSelected(parent: AdapterView<*>?) {
                    daysSpinner?.isEnabled = false
                    daysAdapter.clear()
                }

                // Rebuilding on each month change limits the days to that month; for example,
                // choosing February (position 1) offers 1 to 28.
                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    daysSpinner?.isEnabled = true
                    daysAdapter.clear()
                    daysAdapter.addAll(daysForMonth(position))
                    daysAdapter.notifyDataSetChanged()
                }
            }


            // Cancelling the subscription, such as by disposing it, closes the dialog.
            emitter.setCancellable {
                dialog.dismiss()
            }
        }
    }


    // Builds the list from the calendar's actual maximum for the month; for example, month 3
    // (April) gives 30, so the result is 1..30.
    internal fun daysForMonth(month: Int): List<Int> {
        cal.set(Calendar.YEAR, NON_LEAP_YEAR)
        // Calendar months are zero-based, which matches the spinner positions.
        cal.set(Calendar.MONTH, month)

        val endDay = cal.getActualMaximum(Calendar.DAY_OF_MONTH)
        return (1..endDay).toList()
    }

    companion object {
        // a non-leap year, so February offers 28 days
        private const val NON_LEAP_YEAR = 2001
    }

}
