/*
 * Builds the suggestion rows for an autocomplete field that adds billable items (products,
 * expenses and tracked time or appointments) to a document. A pair of boolean settings picks one
 * of four layouts, and Helper uses that layout to decide each SuggestedItem's searchable text,
 * fill value, title and subtitle. Product streams restart whenever the settings emit, while
 * tracked time reads the current document once and then follows its tracked times. The view model
 * interface ties this to an AutoCompleteTextView: suggestion lists go into updateItem, and taps
 * come back from itemClicks as a position paired with the item.
 */
package com.evmemex.document.item

import android.widget.AutoCompleteTextView
import androidx.annotation.DrawableRes
import com.evmemex.Consumer
import com.evmemex.Locales
import com.evmemex.StringInfo
import com.evmemex.datastore.model.Billable
import com.evmemex.datastore.model.Expense
import com.evmemex.datastore.model.Product
import com.evmemex.datastore.model.Time
import com.evmemex.expenses.formatTotal
import com.evmemex.formatFull
import com.evmemex.invoice2goplus.R
import com.evmemex.items.formatPartsLabor
import com.evmemex.items.formatTotal
import com.evmemex.trackedtime.billingName
import com.evmemex.trackedtime.formatBilledDateTime
import com.evmemex.trackedtime.formatListDisplayThirdLine
import com.evmemex.trackedtime.isAppointment
import io.reactivex.Observable

object AddItemAutoComplete {

    /**
     * The four layouts that both boolean settings together can select; each Helper.item overload
     * switches on this value.
     */
    private enum class ProductAutoCompleteField {

        CODE_AND_NAME,
        CODE_AND_DESCRIPTION,
        NAME,
        DESCRIPTION;

        companion object {

            /**
             * Reads the first flag as code on or off and the second as name versus description, so
             * (true, false) gives CODE_AND_DESCRIPTION and (false, false) gives DESCRIPTION.
             */
            fun fromSettings(settings: Pair<Boolean, Boolean>): ProductAutoCompleteField {
                return when (settings) {
                    true to true -> CODE_AND_NAME
                    true to false -> CODE_AND_DESCRIPTION
                    false to true -> NAME
                    else -> DESCRIPTION
                }
            }
        }
    }

    interface ViewModel : com.evmemex.ViewModel {

        // Views update this with the suggested items
        val updateItem: Consumer<List<SuggestedItem>>
        // AutoCompleteTextView OnItemClick events from the view
        val itemClicks: Observable<Pair<Int, SuggestedItem>>
    }


    /**
     * Wraps the given text view in the concrete view model; callers only see the ViewModel
     * interface.
     */
    fun fromView(view: AutoCompleteTextView): ViewModel = AutoCompleteItemSuggestionViewModel(view)

    /**
     * One row in the dropdown; id and type together identify the billable that a chosen row refers
     * to.
     */
    data class SuggestedItem(
            // actual searchable text
            val searchableText: CharSequence,
            // the suggested text placed in the edit field
            val fillValue: CharSequence,
            // first line of item display
            val title: CharSequence,
            // second line of item display
            val subtitle: CharSequence,
            // the id of the billable being suggested
            val id: String,
            val type: Billable.Type,
            @DrawableRes val icon: Int
    )

    /**
     * We deal with many different needs.  We have a setting that lets people pick one of two fields for
     * item name.  In billing we also have a non-matching date and description.  This is where the work for that gets done.
     */
    object Helper {
        fun codeItems(products: Observable<List<Product>>, settings: Observable<Pair<Boolean, Boolean>>): Observable<List<SuggestedItem>> {
            // Each settings emission that passes the filter replaces the products subscription, so
            // only items built with the latest settings are emitted.
            return settings
                    .filter { it.first }
                    .switchMap { s -> products.map { list -> list.map { p -> item(p, s) { it.code } } } }
        }

        // Emits only while the second flag is true, so it never overlaps descriptionItems, which
        // needs that flag false; each product is keyed by its name.
        fun nameItems(products: Observable<List<Product>>, settings: Observable<Pair<Boolean, Boolean>>): Observable<List<SuggestedItem>> {
            return settings
                    .filter { it.second }
                    .switchMap { s -> products.map { list -> list.map { p -> item(p, s) { it.name } } } }
        }

