/*
 * Builds the colour picker page of the template editor and writes the chosen colour back into the
 * settings. Presenter.bind reads settings once and shares that stream between two branches: the
 * template's current colour and up to four palette swatches taken from the logo bitmap. It merges
 * them with the rendering engine's template colours into one grid list of (item, selected) pairs
 * and pushes that list to the view model's render consumer. A tap on a colour item writes its
 * value into the settings, so the shared stream emits again and the selection mark moves.
 * Controller shows the list in a ROW_LENGTH-column grid, where each item's spanCount sets its
 * width.
 */
package com.evmemex.settings.templateeditor

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.palette.graphics.Palette
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evmemex.AdapterViewModel
import com.evmemex.Consumer
import com.evmemex.app.databinding.GridItemColourBinding
import com.evmemex.app.databinding.PageColourSelectionBinding
import com.evmemex.bindViewHolders
import com.evmemex.controller.BaseDataBindingController
import com.evmemex.datastore.asyncSubscribe
import com.evmemex.datastore.takeResults
import com.evmemex.datastore.model.File
import com.evmemex.datastore.model.SettingsDao
import com.evmemex.datastore.model.getBitmap
import com.evmemex.di.providerDelegate
import com.evmemex.invoice2goplus.R
import com.evmemex.js.JS
import com.evmemex.onboarding.OnboardingTemplateEditor
import com.evmemex.rx.I2GSchedulers
import com.evmemex.rx.Optional
import com.evmemex.rx.RxUi
import com.evmemex.rx.bind
import com.evmemex.rx.filterPresent
import com.evmemex.rx.mapNotNull
import com.evmemex.tracking.InputIdentifier
import com.evmemex.tracking.ScreenName
import com.evmemex.tracking.SimpleTrackingPresenter
import com.evmemex.tracking.TrackingAction
import com.evmemex.tracking.TrackingObject
import com.evmemex.tracking.TrackingPresenter
import com.evmemex.uipattern.SimpleAdapterViewModel
import com.evmemex.widget.RxDataAdapter
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

object ColourSelection {

    /**
     * Each grid cell gives a stable adapter id, a layout that also acts as its view type, and how
     * many of the ROW_LENGTH columns it fills.
     */
    interface GridItem {
        val id: Long
        val layoutId: Int
        val spanCount: Int
    }

    /**
     * Number of grid columns; header and divider rows span all of them to fill a whole row.
     */
    val ROW_LENGTH = 5
    /**
     * Upper limit on how many palette swatches are taken from the logo.
     */
    val LOGO_SWATCH_SIZE = 4

    class GridItemColour(
        val value: String,
        val isDisabled: Boolean = false,
        val isLogoColour: Boolean = false
    ) : GridItem {
        override val layoutId: Int
            get() = R.layout.grid_item_colour
        /**
         * Parsed ARGB value of the colour; an unparseable string is logged and falls back to 0.
         */
        val integerValue = try {
            Color.parseColor(value)
        } catch (e: IllegalArgumentException) {
            Timber.e(e, "Error in parsing Colour! Might not be valid colour value: $value")
            0
        }
        /**
         * The key includes isLogoColour so that one hex value shown in both sections gets two ids,
         * e.g. "#FF0000false" and "#FF0000true".
         */
        override val id: Long = "$value$isLogoColour".hashCode().toLong()
        override val spanCount = 1
    }

    class GridItemLogoColourHeader : GridItem {
        override val layoutId: Int
            get() = R.layout.list_item_logo_colors_header

        /**
         * The id is the layout resource id, so every header instance shares it; the same holds for
         * the divider and space items below.
         */
        override val id: Long = layoutId.toLong()
        override val spanCount = ROW_LENGTH
    }

    class GridItemDivider : GridItem {
        override val layoutId: Int
            get() = R.layout.list_item_colors_divider

        override val id: Long = layoutId.toLong()
        override val spanCount = ROW_LENGTH
    }

    /**
     * Blank cell that fills spanCount columns.
     */
    class GridItemSpace(override val spanCount: Int) : GridItem {
        override val layoutId: Int
            get() = R.layout.list_item_colors_space

        override val id: Long = layoutId.toLong()
    }

    /**
     * The Boolean in each render pair marks the item drawn as selected; selectColour emits the
     * clicked item.
     */
    interface ViewModel : AdapterViewModel<Pair<GridItem, Boolean>, ViewDataBinding> {
        val selectColour: Observable<GridItem>

