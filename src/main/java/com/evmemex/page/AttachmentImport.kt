/*
 * Lets the user pick device images to attach to a document, or pick a single image whose stored
 * file id becomes the page result. Controller reads its options from the Bundle that create()
 * fills, declares the features and quotas that gate the page, and lays the images out in a grid.
 * Presenter drives the flow. A granted read permission or a kept camera capture reloads the
 * media-store images. These are combined with a reactive selection set, so each tile shows whether
 * it is selected. Attaching, or making a choice in select-one mode, stores the images through
 * FileDao, sets the result to the file ids and navigates back. Button taps are tracked only when a
 * document pair was supplied.
 */
package com.evmemex.page

import android.Manifest
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View

import androidx.appcompat.widget.Toolbar
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.GridLayoutManager

import com.evmemex.AdapterViewModel
import com.evmemex.ConfirmExitViewModel
import com.evmemex.Consumer
import com.evmemex.PageResultViewModel
import com.evmemex.PresenterResult
import com.evmemex.ResultHandler
import com.evmemex.bindDimenPixelSize
import com.evmemex.bindInt
import com.evmemex.bindString
import com.evmemex.bindViewHolders
import com.evmemex.app.databinding.PageImageListBinding
import com.evmemex.attachment.MediaStoreHelper
import com.evmemex.controller.BaseController
import com.evmemex.controller.BaseDataBindingController
import com.evmemex.datastore.model.Document
import com.evmemex.datastore.model.DocumentType
import com.evmemex.datastore.model.EphemeralGenericDocumentDao
import com.evmemex.datastore.model.Feature
import com.evmemex.datastore.model.FileDao
import com.evmemex.datastore.model.MediaStoreImage
import com.evmemex.datastore.model.Quota
import com.evmemex.datastore.model.ephemeralDaoClass
import com.evmemex.datastore.takeResults
import com.evmemex.di.LazyInjector
import com.evmemex.growth.BlockupPage
import com.evmemex.growth.QuotaPage
import com.evmemex.invoice2goplus.R
import com.evmemex.rx.Bus
import com.evmemex.rx.bind
import com.evmemex.rx.filterNotTrue
import com.evmemex.rx.filterSome
import com.evmemex.rx.filterTrue
import com.evmemex.rx.RxMutableSet
import com.evmemex.rx.toOptional
import com.evmemex.tracking.InputIdentifier
import com.evmemex.tracking.ScreenName
import com.evmemex.tracking.SimpleTrackingPresenter
import com.evmemex.tracking.Trackable
import com.evmemex.tracking.TrackingAction
import com.evmemex.tracking.TrackingElementAction
import com.evmemex.tracking.TrackingPresenter
import com.evmemex.validation.LimitTotal
import com.evmemex.widget.AdapterItem
import com.evmemex.widget.ImportAttachmentSpaceDecoration
import com.evmemex.widget.RxDataAdapter

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.schedulers.Schedulers

/**
 * Groups the view-model contract, the Controller that hosts the grid, and the Presenter that
 * drives selection and import.
 */
object AttachmentImport {
    /**
     * Each list item pairs an image with whether it is currently in the selection. Streams flow
     * from the view for permission, taps, camera and attach, and into the view for the image list
     * and the count.
     */
    interface ViewModel : AdapterViewModel<Pair<MediaStoreImage, Boolean>, ViewDataBinding>, ConfirmExitViewModel, PageResultViewModel<Unit> {
        /**
         * A true value starts loading images. Any other value sends a BACK navigation event, so
         * the page closes.
         */
        val requestReadExternalStoragePermission: Observable<Boolean>

        /**
         * Receives every image as read by MediaStoreHelper.readAllImagesByDesc, each paired with
         * its selected flag. It is pushed on the main thread.
         */
        val displayImages: Consumer<List<Pair<MediaStoreImage, Boolean>>>

        val updateAttachCount: Consumer<Int>

        val selectPhoto: Observable<AdapterItem<Pair<MediaStoreImage, Boolean>, ViewDataBinding>>

        /**
         * Emits the file path the camera will write to. The presenter keeps it until the camera's
         * page result arrives.
         */
        val takePhoto: Observable<String>

        val attachPhotos: Observable<Unit>
    }

