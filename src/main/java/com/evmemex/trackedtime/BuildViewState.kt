/*
 * Builds the bill-to-invoice screen's first view state from three inputs: the selected time
 * entries, whether the app currency matches the client currency (plus that client currency), and
 * the cached billing choices. Totals, client, type, name and notes come from the entries, while
 * the checkbox states, bill type and rate come from the cache.
 */
package com.evmemex.trackedtime

import com.evmemex.Locales
import com.evmemex.datastore.model.Time
import com.evmemex.preference.I2GPreference
import io.reactivex.functions.Function
import java.util.Currency

internal object BuildViewState : Function<Triple<List<Time>, Pair<Boolean, Currency>, I2GPreference.TimeBillToCache>, TimeBillToInvoice.ViewState> {
    override fun apply(pair: Triple<List<Time>, Pair<Boolean, Currency>, I2GPreference.TimeBillToCache>): TimeBillToInvoice.ViewState {
        val (times, currency, cache) = pair
        val (appCurrencyMatchesClientCurrency, clientCurrency) = currency

        // Keeps two totals, the summed raw durations as quantity and the summed hours as a
        // fractional quantity; an empty list gives zero for both.
        val duration = times.map { it.content.duration }.sum()
        val hours = times.map { it.getDurationInHours() }.sum()
        // Per-hour billing is only offered when the app currency matches the client currency
        val entryBillType =
            if (cache.billType == TimeBillToInvoice.BillType.PER_HOUR && !appCurrencyMatchesClientCurrency) {
                TimeBillToInvoice.BillType.FLAT_RATE
            } else {
                cache.billType
            }
        // Flat rate starts at rate 0, so a cached hourly rate appears only when per-hour billing
        // is in effect.
        val entryPerHourRate = when (entryBillType) {
            TimeBillToInvoice.BillType.PER_HOUR -> cache.perHourRate
            TimeBillToInvoice.BillType.FLAT_RATE -> 0L
        }

        // A client id is set only when all entries share one: ids [a, a] give a, [a, b] give null,
        // and entries that all lack a client also give null.
        val homogeneousClientId =
            times.distinctBy { it.content.billingClient.client?._id }.let { if (it.size == 1) it.first().content.billingClient.client?._id else null }
        val fromSingleTime = times.firstOrNull()
        // Type and notes are filled only for a single entry; name and date-time are formatted from
        // the first entry, which is null when the list is empty.
        val documentType = if (times.size == 1) fromSingleTime?.header?.type else null
        val size = times.size
        val defaultName = fromSingleTime.formatBillingName()
        val dateTime = fromSingleTime.formatBilledDateTime(Locales.app)
        val dateTimeChecked = cache.dateTimeChecked
        val notesChecked = cache.notesChecked
        val notes = if (times.size == 1) fromSingleTime?.content?.notes ?: "" else ""
        // The notes checkbox is shown if any entry has non-blank notes, even when several are
        // selected and the notes text stays empty.
        val showNotesCheckbox = times.any { it.content.notes.isNotBlank() }

        return TimeBillToInvoice.ViewState(
            contentType = documentType,
            homogeneousClientId = homogeneousClientId,
            count = size,
            billingName = defaultName,
            billToDateTime = dateTime,
            dateTimeChecked = dateTimeChecked,
            notesChecked = notesChecked,
            notes = notes,
            hasNotes = showNotesCheckbox,
            billType = entryBillType,
            quantity = duration,
            quantityInFractalHour = hours,
            rate = entryPerHourRate,
            currency = clientCurrency,
            qtyRateEnabled = appCurrencyMatchesClientCurrency
        )
    }
}