        // Keys each product by its itemDescription; with settings (true, false) both this stream
        // and codeItems emit lists.
        fun descriptionItems(products: Observable<List<Product>>, settings: Observable<Pair<Boolean, Boolean>>): Observable<List<SuggestedItem>> {
            return settings
                    .filter { !it.second }
                    .switchMap { s -> products.map { list -> list.map { p -> item(p, s) { it.itemDescription } } } }
        }

        // take(1) pins the suggestions to the first document emitted, while later tracked-time
        // lists for that document still come through; settings is a plain value here, so a
        // settings change does not rebuild these rows.
        fun trackedTimeAndAppointments(repository: DocumentItemRepository, settings: Pair<Boolean, Boolean>): Observable<List<SuggestedItem>> {
            return repository.getDocument()
                    .take(1)
                    .flatMap { document ->
                        repository.trackedTimes(document)
                                .map { times ->
                                    times.map { item(it, settings) }
                                }
                    }
        }

        // keySelector supplies the searchable and fill text, and the layout only decides title and
        // subtitle; a null key becomes an empty string.
        fun item(
                product: Product,
                settings: Pair<Boolean, Boolean>,
                keySelector: (Product) -> String?
        ): SuggestedItem {

            return when (ProductAutoCompleteField.fromSettings(settings)) {

                ProductAutoCompleteField.CODE_AND_NAME ->
                    withCodeAndName(keySelector(product).orEmpty(), product)

                ProductAutoCompleteField.NAME ->
                    withName(keySelector(product).orEmpty(), product)

                // Also uses the code-and-name row builder, so the title shows the product's code
                // and name here as well.
                ProductAutoCompleteField.CODE_AND_DESCRIPTION ->
                    withCodeAndName(keySelector(product).orEmpty(), product)

                ProductAutoCompleteField.DESCRIPTION ->
                    withDescription(keySelector(product).orEmpty(), product)
            }
        }

        // In the name layouts the default key is the category, falling back to description when
        // the category is null; a caller can pass a different selector.
        fun item(
                expense: Expense,
                settings: Pair<Boolean, Boolean>,
                keySelector: (Expense) -> String? = { it.content.category ?: it.content.description }
        ): SuggestedItem {

            return when (ProductAutoCompleteField.fromSettings(settings)) {

                ProductAutoCompleteField.CODE_AND_NAME,
                ProductAutoCompleteField.NAME ->
                    SuggestedItem(
                            searchableText = keySelector(expense).orEmpty(),
                            fillValue = expense.content.merchant?.takeIf { it.isNotEmpty() } ?: StringInfo(R.string.billable_to_invoice_expense_label).toString(),
                            title = withSeparator(
                                    expense.content.merchant
                                            ?: StringInfo(R.string.items_expense_label),
                                    expense.content.category),
                            subtitle = withSeparator(expense.formatTotal(), expense.itemDescription),
                            id = expense._id,
                            type = Billable.Type.EXPENSE,
                            icon = R.drawable.ic_expense_vertical
                    )

                // The description layouts search by merchant and fill with the generated
                // date-and-description text from autoDescription.
                ProductAutoCompleteField.CODE_AND_DESCRIPTION,
                ProductAutoCompleteField.DESCRIPTION ->
                    SuggestedItem(
                            searchableText = expense.content.merchant.orEmpty(),
                            fillValue = expense.autoDescription(),
                            title = expense.content.merchant
                                    ?: StringInfo(R.string.items_expense_label),
                            subtitle = withSeparator(expense.formatTotal(), expense.itemDescription),
                            id = expense._id,
                            type = Billable.Type.EXPENSE,
                            icon = R.drawable.ic_expense_vertical
                    )
            }
        }

        // Time rows ignore any key selector; billingName is always both the searchable text and
        // the title, and only the fill value depends on the layout.
        fun item(
                time: Time,
                settings: Pair<Boolean, Boolean>
        ) =

