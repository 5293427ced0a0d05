/*
 * Wires up the global search screen. The controller supplies the layout and a presenter, and that
 * presenter hands query handling and result selection to a universal search presenter, passing
 * itself in as the tracking source. When a result is tapped, a tracking action is emitted first,
 * then the selected entity's view screen opens. The universal presenter sends queries to the API's
 * global search.
 */
package com.evmemex.search

import android.os.Bundle
import com.evmemex.invoice2goplus.R
import com.evmemex.navigation.openViewScreen
import com.evmemex.network.response.SearchResponse
import com.evmemex.tracking.ScreenName
import com.evmemex.tracking.SimpleTrackingPresenter
import com.evmemex.tracking.TrackingAction
import com.evmemex.tracking.TrackingObject
import com.evmemex.tracking.TrackingPresenter
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign

object GlobalSearchPage {

    class Controller(args: Bundle) : GlobalSeachController(args) {
        override val presenter: Presenter = Presenter()

        override val layoutId: Int = R.layout.page_global_search

        companion object {
            /**
             * Starts with an empty Bundle, so no arguments are passed in.
             */
            fun create() = Controller(Bundle())
        }
    }

    class Presenter() : com.evmemex.Presenter<SearchViewModel>,
            TrackingPresenter<TrackingObject.GlobalSearch> by SimpleTrackingPresenter(ScreenName.GLOBAL_SEARCH) {

        private val searchPresenter = UniversalSearchPresenter(this)

        /**
         * Sets the trackable before subscribing, and adds both streams to subs so they are
         * disposed together.
         */
        override fun bind(viewModel: SearchViewModel, subs: CompositeDisposable) {
            provideTrackable(TrackingObject.GlobalSearch())
            subs += searchPresenter.bindSearch(viewModel)
            // The tracked index is the 1-based position of the tapped item among content entries
            // of the same type: the second entry of its type gives 2, and an item not in the data
            // set gives -1 plus 1, so 0.
            subs += searchPresenter.itemSelected(viewModel)
                    //Track search result tapped action
                    .onNextTrack(trackingActionGenerator = { (content, state) ->
                        val action = content.type.trackingIdentifier
                        val isRecentSearches = state.isRecentDocumentShowing
                        val term = state.query

                        val index = state.dataSet
                                .filterIsInstance<SearchViewModel.Entry.Content>()
                                .filter { it.type == content.type }
                                .indexOf(content) + 1

                        TrackingAction.GlobalSearchResultTapped(
                                action,
                                isRecentSearches,
                                term,
                                index
                        )
                    })
                    .map { (content, _) -> content }
                    .subscribe { content -> content.entity.openViewScreen() }
        }
    }

    class UniversalSearchPresenter(tracking: TrackingPresenter<*>) : GlobalSearchPresenter(tracking) {
        /**
         * Each query string is sent to apiManager.globalSearch, which yields a single response.
         */
        override val searchMethod: (String) -> Single<SearchResponse> = { query: String -> apiManager.globalSearch(query) }

        override val collapsedSize: Int = 3

        override val allowSeeAll: Boolean = true
    }
}
