/*
 * Builds the settings screen for editing one tax: its name, a link to its rates, whether it is
 * inclusive or exclusive, which other taxes it accumulates on, and whether it is applied by
 * default. The Controller takes a tax id, a name and an optional document from a Bundle filled by
 * create, and passes them to the Presenter. The Presenter reads the tax from settingsDao and looks
 * up related taxes and settings. It renders a short list first, then a full list with the
 * accumulation and type settings in the middle. Each setting's updateFunc writes through
 * updateStrategy and subscribes to the request asynchronously.
 */
package com.evmemex.settings

import android.os.Bundle
import com.evmemex.StringInfo
import com.evmemex.datastore.asyncSubscribe
import com.evmemex.datastore.model.DocumentType
import com.evmemex.datastore.model.Tax
import com.evmemex.datastore.model.ratesSummary
import com.evmemex.datastore.takeResults
import com.evmemex.document.SettingsUpdateStrategy
import com.evmemex.invoice2goplus.R
import com.evmemex.js.getValidAccumulationsFor
import com.evmemex.js.inclusiveToggleAllowed
import com.evmemex.rx.bind
import com.evmemex.rx.toPair
import com.evmemex.settings.types.ChoiceSetting
import com.evmemex.settings.types.MultipleChoiceSetting
import com.evmemex.settings.types.Screen
import com.evmemex.settings.types.Setting
import com.evmemex.settings.types.TextSetting
import com.evmemex.settings.types.Toggle
import com.evmemex.validation.EditTextValidator
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.withLatestFrom

object EditTax {

    class Presenter(taxId: String?, document: Pair<DocumentType, String>?) : SettingsPresenter() {
        /**
         * This must stay declared above taxId, because taxId's initializer calls it to create a
         * new tax.
         */
        val updateStrategy by SettingsUpdateStrategy.provide(document)

        // Without an id a new tax is created and saved right away
        val taxId = if (taxId == null) {
            // createTax gives back the new id together with its save request. The request is
            // subscribed asynchronously, so the presenter already uses the id while the save may
            // still be running.
            val (id, request) = updateStrategy.createTax()
            request.asyncSubscribe()
            id
        } else {
            taxId
        }

