/*
 * Lets the user pick, capture or reopen an image, crop it, and store the cropped bitmap as a file
 * whose key is handed back together with an image target. The controller builds a view model that
 * renders a file in the crop view and turns "next" menu clicks into the current cropped bitmap. On
 * creation the presenter navigates to a picker page chosen by the source. In bind it turns that
 * page's result, or the given file id for EDIT, into a loaded file to render. When "next" is
 * clicked, it saves the bitmap, registers it with the file store, sets the result and goes back.
 */
package com.evmemex.settings.templateeditor

import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import com.evmemex.Consumer
import com.evmemex.LoadingViewModel
import com.evmemex.PageResultViewModel
import com.evmemex.PresenterResult
import com.evmemex.ResultHandler
import com.evmemex.app.databinding.PagePreviewCropBinding
import com.evmemex.attachment.MediaStoreHelper
import com.evmemex.controller.BaseController
import com.evmemex.controller.BaseDataBindingController
import com.evmemex.datastore.model.DocumentPresetSettings
import com.evmemex.datastore.model.File
import com.evmemex.datastore.model.FileDao
import com.evmemex.datastore.takeResults
import com.evmemex.di.LazyInjector
import com.evmemex.invoice2goplus.R
import com.evmemex.page.AttachmentImport
import com.evmemex.page.enableToolbarBack
import com.evmemex.rx.Bus
import com.evmemex.rx.Optional
import com.evmemex.rx.bind
import com.evmemex.rx.filterSome
import com.evmemex.rx.toOptional
import com.evmemex.rx.RxUi
import com.evmemex.settings.DesignLogo
import com.evmemex.uipattern.SimpleLoadingViewModel
import com.evmemex.utils.toUri
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

object PreviewCropImage {
    /**
     * Selects which page onCreate opens first; EDIT opens none and instead loads the file named by
     * the file id.
     */
    enum class Source {
        DESIGN_LOGO, PHOTOS, TAKE_PHOTO, EDIT
    }

    interface ViewModel : LoadingViewModel, PageResultViewModel<Any>, com.evmemex.ViewModel {
        val render: Consumer<File>
        val nextClicks: Observable<Optional<Bitmap>>
    }

    class Controller(args: Bundle) : BaseDataBindingController<ViewModel, PagePreviewCropBinding>(args) {

        companion object {
            /**
             * Request codes match page results to the page that produced them; PHOTOS and
             * TAKE_PHOTO both use code 2 because both arrive as a collection of strings.
             */
            val REQUEST_CODE_DESIGN_LOGO = 1
            val REQUEST_CODE_PHOTOS = 2

            val SOURCE = "args_source"
            val FILE_ID = "args_file_id"
            val IMAGE_TARGET = "args_image_target"

            /**
             * Packs the arguments that the presenter initializer reads back; fileId may be null
             * except for EDIT, where Presenter.onCreate throws.
             */
            fun create(target: DocumentPresetSettings.Rendering.Image.Target, source: Source, fileId: String?): Controller {
                val args = Bundle().apply {
                    putSerializable(SOURCE, source)
                    putString(FILE_ID, fileId)
                    putSerializable(IMAGE_TARGET, target)
                }

                return Controller(args)
            }
        }

        override val toolbarTitle: String = ""

        override val layoutId: Int = R.layout.page_preview_crop

        override val menuResId: Int = R.menu.crop_tool

        /**
         * Built from the arguments at construction; the casts throw if the Bundle was not filled
         * by create.
         */
        override val presenter: Presenter = Presenter(
                args.getSerializable(IMAGE_TARGET) as DocumentPresetSettings.Rendering.Image.Target,
                args.getSerializable(SOURCE) as Source,
                args.getString(FILE_ID)
        )

        override fun onPostCreateView(view: View) {
            super.onPostCreateView(view)
            // Needed for the crop_tool menu, and its next item, to appear.
            setHasOptionsMenu(true)
        }

        override fun setupToolbar(toolbar: Toolbar) {
            super.setupToolbar(toolbar)
            enableToolbarBack(toolbar)
        }

        override fun viewModel(): ViewModel {
            val context = activity!!
            return object : ViewModel,
                    LoadingViewModel by SimpleLoadingViewModel(context),
                    PageResultViewModel<Any> by SimplePageResultViewModel() {

                override val render = RxUi.ui<File> {
                    dataBinding.setFile(it)
                }

                /**
                 * Each click emits the crop view's current cropped bitmap wrapped in an Optional,
                 * so a missing crop becomes an empty value that the presenter's filterSome drops.
                 */
                override val nextClicks = menuItemClicks(R.id.next)
                        .map { dataBinding.cropView.croppedImage.toOptional() }
            }
        }
    }

