/*
 * Lets the user pick a watermark as the background of the document template and highlights the one
 * now in use. The Presenter combines the stored settings with the list of available watermarks
 * into (watermark, selected) pairs and pushes each list into the view model's render consumer.
 * Clicks flow the other way: the Controller's adapter emits the clicked watermark, and the
 * Presenter logs it and writes its name into the template settings. The Controller owns the
 * adapter and builds the view model that links that adapter to the Presenter.
 */
package com.evmemex.settings.templateeditor

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.evmemex.AdapterViewModel
import com.evmemex.Consumer
import com.evmemex.app.databinding.ListItemSettingWatermarkBinding
import com.evmemex.app.databinding.PageSettingsWatermarkSelectionBinding
import com.evmemex.bindViewHolders
import com.evmemex.controller.BaseDataBindingController
import com.evmemex.datastore.asyncSubscribe
import com.evmemex.datastore.model.SettingsDao
import com.evmemex.datastore.takeResults
import com.evmemex.di.getDI
import com.evmemex.di.providerDelegate
import com.evmemex.invoice2goplus.R
import com.evmemex.js.JS
import com.evmemex.rx.I2GSchedulers
import com.evmemex.rx.RxUi
import com.evmemex.rx.bind
import com.evmemex.rx.toPair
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
import io.reactivex.rxkotlin.plusAssign

object WatermarkSelection {

    /**
     * Checked by reference (!==), so only this exact instance is never marked selected and ignores
     * clicks; a separately built Watermark with equal fields is treated as an ordinary item.
     */
    private val ITEM_PLACEHOLDER_HEADER = JS.Rendering.Watermark()

    interface ViewModel : AdapterViewModel<Pair<JS.Rendering.Watermark, Boolean>, ListItemSettingWatermarkBinding> {

        val render: Consumer<List<Pair<JS.Rendering.Watermark, Boolean>>>

        val itemClick: Observable<JS.Rendering.Watermark>
    }

    class Presenter : com.evmemex.Presenter<ViewModel>,
        TrackingPresenter<TrackingObject.TemplateEditor> by SimpleTrackingPresenter<TrackingObject.TemplateEditor>(ScreenName.SETTINGS_DESIGN_WATERMARKS) {

        private val settingsDao: SettingsDao by getDI().providerDelegate()

        override fun bind(viewModel: ViewModel, subs: CompositeDisposable) {
            // Called once per bind, before the click subscription below is added.
            provideTrackable(TrackingObject.TemplateEditor())

            // Each click first logs a button tap with the watermark name as "asset_id", then saves
            // that name as the template background.
            subs += viewModel.itemClick.subscribe { watermark ->
                trackAction(
                    TrackingAction.ButtonTapped(InputIdentifier.Button.WATERMARK),
                    extraDataMapping = {
                        put("asset_id", watermark.name)
                    }
                )
                // Only the name is stored; the selection check below matches on this same
                // background field.
                settingsDao.mutate {
                    content.documentPresetSettings.rendering.template.background = watermark.name
                }.asyncSubscribe()
            }

            // Pairs each watermark with whether it is the currently selected background
            val watermarks = Observable.combineLatest(
                settingsDao.getSettings().async(I2GSchedulers.looperComputation).takeResults(),
                JS.Rendering.getWatermarks().subscribeOn(I2GSchedulers.looperComputation).toObservable(),
                toPair()
            ).map { (settings, watermarks) ->
                watermarks.map { it to (
                        it !== ITEM_PLACEHOLDER_HEADER &&
                                settings.content.documentPresetSettings.rendering.template.background == it.name
                        )
                }
            }

            // combineLatest waits until both sources have emitted, then sends a full list on each
            // later emission. For example, with background "B" and watermarks [A, B], render gets
            // [(A, false), (B, true)].
            subs += watermarks bind viewModel.render

            // Connects the view model's adapter hooks to this subscription set.
            viewModel.bindViewHolders(subs)
        }

    }

    class Controller : BaseDataBindingController<ViewModel, PageSettingsWatermarkSelectionBinding>(),
        TemplateEditor.InnerSubpage, PreviewModifier {

        override val layoutId: Int = R.layout.page_settings_watermark_selection

        override val presenter: Presenter = Presenter()

        /**
         * Rows hold the same (watermark, selected) pairs the Presenter emits, so the view and the
         * Presenter share one item type.
         */
        private val adapter = RxDataAdapter<Pair<JS.Rendering.Watermark, Boolean>, ListItemSettingWatermarkBinding>(
            R.layout.list_item_setting_watermark)

        override val previewHeight: PreviewModifier.PreviewHeight = PreviewModifier.PreviewHeight.SMALL

        override fun onPostCreateView(view: View) {
            super.onPostCreateView(view)

            // Lays items out in a four-column grid; attached after super so dataBinding.list
            // already exists.
            adapter.attach(
                this,
                dataBinding.list,
                layoutManager = GridLayoutManager(dataBinding.list.context, 4))
        }

        /**
         * Each row binds the watermark from the pair's first value and shows the highlight when
         * its second value is true.
         */
        override fun viewModel(): ViewModel = object : ViewModel,
            AdapterViewModel<Pair<JS.Rendering.Watermark, Boolean>, ListItemSettingWatermarkBinding> by SimpleAdapterViewModel(adapter, {
                setWatermark(it.item.first)
                setHighlighted(it.item.second)
            }) {

            // Each emission replaces the adapter's whole data set.
            override val render: Consumer<List<Pair<JS.Rendering.Watermark, Boolean>>> = RxUi.ui(true) {
                adapter.updateData(it)
            }

            // Clicks on the placeholder instance are dropped here, so the Presenter never saves it
            // as a background.
            override val itemClick: Observable<JS.Rendering.Watermark> = adapter
                .itemClicks { it.item.first !== ITEM_PLACEHOLDER_HEADER }
                .map { it.first }
        }

    }

}