                when (ProductAutoCompleteField.fromSettings(settings)) {

                    ProductAutoCompleteField.CODE_AND_NAME,
                    ProductAutoCompleteField.NAME ->
                        SuggestedItem(
                                searchableText = time.billingName(),
                                fillValue = time.formatBilledDateTime(Locales.app),
                                title = time.billingName(),
                                subtitle = time.formatListDisplayThirdLine(false),
                                id = time._id,
                                type = Billable.Type.TIME,
                                icon = if (time.isAppointment) R.drawable.ic_calendar_today_black_24dp else R.drawable.ic_timer_24dp
                        )

                    ProductAutoCompleteField.CODE_AND_DESCRIPTION,
                    ProductAutoCompleteField.DESCRIPTION ->
                        SuggestedItem(
                                searchableText = time.billingName(),
                                fillValue = time.content.notes,
                                title = time.billingName(),
                                subtitle = time.formatListDisplayThirdLine(false),
                                id = time._id,
                                type = Billable.Type.TIME,
                                icon = if (time.isAppointment) R.drawable.ic_calendar_today_black_24dp else R.drawable.ic_timer_24dp
                        )
                }

        // Drops null and blank parts and joins the rest with " - ", so ("A12", "", "Widget") gives
        // "A12 - Widget", and all-blank input gives an empty string.
        private fun withSeparator(
                vararg seqs: CharSequence?
        ) =
                seqs
                        .filterNotNull()
                        .filterNot { it.isBlank() }
                        .joinToString(separator = " - ") { it }

        // Used for both code layouts; the fill value matches the searchable text, so choosing a
        // row puts the key into the field.
        private fun withCodeAndName(
                searchableText: CharSequence,
                product: Product
        ): SuggestedItem {

            // If the code is missing, the blank part is dropped, so the title shows just the name
            // with no leading separator.
            val title = withSeparator(product.code.orEmpty(), product.name.orEmpty())

            return SuggestedItem(

                    searchableText = searchableText,
                    fillValue = searchableText,
                    title = title,

                    subtitle = withSeparator(
                            product.formatTotal(),
                            product.formatPartsLabor(true),
                            product.itemDescription),

                    id = product._id,
                    type = Billable.Type.PRODUCT,
                    icon = R.drawable.ic_item_vertical
            )
        }

        // Same row as withCodeAndName, except that the title is the product name alone.
        private fun withName(
                searchableText: CharSequence,
                product: Product
        ): SuggestedItem {

            val title = withSeparator(product.name.orEmpty())

            return SuggestedItem(

                    searchableText = searchableText,
                    fillValue = searchableText,
                    title = title,

                    subtitle = withSeparator(
                            product.formatTotal(),
                            product.formatPartsLabor(true),
                            product.itemDescription),

                    id = product._id,
                    type = Billable.Type.PRODUCT,
                    icon = R.drawable.ic_item_vertical
            )
        }

        // The subtitle leaves out itemDescription, unlike the other two product builders, and
        // keeps only the total and the parts/labor text.
        private fun withDescription(
                searchableText: CharSequence,
                product: Product
        ): SuggestedItem {

            return SuggestedItem(

                    searchableText = searchableText,
                    fillValue = searchableText,
                    title = withSeparator(product.name.orEmpty()),

                    subtitle = withSeparator(
                            product.formatTotal(),
                            product.formatPartsLabor(true)),

                    id = product._id,
                    type = Billable.Type.PRODUCT,
                    icon = R.drawable.ic_item_vertical
            )
        }

        // Makes a two-line fill value: the full date, then the category and description.
        private fun Expense.autoDescription(): String {

            val builder = StringBuilder()

            val category = content.category
            val description = content.description

            // Blank counts as missing, so a whitespace-only category is not written and does not
            // trigger the separator.
            val hasCategory = category.isNullOrBlank().not()
            val hasDescription = description.isNullOrBlank().not()

            builder.append(content.date.formatFull(Locales.app)).append("\n")

            // For example, category "Travel" with no description gives "<date>\nTravel"; with
            // description "Taxi" as well it gives "<date>\nTravel - Taxi".
            if (hasCategory) {
                builder.append(content.category.orEmpty())
            }

            if (hasCategory && hasDescription) {
                builder.append(" - ")
            }

            // The description is appended whether or not it is blank; trailing whitespace from it
            // is removed by the trimEnd below.
            builder.append(content.description.orEmpty())

            // trimEnd strips the trailing newline when category and description are both empty,
            // leaving only the date.
            return builder.toString().trimEnd()
        }
    }
}
