/*
 * Lets the user pick a category name for one expense, either from a filtered list of stored names
 * or by typing a new one, and then leaves the page. The Controller exposes the list adapter, row
 * clicks, a button-driven text dialog and a filter stream through the view model. The Presenter
 * combines stored category records with the filter text, renders the matching names, and writes
 * whichever name arrives into the expense identified by the id passed in the arguments.
 */
package com.evmemex.expenses.category

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.evmemex.AdapterViewModel
import com.evmemex.Consumer
import com.evmemex.StringInfo
import com.evmemex.app.databinding.ListItemCategoriesExpensesItemBinding
import com.evmemex.bindString
import com.evmemex.bindView
import com.evmemex.bindViewHolders
import com.evmemex.containsTokenStartingWith
import com.evmemex.controller.BaseController
import com.evmemex.datastore.bindDaoMutation
import com.evmemex.datastore.model.CategoryExpense
import com.evmemex.datastore.model.CategoryExpenseDao
import com.evmemex.datastore.model.EphemeralExpenseDao
import com.evmemex.datastore.takeResults
import com.evmemex.di.LazyInjector
import com.evmemex.invoice2goplus.R
import com.evmemex.network.ApiManager
import com.evmemex.page.enableToolbarBack
import com.evmemex.rx.Bus
import com.evmemex.rx.None
import com.evmemex.rx.Optional
import com.evmemex.rx.RxUi
import com.evmemex.rx.bind
import com.evmemex.uipattern.SimpleAdapterViewModel
import com.evmemex.uipattern.showEditTextDialog
import com.evmemex.validation.EditTextValidator
import com.evmemex.widget.RxDataAdapter
import com.evmemex.widget.rx.clicks
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.plusAssign

object AddCategory {
    /**
     * Click streams carry the chosen category name, filter carries the current search text or
     * None, and render receives the names to show.
     */
    interface ViewModel : AdapterViewModel<String, ListItemCategoriesExpensesItemBinding> {
        val itemsClicks: Observable<String>
        val addCategoryClicks: Observable<String>
        val filter: Observable<Optional<String>>
        val render: Consumer<List<String>>
    }

    class Controller(args: Bundle) : BaseController<ViewModel>() {

        companion object {
            /**
             * Key that create uses to store the expense id and that the presenter initializer
             * reads back from the same Bundle.
             */
            private var ARG_EXPENSE_ID = "expenseId"
            fun create(expenseId: String) = Controller(
                Bundle().apply { putString(ARG_EXPENSE_ID, expenseId) }
            )
        }

        override val presenter = Presenter(args.getString(ARG_EXPENSE_ID))
        override val layoutId: Int = R.layout.page_categories_expenses
        override val toolbarTitle: String by bindString(R.string.expense_add_category)
        override val menuResId: Int = R.menu.add_category_expense
        /**
         * Every row uses the same layout, so the lambda ignores both of its arguments.
         */
        internal val adapter = RxDataAdapter<String, ListItemCategoriesExpensesItemBinding>(
            { _, _ -> R.layout.list_item_categories_expenses_item }
        )
        private val recyclerView: RecyclerView by bindView(android.R.id.list)
        internal val fab: View by bindView(R.id.create)

        override fun onPostCreateView(view: View) {
            super.onPostCreateView(view)
            // Runs after view creation because recyclerView is only bound once the view exists.
            adapter.attach(this, recyclerView)
        }

        override fun setupToolbar(toolbar: Toolbar?) {
            super.setupToolbar(toolbar)
            enableToolbarBack(toolbar)
        }

        override fun viewModel(): ViewModel = object : ViewModel,
            AdapterViewModel<String, ListItemCategoriesExpensesItemBinding> by SimpleAdapterViewModel(adapter, {
                // Each row's binding receives its category name string.
                it.dataBinding.category = it.item
            }) {
            override val itemsClicks: Observable<String> = adapter.itemClicks()
            // switchMap drops the previous dialog's stream on a new button click, so only text
            // from the latest dialog is emitted as a name.
            override val addCategoryClicks = fab.clicks().switchMap {
                activity!!.showEditTextDialog(
                    null,
                    StringInfo(R.string.add_category_hint),
                    1,
                    EditTextValidator.GENERIC_TEXT
                )
            }
            override val filter = filterViewChanges()
            // Each filtered list replaces the adapter's whole data set.
            override val render = RxUi.ui<List<String>> { adapter.updateData(it) }
        }
    }

    class Presenter(private val expenseId: String) : com.evmemex.Presenter<ViewModel> {
        private val categoriesExpenseDao: CategoryExpenseDao by LazyInjector.instance()
        private val apiManager: ApiManager by LazyInjector.instance()
        private val expenseDao: EphemeralExpenseDao by LazyInjector.instance()

        override fun onCreate() {
            super.onCreate()
            apiManager.getCategoryExpense()
        }

        /**
         * A single subscription set holds all streams, so disposing subs tears down rendering,
         * clicks and row bindings together.
         */
        override fun bind(viewModel: ViewModel, subs: CompositeDisposable) {
            // All non-blank category names that match the current filter text
            val categories = Observables.combineLatest(
                categoriesExpenseDao.all().async().takeResults(),
                viewModel.filter.startWith(None)
            ) { expenses: List<CategoryExpense>, opsFilter: Optional<String> ->
                expenses.flatMap { it.categories }
                    .filter { !it.isBlank() && it.containsTokenStartingWith(opsFilter.toNullable(), true) }
            }

            // Picked and typed names share one mutation. A blank or null name clears the expense's
            // category instead of storing empty text. Navigation back is sent only inside the
            // mutation block, after the category is set.
            subs += viewModel.itemsClicks.mergeWith(viewModel.addCategoryClicks).bindDaoMutation(expenseDao, expenseId) {
                content.category = if (it.isNullOrBlank()) null else it
                Bus.Navigation.send(Bus.Navigation.Event.BACK)
            }

            subs += categories.bind(viewModel.render)

            // Row view-holder bindings join the same subs, so they are disposed together with the
            // streams above.
            viewModel.bindViewHolders(subs)
        }
    }
}