    class Controller(args: Bundle) : BaseDataBindingController<ViewModel, PageImageListBinding>(args), BlockupPage, QuotaPage {
        /**
         * The cast with as? yields null when the argument is absent or of another type. first is
         * the document id, which is looked up through the document DAO for tracking. second picks
         * features, screen name and DAO.
         */
        private val document: Pair<String, DocumentType>? = args.getSerializable(ARGS_DOCUMENT) as? Pair<String, DocumentType>

        private val disableBlockup: Boolean = args.getBoolean(ARGS_DISABLE_BLOCKUP)

        /**
         * One-shot flag: the stream reads the field on subscription and then clears it. Only the
         * first subscriber can see true, and every later subscription gets false.
         */
        private var forTakePhoto: Boolean = args.getBoolean(ARGS_FOR_TAKE_PHOTO)
        internal val forTakePhotoStream: Observable<Boolean> = Observable.fromCallable { forTakePhoto }
                .doOnNext { forTakePhoto = false }

        /**
         * Features the page needs write access to, for gating. For example, ESTIMATE needs
         * ATTACHMENT and ESTIMATE. A null or other type needs ATTACHMENT only, and disableBlockup
         * needs nothing.
         */
        override val associatedFeatures: Map<Feature.Name<*>, Feature.Toggle> =
                if (disableBlockup)
                    emptyMap<Feature.Name<*>, Feature.Toggle>()
                else
                    when (document?.second) {
                        DocumentType.INVOICE -> mapOf(
                                Feature.Name.ATTACHMENT to Feature.Toggle.WRITE,
                                Feature.Name.INVOICES to Feature.Toggle.WRITE)
                        DocumentType.ESTIMATE -> mapOf(
                                Feature.Name.ATTACHMENT to Feature.Toggle.WRITE,
                                Feature.Name.ESTIMATE to Feature.Toggle.WRITE)
                        DocumentType.CREDIT_MEMO -> mapOf(
                                Feature.Name.ATTACHMENT to Feature.Toggle.WRITE,
                                Feature.Name.CREDIT_MEMO to Feature.Toggle.WRITE)
                        DocumentType.PURCHASE_ORDER -> mapOf(
                                Feature.Name.ATTACHMENT to Feature.Toggle.WRITE,
                                Feature.Name.PURCHASE_ORDER to Feature.Toggle.WRITE)
                        else -> mapOf(Feature.Name.ATTACHMENT to Feature.Toggle.WRITE)
                    }

        /**
         * Storage quota applies unless blockup is disabled.
         */
        override val associatedQuotas: List<Quota.Name> =
                if (disableBlockup)
                    emptyList()
                else
                    listOf(Quota.Name.STORAGE)

        override val layoutId = R.layout.page_image_list
        /**
         * The limit defaults to LimitTotal.NO_LIMIT through create(), which turns off the
         * selection cap.
         */
        override val presenter = Presenter(
                selectOneForResult = args.getBoolean(ARGS_SELECT_ONE),
                document = document,
                limit = args.getInt(ARGS_LIMIT))
        override val toolbarTitle by bindString(R.string.toolbar_title_add_attachment)

        val gridSpan by bindInt(R.integer.attachment_grid_span_count)
        val gridMargin by bindDimenPixelSize(R.dimen.default_margin)

        val authorities by bindString(R.string.authorities)
        val menuAttach by bindString(R.string.menu_attach_photo)

        override val menuResId = R.menu.attachment_import

        /**
         * Every item uses list_item_image, whatever its position or content.
         */
        internal val adapter = RxDataAdapter<Pair<MediaStoreImage, Boolean>, ViewDataBinding>(
                { _, _ -> R.layout.list_item_image })

        /**
         * The adapter is attached only after the view exists. It uses a grid with gridSpan columns
         * and spacing of gridMargin pixels.
         */
        override fun onPostCreateView(view: View) {
            super.onPostCreateView(view)
            dataBinding.list.run {
                this@Controller.adapter.attach(this@Controller,
                        this,
                        layoutManager = GridLayoutManager(view.context, gridSpan),
                        itemDecorations = *arrayOf(ImportAttachmentSpaceDecoration(gridMargin)))
            }
        }

        override fun setupToolbar(toolbar: Toolbar?) {
            super.setupToolbar(toolbar)
            enableToolbarBack(toolbar)
        }

        override fun viewModel(): ViewModel = AttachmentViewModel(this)

