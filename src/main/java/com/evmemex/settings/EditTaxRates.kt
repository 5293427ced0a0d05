/*
 * Builds the editing screen for the rates of one tax, whose id travels from create through the
 * Bundle into the Presenter. Each time the tax stream emits, the Presenter rebuilds the whole row
 * list and binds it to the view model's render consumer. The list holds one numeric text row per
 * rate and an add row while there is room. Edits, the add row and swipes each write back through
 * settingsDao.
 */
package com.evmemex.settings

import android.os.Bundle
import android.text.InputType
import com.evmemex.StringBinder
import com.evmemex.StringInfo
import com.evmemex.bindString
import com.evmemex.datastore.asyncSubscribe
import com.evmemex.datastore.takeResults
import com.evmemex.invoice2goplus.R
import com.evmemex.rx.bind
import com.evmemex.settings.types.ActionSetting
import com.evmemex.settings.types.Setting
import com.evmemex.settings.types.TextSetting
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign

object EditTaxRates {
    class Presenter(val taxId: String) : SettingsPresenter() {
        override val uploadSettingsOnExitIfDirty = false

        override fun bindSettings(viewModel: SettingsViewModel, subs: CompositeDisposable) {
            val vm: Observable<List<Setting>> = settingsDao.getTax(taxId).async().takeResults().map {
                val m = mutableListOf<Setting>()

                // Tax Rates
                var number = 0
                it.rates.forEach {
                    val rate = it
                    val title = if (it.defaultRate) {
                        StringInfo(R.string.settings_tax_rate_standard)
                    } else {
                        // The counter is pre-incremented, so the first numbered rate shows as 1,
                        // not 0.
                        StringInfo(R.string.settings_tax_rate_n, ++number)
                    }
                    val setting = TextSetting(
                        title,
                        rate.value.toString(),
                        null,
                        0,
                        false,
                        true,
                        entity = rate,
                        inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
                    ) { input ->
                        // Values that don't parse as a number leave the rate unchanged
                        settingsDao.mutateTaxRate(rate._id) {
                            input.toDoubleOrNull()?.let { this.value = it }
                        }.asyncSubscribe()
                    }
                    m += setting
                }

                // The add row appears only below 10 rates, so a tax can grow to at most 10 rates
                // from this screen; with 10 or more the row is left out.
                if (it.rates.size < 10) {
                    m += ActionSetting(
                        StringInfo(R.string.settings_tax_rate_add),
                        null,
                        R.drawable.ic_add_circle_outline_black_24dp
                    ) {
                        settingsDao.createTaxRate(taxId).asyncSubscribe()
                    }
                }

                m
            }
            subs += vm.bind(viewModel.render)
            subs += viewModel.itemSwipes.subscribe {
                // Swiped rows that yield no entity are ignored; otherwise the swiped rate is
                // deleted by its _id.
                it.entity() ?. let {
                    settingsDao.deleteTaxRate(it._id).asyncSubscribe()
                }
            }
        }
    }

    class Controller(
        args: Bundle
    ) : SettingsController(true, args) {
        /**
         * The tax id must be in the arguments or the non-null assertion throws; create always puts
         * it there.
         */
        override val presenter = Presenter(args.getString(ARG_TAX_ID)!!)
        override val toolbarTitle by bindString(R.string.settings_tax_rate_title)

        companion object {
            private const val ARG_TAX_ID = "tax_id"

            fun create(
                taxId: String
            ): Controller {
                val bundle = Bundle()
                bundle.putString(ARG_TAX_ID, taxId)

                return Controller(bundle)
            }
        }
    }
}
