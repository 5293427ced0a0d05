/*
 * A settings row that displays a date and lets the user choose a new one in a date dialog. Clicks
 * become dialog results, and each picked date becomes a deferred call to updateFunc.
 */
package com.evmemex.settings.types

import androidx.databinding.ViewDataBinding

import com.evmemex.Locales
import com.evmemex.app.databinding.ListItemSettingDatePickerBinding
import com.evmemex.asActivity
import com.evmemex.formatLongAbbr
import com.evmemex.invoice2goplus.R
import com.evmemex.uipattern.showDateDialog
import com.evmemex.widget.AdapterItem
import com.evmemex.widget.rx.clicks

import io.reactivex.Observable

import java.util.Date

class DatePicker(
        override val title: CharSequence,
        private val date: Date = Date(),
        override val isDisabled: Boolean = false,
        private val minDate: Date? = null,
        private val maxDate: Date? = null,
        val updateFunc: (Date) -> Unit
) : Setting, NoDecoration {
    override val layoutId: Int = R.layout.list_item_setting_date_picker
    /**
     * This is formatted once, at construction, so picking a date does not change the shown text; a
     * new instance is needed for that.
     */
    override val value: CharSequence = date.formatLongAbbr(Locales.app)
    override val summary: CharSequence? = null
    override val summaryLines: Int = 0

    /**
     * The binding must be a ListItemSettingDatePickerBinding or the cast throws. The stream emits
     * actions that the subscriber runs.
     */
    override fun asObservable(binding: ViewDataBinding): Observable<() -> Unit> {
        val viewBinding = binding as ListItemSettingDatePickerBinding
        // Both the whole row and the spinner-styled text open the date dialog
        return Observable.merge(viewBinding.root.clicks(), viewBinding.dateSetting.fakeSpinner.clicks())
                .switchMap {
                    // Because of switchMap, a new click drops the pending result of any earlier
                    // dialog. The dialog always starts at the constructor date, and the context
                    // must resolve to an activity.
                    binding.root.context.asActivity()!!.showDateDialog(date, minDate, maxDate)
                }
                .map {
                    { updateFunc(it) }
                }
    }

    override fun bindUi(item: AdapterItem<Setting, out ViewDataBinding>) {
        (item.dataBinding as ListItemSettingDatePickerBinding).setSetting(this)
    }
}
