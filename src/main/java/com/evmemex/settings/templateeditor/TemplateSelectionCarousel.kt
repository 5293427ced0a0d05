/*
 * Shows a horizontal, snapping carousel of rendering templates and saves the tapped one as the
 * document preset template style. The Controller builds a view model around an RxDataAdapter. The
 * Presenter listens to its item clicks, writes the tapped template's name into settings, and
 * combines the template list with the stored style to push back (template, isSelected) pairs for
 * rendering. A tap changes the highlight only indirectly: the settings write re-emits the stored
 * style, and that new emission recomputes the list.
 */
package com.evmemex.settings.templateeditor

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import com.evmemex.AdapterViewModel
import com.evmemex.Consumer
import com.evmemex.app.databinding.ListItemTemplateCarouselBinding
import com.evmemex.app.databinding.PageTemplateCarouselBinding
import com.evmemex.bindViewHolders
import com.evmemex.controller.BaseDataBindingController
import com.evmemex.datastore.asyncSubscribe
import com.evmemex.datastore.model.SettingsDao
import com.evmemex.datastore.takeResults
import com.evmemex.di.LazyInjector
import com.evmemex.invoice2goplus.R
import com.evmemex.js.JS
import com.evmemex.onboarding.OnboardingExistingTemplateEditor
import com.evmemex.onboarding.OnboardingTemplateEditor
import com.evmemex.rx.RxUi
import com.evmemex.rx.bind
import com.evmemex.tracking.InputIdentifier
import com.evmemex.tracking.ScreenName
import com.evmemex.tracking.SimpleTrackingPresenter
import com.evmemex.tracking.TrackingAction
import com.evmemex.tracking.TrackingObject
import com.evmemex.tracking.TrackingPresenter
import com.evmemex.uipattern.SimpleAdapterViewModel
import com.evmemex.widget.RxDataAdapter
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import io.reactivex.rxkotlin.plusAssign

object TemplateSelectionCarousel {

    /**
     * Each item pairs a template with whether its name equals the saved style.
     */
    interface ViewModel: AdapterViewModel<Pair<JS.Rendering.Template, Boolean>, ListItemTemplateCarouselBinding> {
        val templateSelection: Observable<Pair<JS.Rendering.Template, Boolean>> // Clicked template with its highlighted state

        val render: Consumer<List<Pair<JS.Rendering.Template, Boolean>>>
    }

    class Presenter(val trackableScreenName: ScreenName? = null) :
        com.evmemex.Presenter<ViewModel>,
        TrackingPresenter<TrackingObject.Onboarding> by SimpleTrackingPresenter(trackableScreenName) {

        private val settingsDao by LazyInjector.instance<SettingsDao>()

        override fun bind(viewModel: ViewModel, subs: CompositeDisposable) {
            // Only the onboarding template screen supplies a trackable object here; other screens
            // skip it.
            if (screenName == ScreenName.ONBOARDING_TEMPLATE) {
                provideTrackable(TrackingObject.Onboarding(true, null, true))
            }

            // The tapped item is not re-highlighted locally. The highlight follows once settings
            // emit the new style through currentSelection.
            subs += viewModel.templateSelection.subscribe {
                val template = it.first

                if (trackableScreenName != null) { // Only track when a screen name was given
                    trackAction(TrackingAction.ButtonTapped(InputIdentifier.Button.ONBOARDING_SELECT_TEMPLATE)) {
                        put(InputIdentifier.ExtraData.ONBOARDING_TEMPLATE_SELECTED.trackingValue, template.name)
                    }
                }

                // The write is started and not added to subs, so disposing the binding does not
                // cancel it.
                settingsDao.mutate {
                    content.documentPresetSettings.rendering.template.style = template.name
                }.asyncSubscribe()
            }

            // share() lets subscribers of this stream use one upstream template load instead of
            // each starting its own.
            val templates = JS.Rendering.getTemplates().toObservable().share()

            val currentSelection = settingsDao.getSettings().async().takeResults()
                .map { it.content.documentPresetSettings.rendering.template.style }

            // combineLatest emits only after both streams have produced a value, then again on
            // every change. For example, templates [A, B] with a saved style "B" give
            // [(A,false),(B,true)]; if no name matches, nothing is highlighted.
            subs += Observable.combineLatest(templates, currentSelection, BiFunction { templates: List<JS.Rendering.Template>, currentSelection: String ->
                templates.map { Pair(it, it.name == currentSelection) } // Mapping the list to tuples of Template and isSelected state
            }).bind(viewModel.render)

            viewModel.bindViewHolders(subs)
        }
    }

    class Controller(bundle: Bundle? = null): BaseDataBindingController<ViewModel, PageTemplateCarouselBinding>(bundle),
        OnboardingExistingTemplateEditor.Member, OnboardingTemplateEditor.Member,
        TemplateEditor.InnerSubpage {

        companion object {
            private const val ARGS_TRACKABLE_SCREEN_NAME = "trackableScreenName"

            /**
             * The screen name travels in the Bundle so the Presenter can read it back from args;
             * null is stored as is.
             */
            fun create(trackableScreenName: ScreenName?): Controller {
                return Controller(Bundle().apply {
                    putSerializable(ARGS_TRACKABLE_SCREEN_NAME, trackableScreenName)
                })
            }
        }

        override val layoutId = R.layout.page_template_carousel
        /**
         * A missing or non-ScreenName argument becomes null, which turns off tap tracking in the
         * Presenter.
         */
        override val presenter = Presenter(args.getSerializable(ARGS_TRACKABLE_SCREEN_NAME) as? ScreenName)

        private val adapter = RxDataAdapter<Pair<JS.Rendering.Template, Boolean>, ListItemTemplateCarouselBinding>(R.layout.list_item_template_carousel)

        override fun onPostCreateView(view: View) {
            super.onPostCreateView(view)

            adapter.attach(this, dataBinding.carousel, LinearLayoutManager(view.context, LinearLayoutManager.HORIZONTAL, false))

            // After a fling, the carousel settles with the nearest item snapped into place.
            LinearSnapHelper().attachToRecyclerView(dataBinding.carousel)
        }

        override fun viewModel(): ViewModel {
            // Each bound row gets its template and its highlighted flag from the pair.
            return object: ViewModel, AdapterViewModel<Pair<JS.Rendering.Template, Boolean>, ListItemTemplateCarouselBinding> by SimpleAdapterViewModel(adapter, updateBindingFunc = {
                setTemplate(it.item.first)
                setHighlighted(it.item.second)
            }) {
                override val templateSelection = adapter.itemClicks()

                override val render = RxUi.ui { data: List<Pair<JS.Rendering.Template, Boolean>> ->
                    adapter.updateData(data)

                    // scroll to the highlighted template
                    data.forEachIndexed { index, item ->
                        if (item.second) {
                            // Scrolls for every highlighted entry; if several were highlighted,
                            // the last one's position would win.
                            dataBinding.carousel.scrollToPosition(index)
                        }
                    }
                }
            }
        }
    }
}