        fun getBitmapFromFile(file: File): Observable<Optional<Bitmap>>

        val render: Consumer<List<Pair<GridItem, Boolean>>>
    }

    /**
     * With no screen name given, tracking falls back to SETTINGS_DESIGN_COLORS.
     */
    class Presenter(trackableScreenName: ScreenName? = null) : com.evmemex.Presenter<ViewModel>,
        TrackingPresenter<TrackingObject.TemplateEditor> by SimpleTrackingPresenter<TrackingObject.TemplateEditor>(
            trackableScreenName ?: ScreenName.SETTINGS_DESIGN_COLORS
        ) {

        override fun bind(model: ViewModel, subs: CompositeDisposable) {
            provideTrackable(TrackingObject.TemplateEditor())
            // share() lets the current-colour branch and the logo branch use one settings
            // subscription.
            val colorsObserver = settingsDao.getSettings()
                .async(I2GSchedulers.looperComputation)
                .takeResults()
                .share()

            // Colour currently set on the template
            val defaultTemplateColors = colorsObserver
                    .map { GridItemColour(it.content.documentPresetSettings.rendering.template.color) }
            // Default template colours
            val colorsFromLogo = JS.Rendering.getTemplateColors()
                    .subscribeOn(I2GSchedulers.looperComputation)
                    .toObservable()
                    .map { colors -> colors.map { String.format("#%06X", 0xFFFFFF and it) }.map { GridItemColour(it) } }

            // Source of colour swatches from template logo
            val colorSwatches = colorsObserver
                .take(1L)
                .mapNotNull { it.content.documentPresetSettings.rendering.logo?.file }
                .flatMap { file ->
                    val mediaId = file._id
                    // A bitmap load error is logged and becomes an empty stream, so the logo
                    // branch emits nothing and the combined grid keeps working.
                    model.getBitmapFromFile(file).onErrorResumeNext { error: Throwable ->
                        Timber.e(error, "error retrieving bitmap from file $mediaId")
                        Observable.empty<Optional<Bitmap>>()
                    }
                }
                .filterPresent()
                .observeOn(Schedulers.computation())
                .map { bitmap ->
                    val paletteBuilder = Palette.Builder(bitmap)
                    val palette = paletteBuilder.generate()
                    // At most LOGO_SWATCH_SIZE swatches are kept; masking with 0xFFFFFF drops
                    // alpha before six-digit uppercase hex formatting, e.g. 0xFF336699 becomes
                    // "#336699", the same form used for the engine's colours.
                    palette.swatches.subList(0, Math.min(LOGO_SWATCH_SIZE, palette.swatches.size))
                        .map { String.format("#%06X", 0xFFFFFF and it.rgb) }
                        .map { GridItemColour(it, isLogoColour = true) }
                }
                .observeOn(AndroidSchedulers.mainThread())
                .share()

            // Combine the three observables to create grid layout
            subs += Observables.combineLatest(
                defaultTemplateColors,
                colorsFromLogo.startWith(emptyList<GridItemColour>()),
                colorSwatches.startWith(emptyList<GridItemColour>())
            ) { templateColourGridItem, colourSwatches, logoColourSwatches ->
                val selectedColor = templateColourGridItem.value

                // combineLatest waits until every source has emitted once; the startWith empty
                // lists let this run as soon as settings arrive, and it runs again when real
                // colours load.
                val isSelectedColourInSwatches = colourSwatches.any { (it.value == selectedColor) }

                val selectedColourInLogoSwatches = logoColourSwatches.any { (it.value == selectedColor) }
                // True when the current colour appears in neither list; it is then shown in the
                // logo section so the selected colour stays visible, e.g. "#123456" with no logo
                // gives header, "#123456", divider, then the engine colours.
                val showColourInSelection = !selectedColourInLogoSwatches && !isSelectedColourInSwatches

                // Show Logo Swatches if not empty or templateColor is in neither list
                val showLogoSwatches = logoColourSwatches.isNotEmpty() || showColourInSelection
                // Order: logo header, optional current colour, logo swatches, optional space,
                // divider, then the engine's colours.
                val items = mutableListOf<GridItem>().apply {
                    if (showLogoSwatches) {
                        add(GridItemLogoColourHeader())
                        if (showColourInSelection) {
                            add(templateColourGridItem)
                        }
                        addAll(logoColourSwatches)
                        val spaceNeeded = logoColourSwatches.size - ROW_LENGTH
                        if (spaceNeeded > 0) {
                            add(GridItemSpace(spaceNeeded))
                        }
                        // The divider spans a full row, so the engine's colours start on a new
                        // row.
                        add(GridItemDivider())
                    }
                    addAll(colourSwatches)
                }
                // Only colour items that match the current value and are not disabled are marked;
                // if one hex is in both lists, both items are marked.
                items.map { if (it is GridItemColour) Pair(it, it.value == selectedColor && !it.isDisabled) else Pair(it, false) }
            }.bind(model.render)

            // Only colour items act on a tap; taps on header, divider and space rows are ignored.
            val onSelectColor = model.selectColour
                    .subscribe { colourDao ->
                        if (colourDao is GridItemColour) {
                            trackAction(
                                TrackingAction.ButtonTapped(InputIdentifier.Button.COLOR),
                                extraDataMapping = {
                                    this["is_logo_color"] = colourDao.isLogoColour
                                    this["asset_id"] = colourDao.value
                                }
                            )
                            // The write is fire-and-forget; the settings emission it triggers
                            // re-runs the grid build with the new selection.
                            settingsDao.mutate {
                                content.documentPresetSettings.rendering.template.color = colourDao.value
                            }.asyncSubscribe()
                        }
                    }
            subs += onSelectColor
            model.bindViewHolders(subs)
        }

        private val settingsDao: SettingsDao by providerDelegate()
    }