        companion object {
            private const val ARGS_LIMIT = "limit"
            private const val ARGS_DOCUMENT = "document"
            private const val ARGS_SELECT_ONE = "selectOne"
            private const val ARGS_DISABLE_BLOCKUP = "disableBlockup"
            private const val ARGS_FOR_TAKE_PHOTO = "for_take_photo"

            // Packs the options under the keys that Controller's properties read back. A null
            // document is stored as null and read back as null.
            fun create(
                    document: Pair<String, DocumentType>? = null,
                    selectOneForResult: Boolean = false,
                    disableBlockup: Boolean = false,
                    forTakePhoto: Boolean = false,
                    limit: Int = LimitTotal.NO_LIMIT.intValue
            ) = Controller(Bundle()
                    .apply {
                        putSerializable(ARGS_DOCUMENT, document)
                        putBoolean(ARGS_SELECT_ONE, selectOneForResult)
                        putBoolean(ARGS_DISABLE_BLOCKUP, disableBlockup)
                        putBoolean(ARGS_FOR_TAKE_PHOTO, forTakePhoto)
                        putInt(ARGS_LIMIT, limit)
                    }
            )
        }
    }

    /**
     * Holds the selection state and wires every view-model stream in bind. It hands tracking calls
     * to a SimpleTrackingPresenter and result delivery to a ResultHandler.
     */
    class Presenter(
            private val selectOneForResult: Boolean,
            private val document: Pair<String, DocumentType>?,
            private val limit:Int)
        : com.evmemex.Presenter<ViewModel>, PresenterResult<Set<String>>, TrackingPresenter<Document> {
        /**
         * The single selection state shared by tile taps, camera captures, the attach action and
         * select-one mode. Each change is emitted through asObservable.
         */
        private val selectedPhotoSet = RxMutableSet(mutableSetOf<MediaStoreImage>())

        private val resultHandler = ResultHandler<Set<String>>()
        private val trackingPresenter: SimpleTrackingPresenter<Document>

        init {
            // A null or unlisted document type falls back to the invoice screen name.
            val name = when(document?.second) {
                DocumentType.INVOICE -> ScreenName.INVOICE_ATTACHMENT_SELECT_PHOTOS
                DocumentType.ESTIMATE -> ScreenName.ESTIMATE_ATTACHMENT_SELECT_PHOTOS
                DocumentType.CREDIT_MEMO -> ScreenName.CREDIT_MEMO_ATTACHMENT_SELECT_PHOTOS
                DocumentType.PURCHASE_ORDER -> ScreenName.PURCHASE_ORDER_ATTACHMENT_SELECT_PHOTOS
                else -> ScreenName.INVOICE_ATTACHMENT_SELECT_PHOTOS
            }
            trackingPresenter = SimpleTrackingPresenter(name, document != null)
        }

        override val screenName
            get() = trackingPresenter.screenName

        override val _pageResult
            get() = resultHandler._pageResult

        private val fileDao by LazyInjector.instance<FileDao>()
        /**
         * The DAO matches the document type and falls back to the invoice DAO. It is used only
         * after a document id is present.
         */
        private val documentDao: EphemeralGenericDocumentDao<Document, *> by LazyInjector.instanceFromType<EphemeralGenericDocumentDao<Document, *>>(document?.second?.ephemeralDaoClass ?: DocumentType.INVOICE.ephemeralDaoClass)

        /**
         * Written by the takePhoto stream and read when the camera result arrives. If it is still
         * null then, the map throws and the capture stream errors.
         */
        private var lastPhotoPath: String? = null

        @SuppressLint("MissingPermission")
        override fun bind(viewModel: ViewModel, subs: CompositeDisposable) {
            // Shared so the deny and grant branches see the same emissions instead of each
            // subscribing upstream separately.
            val readPermission = viewModel.requestReadExternalStoragePermission.share()

            val photosWithoutPermission = readPermission
                    .filterNotTrue()
                    .subscribe {
                        Bus.Navigation.send(Bus.Navigation.Event.BACK)
                    }

            subs += photosWithoutPermission

            val permissionHandler = readPermission
                    .filterTrue()

            val takePhotoCallbackHandler = viewModel.takePhoto.doOnNext {
                if (document != null) {
                    trackAction(TrackingAction.ButtonTapped(InputIdentifier.Button.TAKE_PHOTO))
                }
            }.subscribe {
                lastPhotoPath = it
            }

            subs += takePhotoCallbackHandler

            // Runs on the io scheduler because inserting into or deleting from the media store
            // touches storage. A cancelled capture deletes the file and is then filtered out. Only
            // kept captures go on to trigger a reload.
            val newImagesSubject = viewModel.pageResults
                    .observeOn(Schedulers.io())
                    .map {
                        val imgPath = lastPhotoPath ?: throw RuntimeException("Photo path not provided")
                        if (!it.cancelled) {
                            val mediaStoreImage = MediaStoreHelper.insertIntoMediaStore(imgPath)

                            // At the limit the new photo is still inserted into the media store
                            // but is not added to the selection. A failed insert adds nothing.
                            if (mediaStoreImage != null && !limited(selectedPhotoSet)) {
                                selectedPhotoSet.add(mediaStoreImage)
                            }
                        } else {
                            // we only want to delete the photo if the user did not elect to keep it
                            MediaStoreHelper.deletePhoto(imgPath)
                        }
                        it
                    }.filter { !it.cancelled }

            // Each permission grant or kept capture starts a fresh full read of the media store.
            // flatMap lets each trigger produce its own list.
            val images = Observable.merge(permissionHandler, newImagesSubject)
                    .observeOn(Schedulers.io())
                    .flatMap { MediaStoreHelper.readAllImagesByDesc() }
                    .map { it.toList() }

            // Shared because the grid, the count, select-one mode and the combine all subscribe to
            // the selection.
            val selectedPhotos = selectedPhotoSet.asObservable().share()
            // Emits only once both images and selection have emitted, then again whenever either
            // changes. For example, photos [A, B, C] with selection {B} give [(A,false), (B,true),
            // (C,false)].
            val photosObservable = Observables.combineLatest(images, selectedPhotos) { photos, selected ->
                photos.map { it to selected.contains(it) }
            }
                    .share()

            subs += photosObservable
                    .observeOn(AndroidSchedulers.mainThread())
                    .bind(viewModel.displayImages)

            // Each image-list emission fetches the document and hands it to tracking. filterSome
            // drops everything when no document was given.
            subs += photosObservable
                    .map { document?.first.toOptional() }
                    .filterSome()
                    .flatMap {
                        documentDao.get(it).async().takeResults()
                    }
                    .subscribe { element ->
                        provideTrackable(element)
                    }


            // A tap toggles the tile. Removing is always allowed, and adding is ignored at the
            // limit. For example, with a limit of 3 and 3 selected, an unselected tap does
            // nothing, while a selected tap drops the count to 2.
            subs += viewModel.selectPhoto.doOnNext {
                if (document != null) {
                    trackAction(TrackingAction.ButtonTapped(InputIdentifier.Button.PHOTO_TILE))
                }
            }
                    .subscribe { photo ->
                        if (selectedPhotoSet.contains(photo.item.first)) {
                            selectedPhotoSet.remove(photo.item.first)
                        } else {
                            if (!limited(selectedPhotoSet)) {
                                selectedPhotoSet.add(photo.item.first)
                            }
                        }
                    }

            // The attach count is shown only in multi-select mode. The filter tests a constant, so
            // in select-one mode nothing reaches the view.
            subs += selectedPhotos
                    .filter { !selectOneForResult }
                    .map { it.size }
                    .observeOn(AndroidSchedulers.mainThread())
                    .bind(viewModel.updateAttachCount)

            // Logs failures. Inside the flatMaps it is paired with onErrorResumeNext, so a failed
            // store drops only that attempt and keeps the subscription alive.
            val imageProcessingError = { error: Throwable -> error.printStackTrace() }

            // Attach-mode handlers
            val attachEvents = viewModel.attachPhotos.map {
                selectedPhotoSet.toSet()
            }

            // Stores all selected images, returns the set of new file ids as the page result, then
            // navigates back.
            subs += processImages(attachEvents)
                    .flatMap {
                        fileDao.putFromMediaStoreImages(it).async().takeResults()
                                .doOnError(imageProcessingError)
                                .onErrorResumeNext(Observable.empty())
                    }
                    .doOnNext {
                        if (document != null) {
                            trackAction(TrackingAction.ButtonTapped(InputIdentifier.Button.ADD_PHOTO))
                        }
                    }
                    .subscribe({ fileIds ->
                        setResult(fileIds.map { it._id }.toSet())
                        Bus.Navigation.send(Bus.Navigation.Event.BACK)
                    }, imageProcessingError)

            // Select-mode handler
            val selectEvents = selectedPhotos.filter { selectOneForResult && it.isNotEmpty() }

            subs += processImages(selectEvents)
                .flatMap {
                    // Only the first image of the list is stored, even if the selection holds more
                    // than one.
                    val image = it.first()
                    fileDao.put(image.uri, image.mimeType).async().takeResults()
                            .doOnError(imageProcessingError)
                            .onErrorResumeNext(Observable.empty())
                }
                .subscribe({ fileId ->
                    setResult(setOf(fileId))
                    Bus.Navigation.send(Bus.Navigation.Event.BACK)
                }, imageProcessingError)

            // Back taps are tracked and then forwarded straight to continueExiting.
            subs += viewModel.pageExitEvents.doOnNext {
                if (document != null) {
                    trackAction(TrackingAction.ButtonTapped(InputIdentifier.Button.BACK))
                }
            }.bind(viewModel.continueExiting)

            viewModel.bindViewHolders(subs)

            // Added to subs so it is disposed together with the other subscriptions.
            subs += viewModel.connectResults()
        }

        /**
         * Turns each selection snapshot into a list on the io scheduler. It then delivers on the
         * main thread, where the following flatMap starts the DAO call.
         */
        private fun processImages(events: Observable<Set<MediaStoreImage>>): Observable<List<MediaStoreImage>> {
            return events.observeOn(Schedulers.io())
                    .map { it.toList() }
                    .observeOn(AndroidSchedulers.mainThread())
        }

        /**
         * True once the cap is reached or passed. For example, a limit of 5 with 5 selected gives
         * true. NO_LIMIT always gives false, whatever the size.
         */
        private fun limited(selected: RxMutableSet<MediaStoreImage>) = limit <= selected.size && limit != LimitTotal.NO_LIMIT.intValue

        /**
         * The tracking members below all forward to trackingPresenter. run makes it the receiver,
         * so the call resolves to its member extension.
         */
        override fun <T> Observable<T>.onNextTrack(
                trackingAction: TrackingElementAction,
                extraTrackingObjectGenerator: ((T) -> Single<Trackable>)?,
                extraDataMapping: ((T) -> (MutableMap<String, Any>.() -> Unit))?
        ): Observable<T> = trackingPresenter.run {
            // The labeled this names the Observable receiver, not trackingPresenter, which run
            // made the implicit receiver.
            this@onNextTrack.onNextTrack(trackingAction, extraTrackingObjectGenerator, extraDataMapping)
        }

        override fun <T> Observable<T>.onNextTrack(
                extraTrackingObjectGenerator: ((T) -> Single<Trackable>)?,
                extraDataMapping: ((T) -> (MutableMap<String, Any>.() -> Unit))?,
                trackingActionGenerator: (T) -> TrackingElementAction
        ): Observable<T> = trackingPresenter.run {
            this@onNextTrack.onNextTrack(extraTrackingObjectGenerator, extraDataMapping, trackingActionGenerator)
        }

        override fun <T> Observable<T>.onNextTrackWithNetworkInfo(currentConnection: Single<Boolean>, trackingAction: (T) -> TrackingElementAction, extraTrackingObject: Single<Trackable>?, extraDataMapping: ((T) -> (MutableMap<String, Any>.() -> Unit))?): Observable<T> = trackingPresenter.run {
            this@onNextTrackWithNetworkInfo.onNextTrackWithNetworkInfo(currentConnection, trackingAction, extraTrackingObject, extraDataMapping)
        }

        /**
         * Called with the fetched document, so later tracking events can carry it.
         */
        override fun provideTrackable(element: Document) = trackingPresenter.provideTrackable(element)

        /**
         * Publishes the file ids through resultHandler, which backs _pageResult.
         */
        override fun setResult(result: Set<String>) = resultHandler.setResult(result)

        override fun track(
            trackingAction: Single<TrackingElementAction>,
            extraTrackingObject: Single<Trackable>?,
            extraDataMapping: MutableMap<String, Any>.() -> Unit
        ): Disposable = trackingPresenter.track(trackingAction, extraTrackingObject, extraDataMapping)

        /**
         * Every direct trackAction call in bind is guarded by document != null.
         */
        override fun trackAction(
            action: TrackingElementAction,
            extraTrackingObject: Single<Trackable>?,
            extraDataMapping: MutableMap<String, Any>.() -> Unit
        ): Disposable = trackingPresenter.trackAction(action, extraTrackingObject, extraDataMapping)

        override fun trackScreen() = trackingPresenter.trackScreen()
    }
}
