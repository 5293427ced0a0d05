/*
 * Defines the contract for a search screen as a view model. User actions come out as Observables:
 * query text, clear, back, item taps and section footer taps. Each ViewState snapshot goes in
 * through render. The screen is an adapter over a flat list of Entry rows made of Header, Content
 * and Footer rows. Each Content row carries a Type that links its section to header strings, an
 * entity class and a tracking identifier.
 */
package com.evmemex.search

import android.os.Bundle
import androidx.annotation.StringRes
import androidx.databinding.ViewDataBinding
import com.evmemex.AdapterViewModel
import com.evmemex.Consumer
import com.evmemex.ErrorViewModel
import com.evmemex.datastore.model.Appointment
import com.evmemex.datastore.model.Client
import com.evmemex.datastore.model.CreditMemo
import com.evmemex.datastore.model.Document
import com.evmemex.datastore.model.Entity
import com.evmemex.datastore.model.Estimate
import com.evmemex.datastore.model.Expense
import com.evmemex.datastore.model.Invoice
import com.evmemex.datastore.model.Product
import com.evmemex.datastore.model.PurchaseOrder
import com.evmemex.datastore.model.TrackedTime
import com.evmemex.invoice2goplus.R
import com.evmemex.network.response.SearchResponse
import io.reactivex.Observable
import kotlin.reflect.KClass

interface SearchViewModel : AdapterViewModel<SearchViewModel.Entry, ViewDataBinding>,
                            ErrorViewModel {
	/**
	 * Takes each new ViewState to draw, while user input flows the other way through the
	 * Observables below.
	 */
	val render: Consumer<ViewState>
	val search: Observable<String>
	val clearButton: Observable<Unit>
	val backButton: Observable<Unit>
	val itemSelected: Observable<Entry.Content>
	val viewMore: Observable<Entry.Content.Type>
	val seeAll: Observable<Entry.Content.Type>

	fun updateSearchFieldText(text: String)
	fun hideKeyboard()
	/**
	 * Emits the user's choice as a Boolean; negativeButton is optional and defaults to null.
	 */
	fun showDialog(
			message: CharSequence,
			title: CharSequence,
			positiveButton: CharSequence,
			negativeButton: CharSequence? = null
	): Observable<Boolean>

	/**
	 * All flags default to false except isInitialising, which starts true, so a fresh ViewState()
	 * describes an empty query that is still initialising.
	 */
	data class ViewState(
			val query: String = "",
			val isOffline: Boolean = false,
			val isLoading: Boolean = false,
			val isError: Boolean = false,
			val showProductCode: Boolean = false,
			val separatePartsLabor: Boolean = false,
			val dataSet: List<Entry> = emptyList(),
			val expandedSection: Set<Entry.Content.Type> = emptySet(),
			val cachedResponse: SearchResponse? = null,
			val showTrackedTime: Boolean = false,
			val showAppointments: Boolean = false,
			val isInitialising: Boolean = true
	) {
		// Derived from the query rather than stored, so it can never disagree with it; for
		// example, the default query "" yields true.
		val isRecentDocumentShowing: Boolean
			get() = query.isEmpty()
	}

	sealed class Entry {
		/**
		 * Holds already resolved text, not a string resource id.
		 */
		data class Header(val label: CharSequence) : Entry()

		data class Content(
				val type: Type,
				val entity: Entity,
				val extras: Bundle?
		) : Entry() {
			/**
			 * For the four document types the recent header string differs from the search header;
			 * the other five reuse headerRes for both.
			 */
			enum class Type(
					@StringRes val headerRes: Int,
					@StringRes val headerRecentRes: Int,
					val entityClass: KClass<out Entity>,
					val trackingIdentifier: String
			) {
				INVOICE(
						R.string.global_search_item_invoices,
						R.string.recent_documents_invoice,
						Invoice::class,
						"invoices"
				),
				ESTIMATE(
						R.string.global_search_item_estimates,
						R.string.recent_documents_estimate,
						Estimate::class,
						"estimates"
				),
				PURCHASE_ORDER(
						R.string.global_search_item_purchase_orders,
						R.string.recent_documents_purchase_order,
						PurchaseOrder::class,
						"purchase_orders"
				),
				CREDIT_MEMO(
						R.string.global_search_item_credit_memos,
						R.string.recent_documents_credit_memo,
						CreditMemo::class,
						"credit_memos"
				),
				CLIENT(
						R.string.global_search_item_clients,
						R.string.global_search_item_clients,
						Client::class,
						"clients"
				),
				PRODUCT(
						R.string.global_search_item_products,
						R.string.global_search_item_products,
						Product::class,
						"items"
				),
				EXPENSE(
						R.string.global_search_item_expenses,
						R.string.global_search_item_expenses,
						Expense::class,
						"expenses"
				),
				APPOINTMENT(
						R.string.global_search_item_appointment,
						R.string.global_search_item_appointment,
						Appointment::class,
						"appointments"
				),
				TRACKED_TIME(
						R.string.global_search_item_tracked_time,
						R.string.global_search_item_tracked_time,
						TrackedTime::class,
						"tracked_time"
				)
			}

			/**
			 * Each accessor is an unchecked cast of entity, so reading one that doesn't match the
			 * actual entity throws ClassCastException, for example product on an entry whose
			 * entity is a Client.
			 */
			val client: Client
				get() = entity as Client
			val product: Product
				get() = entity as Product
			val document: Document
				get() = entity as Document
			val expense: Expense
				get() = entity as Expense
			val trackedTime: TrackedTime
				get() = entity as TrackedTime
			val appointment: Appointment
				get() = entity as Appointment
		}

		/**
		 * Carries both its own label type and the section it closes, so a tap on it can be tied
		 * back to a Content.Type.
		 */
		data class Footer(
				val type: Type,
				val contentType: Content.Type
		) : Entry() {
			enum class Type(@StringRes val labelResource: Int) {
				MORE(R.string.global_search_more), SEE_ALL(R.string.global_search_see_all);
			}
		}
	}
}