    class Controller(savedInstanceState: Bundle? = null) :
        BaseDataBindingController<ViewModel, PageColourSelectionBinding>(savedInstanceState),
        TemplateEditor.InnerSubpage, OnboardingTemplateEditor.Member {
        companion object {
            private const val ARGS_TRACKABLE_SCREEN_NAME = "trackableScreenName"

            /**
             * The screen name travels in the args bundle; null is allowed, and Presenter then uses
             * its default.
             */
            fun create(trackableScreenName: ScreenName?): Controller = Controller(Bundle().apply {
                putSerializable(ARGS_TRACKABLE_SCREEN_NAME, trackableScreenName)
            })
        }

        override val layoutId: Int = R.layout.page_colour_selection

        /**
         * The view type comes from the item's layoutId and the stable id from the item's id; both
         * lambdas expect the position to hold an item.
         */
        internal val adapter =
            RxDataAdapter<Pair<GridItem, Boolean>, ViewDataBinding>(
                { items, position -> items[position]!!.first.layoutId },
                { items, position -> items[position]!!.first.id })

        override fun viewModel(): ViewModel = object : ViewModel,
            AdapterViewModel<Pair<GridItem, Boolean>, ViewDataBinding> by SimpleAdapterViewModel(
                adapter,
                { adapterItem ->
                    if (this is GridItemColourBinding) {
                        // The cast rests on only colour items using a layout that inflates
                        // GridItemColourBinding; the pair's Boolean drives the selected look.
                        setColour(adapterItem.item.first as GridItemColour)
                        setSelected(adapterItem.item.second)
                    }
                }
            ) {
            override val selectColour: Observable<GridItem> = adapter.itemClicks().map { it.first }

            override val render: Consumer<List<Pair<GridItem, Boolean>>> =
                RxUi.ui(true) { adapter.updateData(it) }

            // Needs the controller to be attached to an activity when the logo bitmap is
            // requested.
            override fun getBitmapFromFile(file: File): Observable<Optional<Bitmap>> = file.getBitmap(activity!!).toObservable()
        }

        override fun onPostCreateView(view: View) {
            super.onPostCreateView(view)

            setHasOptionsMenu(true)

            // Positions with no item take one column; otherwise the item's spanCount is used, so
            // headers and dividers fill a row.
            val spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    val (item, _) = adapter.getItemAt(position) ?: return 1
                    return item?.spanCount ?: 1
                }
            }
            adapter.attach(
                this,
                dataBinding.list,
                GridLayoutManager(dataBinding.list.context, ROW_LENGTH).apply {
                    this.spanSizeLookup = spanSizeLookup
                },
                itemDecorations = *emptyArray<RecyclerView.ItemDecoration>()
            )
        }

        /**
         * as? turns a missing or non-ScreenName argument into null, which selects the Presenter's
         * default screen name.
         */
        override val presenter: Presenter = Presenter(args.getSerializable(ARGS_TRACKABLE_SCREEN_NAME) as? ScreenName)
    }
}