        override fun bindSettings(viewModel: SettingsViewModel, subs: CompositeDisposable) {
            // Shared so that the switchMaps below reuse one subscription to the tax query instead
            // of opening one each.
            val tax = settingsDao.getTax(taxId)
                .async()
                .takeResults()
                .share()

            // This is read once for each tax emission. switchMap drops a lookup that is still
            // pending when a newer tax arrives.
            val validAccumulation =
                tax.switchMap { settingsDao.getValidAccumulationsFor(taxId).async().takeResults().take(1) }

            val accumulativeTax =
                tax.switchMap {
                    val accumulativeOf = it.accumulativeOf.toList()
                    // When the tax accumulates on nothing, this skips the query and pairs the tax
                    // with an empty list.
                    if (accumulativeOf.isEmpty()) {
                        Observable.just(it to listOf<Tax>())
                    } else {
                        settingsDao.getTaxesByServerKeys(accumulativeOf)
                            .async()
                            .takeResults()
                            .take(1)
                            .map { taxes -> it to taxes }
                    }
                }.share()

            // combineLatest waits until both streams have emitted. Each combination then reads the
            // settings once to check inclusiveToggleAllowed against the company's taxes.
            val pair = Observable.combineLatest(accumulativeTax, validAccumulation, toPair())
                .switchMap { (accumulativeTax, validAccumulation) ->
                    val (tax) = accumulativeTax
                    settingsDao.getSettings()
                        .async()
                        .takeResults()
                        .take(1)
                        .flatMap { tax.inclusiveToggleAllowed(it.content.companySettings.taxes).toObservable() }
                        .map { Triple(accumulativeTax, validAccumulation, it) }
                }
                .map { (accumulativeTax, validAccumulation, validInclusive) ->
                    val (tax, accumulative) = accumulativeTax
                    // The options are the taxes already accumulated plus the valid candidates, so
                    // current picks stay listed. For example, accumulative [B] and valid [C, A]
                    // give options A, B, C sorted by name. associate keys by serverId, so a
                    // duplicate id keeps its last name.
                    val selectedAccumulativeTax = accumulative + validAccumulation

                    val items = selectedAccumulativeTax
                        .sortedBy { it.name }
                        .associate {
                            it.serverId to it.name
                        }
                    // The values are taken from the same accumulative list, so each transformer
                    // lookup finds a name.
                    val nameMap = accumulative.associateBy { it.serverId }.mapValues { it.value.name }
                    val accumulationSettings: Setting = MultipleChoiceSetting(
                        values = accumulative.map { it.serverId },
                        transformer = { nameMap[this]!! },
                        summary = StringInfo(R.string.settings_tax_accumulative_of_none),
                        options = items,
                        title = StringInfo(R.string.settings_tax_accumulative_of),
                        updateFunc = {
                            updateStrategy.setTaxAccumulativeOf(taxId, it.toList()).asyncSubscribe()
                        }
                    )

                    // The choice is disabled when inclusiveToggleAllowed emitted false for this
                    // tax.
                    val taxType: Setting = ChoiceSetting(
                        options = mapOf(
                            true to StringInfo(R.string.settings_tax_inclusive),
                            false to StringInfo(R.string.settings_tax_exclusive)
                        ),
                        selectedOption = tax.inclusive,
                        title = StringInfo(R.string.settings_tax_type),
                        isDisabled = !validInclusive,
                        updateFunc = {
                            updateStrategy.mutateTax(taxId) { inclusive = it }?.asyncSubscribe()
                        }
                    )
                    listOf(
                        accumulationSettings,
                        taxType
                    )
                }

            // This is kept as a top and bottom pair so the accumulation and type settings can be
            // placed between them.
            val settingsScreen = accumulativeTax.map { (tax) ->
                listOf(
                    TextSetting(
                        title = StringInfo(R.string.settings_tax_label),
                        value = tax.name,
                        validator = EditTextValidator.GENERIC_TEXT,
                        updateFunc = {
                            updateStrategy.mutateTax(taxId) { name = it }?.asyncSubscribe()
                        }
                    ),
                    Screen(
                        title = StringInfo(R.string.settings_tax_rates),
                        controllerProvider = {
                            EditTaxRates.Controller.create(taxId)
                        },
                        summary = tax.ratesSummary
                    )
                ) to listOf(
                    Toggle(
                        title = StringInfo(R.string.settings_tax_apply_by_default),
                        checked = tax.autoApply,
                        updateFunc = {
                            updateStrategy.mutateTax(taxId) { autoApply = it }?.asyncSubscribe()
                        }
                    )
                )
            }

            // taxObs renders without the middle settings. result only emits when pair emits and
            // settingsScreen already has a value.
            val taxObs = settingsScreen
                .map { (top, bottom) -> top + bottom }
            val result = pair
                .withLatestFrom(settingsScreen) { middle, (top, bottom) -> top + middle + bottom }

            // Both streams render into the same view model, and the latest emission wins. After a
            // tax change, the list may show without the middle settings until pair emits again.
            subs += Observable.merge(taxObs, result).bind(viewModel.render)
        }
    }

    class Controller(args: Bundle) : SettingsController(showBackButton = true, args = args) {
        /**
         * When no name was passed, the title falls back to the new-tax title.
         */
        override val toolbarTitle = args.getString(ARG_TAX_NAME)
            ?: StringInfo(R.string.settings_tax_new_tax).toString()

        override val presenter = run {
            val id = args.getString(ARG_TAX_ID)
            // The document is rebuilt only when a type was stored. The id is then required, and
            // create writes both from the same pair.
            val doc = (args.getSerializable(ARGS_SELECTED_DOCUMENT_TYPE)
                as? DocumentType)
                ?.let { it to args.getString(ARGS_SELECTED_DOCUMENT_ID)!! }
            Presenter(id, doc)
        }

        companion object {
            private val ARG_TAX_ID = "tax_id"
            private val ARG_TAX_NAME = "tax_name"
            private val ARGS_SELECTED_DOCUMENT_TYPE = "docType"
            private val ARGS_SELECTED_DOCUMENT_ID = "docId"
            fun create(
                taxId: String?,
                taxName: String?,
                selectedDocument: Pair<DocumentType, String>?
            ): Controller {
                // Absent values are still put under their keys as null, which the Controller reads
                // back as a missing id, name or document.
                val args = Bundle()
                args.putString(ARG_TAX_ID, taxId)
                args.putString(ARG_TAX_NAME, taxName)
                args.putSerializable(ARGS_SELECTED_DOCUMENT_TYPE, selectedDocument?.first)
                args.putString(ARGS_SELECTED_DOCUMENT_ID, selectedDocument?.second)
                return Controller(args)
            }
        }

    }
}