    class Presenter(
            val target: DocumentPresetSettings.Rendering.Image.Target,
            private val source: Source,
            private val fileId: String?
    ) : com.evmemex.Presenter<ViewModel>,
            PresenterResult<Pair<DocumentPresetSettings.Rendering.Image.Target, String>> by ResultHandler() {

        private val fileDao by LazyInjector.instance<FileDao>()

        override fun onCreate() {
            super.onCreate()

            // Picks the page to open and its request code; a null pair means no navigation.
            val pair = when (source) {
                Source.DESIGN_LOGO -> Pair(DesignLogo.Controller(), Controller.REQUEST_CODE_DESIGN_LOGO)
                Source.PHOTOS -> Pair(
                        AttachmentImport.Controller.create(
                                forTakePhoto = false
                        ),
                        Controller.REQUEST_CODE_PHOTOS
                )
                Source.TAKE_PHOTO -> Pair(
                        AttachmentImport.Controller.create(
                                forTakePhoto = true
                        ),
                        Controller.REQUEST_CODE_PHOTOS
                )
                // EDIT opens no picker because bind loads fileId directly; without an id there
                // would be nothing to show, so it fails fast.
                Source.EDIT -> when (fileId) {
                    null -> throw IllegalStateException("Need to provide fileId for EDIT")
                    else -> null
                }
            }

            pair?.let { (controller, requestCode) ->
                Bus.Navigation.send(Bus.Navigation.Event.GoTo(controller, requestCode))
            }
        }

        override fun bind(viewModel: ViewModel, subs: CompositeDisposable) {
            // Shared so the cancel handler and both success filters use one upstream subscription.
            val pageResults = viewModel.pageResults.share()
            // Cancelling the picker also closes this page, since there is no image to crop.
            subs += pageResults.filter { it.cancelled }.subscribe { Bus.Navigation.send(Bus.Navigation.Event.BACK) }

            // OnSuccess ids
            val imageUris = Observable.merge(
                    pageResults
                            .filter { it.result == BaseController.PageResult.Result.SUCCESS }
                            .filter { it.requestCode == Controller.REQUEST_CODE_DESIGN_LOGO }
                            .map { it.data as String },

                    pageResults
                            .filter { it.result == BaseController.PageResult.Result.SUCCESS }
                            .filter { it.requestCode == Controller.REQUEST_CODE_PHOTOS }
                            .map { (it.data as? Collection<*>)?.first() as? String
                                    ?: throw IllegalStateException("Expected page result to contains a string but was ${it.data}") })

            // For EDIT this emits the id; otherwise the empty Optional is filtered out, so only
            // picker results feed the file lookup.
            val fileIdObs = Observable.just(fileId.toOptional())

            // File
            val fileInfo = Observable.merge(imageUris, fileIdObs.filterSome())
                    .flatMap { fileDao[it].async().takeResults().take(1) }
                    .replay(1)
            // Each key loads only the first result from the store, and replay(1) keeps the latest
            // file for late subscribers; nothing runs until connect below.
            subs += fileInfo.bind(viewModel.render)

            // Do the thing when clicked on the menu item
            subs += viewModel.nextClicks.filterSome()
                    .map {
                        // Make sure to preserve transparency if png
                        if (it.hasAlpha())
                            // The Triple holds mime type, extension and compress format; for
                            // example, a bitmap with alpha becomes ("image/png", "png", PNG), so
                            // transparency survives, while any other bitmap is saved as JPEG.
                            Pair(it, Triple("image/png", "png", Bitmap.CompressFormat.PNG))
                        else
                            Pair(it, Triple("image/jpeg", "jpg", Bitmap.CompressFormat.JPEG))
                    }
                    .doOnNext { viewModel.showLoading() }
                    .observeOn(Schedulers.io())
                    .map {
                        // Runs on the io scheduler, so the disk write and the blocking sync store
                        // call stay off the main thread; the store's result string is what the
                        // subscriber receives.
                        val file = MediaStoreHelper.savePhoto(it.first, it.second.second, it.second.third)
                        fileDao.put(file.toUri(), it.second.first).sync().result!!
                    }
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext { viewModel.hideLoading() }
                    .doOnError { viewModel.hideLoading() }
                    .doOnError { Timber.e(it, "Could not process logo Bitmap...") }
                    .retry()
                    .subscribe {
                        // Reached only after a successful save; because of the retry above, a
                        // failure hides loading, logs and resubscribes, so later clicks still
                        // work. The result pairs the target from the arguments with the stored
                        // key.
                        setResult(Pair(target, it))
                        Bus.Navigation.send(Bus.Navigation.Event.BACK)
                    }

            // Connected after render and the other subscribers are attached, which starts loading
            // the file.
            subs += fileInfo.connect()

            // Starts delivering the result set above to whoever opened this page.
            subs += viewModel.connectResults()
        }
    }
}
