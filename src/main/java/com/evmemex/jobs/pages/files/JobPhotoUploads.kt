/*
 * A page that shows the device's images in a grid, lets the user take a new photo or toggle a
 * selection of existing ones, and attaches the chosen images to a job. Controller builds the grid
 * and an anonymous ViewModel that exposes click, permission and camera streams and UI consumers;
 * UploadPresenter subscribes to these in bind. Data flows from a granted storage permission or a
 * successful camera result into an image list, which is combined with the selected set and pushed
 * to the adapter. Pressing the attach menu item stores the selection as files, adds them to the
 * job, sets the page result, starts an upload and navigates back.
 */
package com.evmemex.jobs.pages.files

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.core.content.FileProvider
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evmemex.AdapterViewModel2
import com.evmemex.ConfirmExitViewModel
import com.evmemex.Consumer
import com.evmemex.PageResultViewModel
import com.evmemex.Presenter
import com.evmemex.PresenterResult
import com.evmemex.ResultHandler
import com.evmemex.StringInfo
import com.evmemex.attachment.MediaStoreHelper
import com.evmemex.bindDimenPixelSize
import com.evmemex.bindString
import com.evmemex.bindViewHolders
import com.evmemex.controller.BaseViewBindingController
import com.evmemex.controller.Extensions
import com.evmemex.datastore.model.File
import com.evmemex.datastore.model.FileDao
import com.evmemex.datastore.model.MediaStoreImage
import com.evmemex.datastore.model.jobs.JobPortalFileAttachments
import com.evmemex.datastore.model.jobs.JobsDao
import com.evmemex.datastore.takeResults
import com.evmemex.datastore.takeSingleResult
import com.evmemex.di.di
import com.evmemex.di.providerDelegate
import com.evmemex.jobs.R
import com.evmemex.jobs.databinding.PageJobsImagePickerBinding
import com.evmemex.jobs.datasource.JobSyncFactory
import com.evmemex.rx.Bus
import com.evmemex.rx.RxMutableSet
import com.evmemex.rx.RxUi
import com.evmemex.rx.bind
import com.evmemex.rx.filterNotTrue
import com.evmemex.rx.filterTrue
import com.evmemex.rx.mapNotNull
import com.evmemex.uipattern.PermissionViewModel
import com.evmemex.uipattern.SimpleAdapterViewModel2
import com.evmemex.uipattern.SimplePermissionViewModel
import com.evmemex.widget.AdapterItem2
import com.evmemex.widget.ImportAttachmentSpaceDecoration
import com.evmemex.widget.RxDataAdapter2
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.schedulers.Schedulers

object JobPhotoUploads {

    /**
     * Request code passed to startActivityForResult when launching the camera.
     */
    private const val REQUEST_TAKE_PHOTO = 69
    /**
     * Bundle key that keeps the pending camera file path across instance state save and restore.
     */
    private const val ARG_LAST_PHOTO_PATH = "last_photo_path"

    class Controller(args: Bundle? = null) : BaseViewBindingController<ViewModel, PageJobsImagePickerBinding>(args) {

        /**
         * The args bundle must be non-null and contain the job id, or the !! operators throw while
         * the controller is being built; a missing limit reads as 0.
         */
        override val presenter: UploadPresenter = UploadPresenter(
            args!!.getString(KEY_JOB_ID)!!,
            args.getInt(KEY_LIMIT)
        )

        override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup): PageJobsImagePickerBinding {
            return PageJobsImagePickerBinding.inflate(inflater, container, false)
        }

        override val toolbarTitle: String by bindString(R.string.toolbar_title_add_attachment)

        override val menuResId: Int? = R.menu.jobs_take_picture

        /**
         * The grid has two columns.
         */
        private val gridSpan = 2

        private val gridMargin: Int by bindDimenPixelSize(R.dimen.default_margin)
        /**
         * FileProvider authority used to turn the prepared photo file into a content URI the
         * camera app can write to.
         */
        val authorities by bindString(R.string.authorities)

        /**
         * Each item pairs an image with whether it is selected; a null image is the camera tile.
         */
        val adapter = RxDataAdapter2<Pair<MediaStoreImage?, Boolean>>(
            AdapterLayoutSelector,
            AdapterViewDelegateFactory
        )

        override fun onPostCreateView(view: View) {
            super.onPostCreateView(view)
            adapter.attach(
                this, viewBinding.list,
                GridLayoutManager(view.context, gridSpan),
                itemDecorations = *arrayOf<RecyclerView.ItemDecoration>(ImportAttachmentSpaceDecoration(gridMargin))
            )
        }

        override fun setupToolbar(toolbar: Toolbar?) {
            super.setupToolbar(toolbar)
            with(Extensions) { enableBackNavigation() }
        }

        /**
         * The view model gets its adapter, page-result, permission and exit-confirmation behaviour
         * by delegation and adds only the page-specific streams below.
         */
        override fun viewModel(): ViewModel = object : ViewModel,
            AdapterViewModel2<Pair<MediaStoreImage?, Boolean>> by SimpleAdapterViewModel2(adapter, ImageViewBinder),
            PageResultViewModel<Unit> by SimplePageResultViewModel<Unit>({ _, _, _ -> Unit }),
            PermissionViewModel by SimplePermissionViewModel(activity!! as FragmentActivity),
            ConfirmExitViewModel by SimpleConfirmExitViewModel() {
            // Android 13 (TIRAMISU, API 33) and later use READ_MEDIA_IMAGES; earlier versions use
            // READ_EXTERNAL_STORAGE.
            val permissionForImages = when {
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> {
                    Manifest.permission.READ_MEDIA_IMAGES
                }
                else -> {
                    Manifest.permission.READ_EXTERNAL_STORAGE
                }
            }

            // The getter builds a new ensure call on every access, so the presenter reads it once
            // and shares the result.
            override val requestReadExternalStoragePermission: Observable<Boolean>
                get() = ensure(Observable.just(Unit), permissionForImages)

            // Shared so that the camera branch and selectPhoto use one subscription to adapter
            // clicks.
            private val itemClicks = adapter
                .eventsWithAdapterItem(selector = ItemClicksMapper)
                .map { ClickedItemSelector(it) }
                .share()

            // The camera tile is the entry without an image
            private val preparePhoto = filterPermissionAllowed(
                itemClicks
                    .map { it.item }
                    .filter { PhotoMissingPredicate(it) },
                Manifest.permission.CAMERA,
                StringInfo(R.string.permission_error_camera_files)
            )
                .observeOn(Schedulers.io())
                .mapNotNull { PreparePhotoFileMapper(it) }
                .share()

            // The camera is given the prepared file's URI as EXTRA_OUTPUT so it writes the picture
            // there; the file's absolute path is then emitted so the presenter can register or
            // delete it once the result arrives.
            override val takePhoto: Observable<String> = preparePhoto
                .switchMap { file ->
                    val photoUri = FileProvider.getUriForFile(activity!!, authorities, file)
                    startActivityForResult(
                        Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, photoUri),
                        REQUEST_TAKE_PHOTO
                    )
                    Observable.just(file.absolutePath)
                }

            // Replaces the adapter's whole data set with each emitted list.
            override val displayImages = RxUi.ui<List<Pair<MediaStoreImage?, Boolean>>> {
                adapter.updateData(it)
            }

            // Only clicks on real images count as selections; the camera tile is excluded.
            override val selectPhoto = itemClicks
                .filter { it.item.first != null }

            // Sets the attach menu item's title; if the toolbar or item is absent nothing happens.
            override val updateAttachCount = RxUi.ui<String> {
                toolbar?.menu?.findItem(R.id.menu_attach)?.title = it
            }

            override val attachPhotos = menuItemClicks(R.id.menu_attach).map { Unit }
        }

        companion object {

            private const val KEY_JOB_ID = ".job_id"
            private const val KEY_LIMIT = ".limit"

            /**
             * Builds the controller with the job id and the maximum number of attachments the job
             * may hold.
             */
            fun create(jobId: String, limit: Int) = Controller(
                bundleOf(
                    ".job_id" to jobId,
                    ".limit" to limit
                )
            )

        }

    }

    /**
     * Contract between Controller and UploadPresenter: Observables carry user events out,
     * Consumers take data back in.
     */
    interface ViewModel : AdapterViewModel2<Pair<MediaStoreImage?, Boolean>>,
        PageResultViewModel<Unit>,
        ConfirmExitViewModel,
        PermissionViewModel {

        val requestReadExternalStoragePermission: Observable<Boolean>

        val takePhoto: Observable<String>

        val displayImages: Consumer<List<Pair<MediaStoreImage?, Boolean>>>

        val selectPhoto: Observable<AdapterItem2<Pair<MediaStoreImage?, Boolean>>>

        val updateAttachCount: Consumer<String>

        val attachPhotos: Observable<Unit>

    }

    /**
     * Presents the picker and reports the set of local file ids it attached as its result.
     */
    class UploadPresenter(private val jobId: String, private val limit: Int) :
        Presenter<ViewModel>, PresenterResult<Set<String>> by ResultHandler<Set<String>>() {

        /**
         * Path of the file the camera was asked to write; needed when the activity result arrives,
         * which may be after recreation.
         */
        private var lastPhotoPath: String? = null
        /**
         * Observable set, so every change re-emits to the grid and the count label.
         */
        private val selectedPhotoSet = RxMutableSet<MediaStoreImage>(mutableSetOf())

        private val fileDao: FileDao by di.providerDelegate()
        private val jobsDao: JobsDao by di.providerDelegate()
        private val menuAdd by bindString(R.string.menu_add_photo)

        private val jobSync = di.instanceFromType(JobSyncFactory::class, null) as JobSyncFactory

        @SuppressLint("MissingPermission")
        override fun bind(viewModel: ViewModel, subs: CompositeDisposable) {
            with(viewModel) {

                // Shared so one permission request drives both the denied and the granted branch.
                val storagePermission = requestReadExternalStoragePermission.share()

                // Without permission the page cannot show images, so it navigates back.
                subs += storagePermission
                    .filterNotTrue()
                    .subscribe { Bus.Navigation send Bus.Navigation.Event.BACK }

                val loadImages = storagePermission
                    .filterTrue()

                subs += takePhoto
                    .subscribe { lastPhotoPath = it }

                // Handles camera results on the io scheduler; a result arriving before any path
                // was recorded or restored makes the map throw.
                val photoAddedToMediaStore = pageResults
                    .observeOn(Schedulers.io())
                    .map {

                        val lastPath = lastPhotoPath ?: throw RuntimeException("Photo path not provided")

                        // A successful capture is registered in MediaStore and the new image is
                        // preselected.
                        if (!it.cancelled) {
                            // If returned successfully, insert into MediaStore
                            MediaStoreHelper.insertIntoMediaStore(lastPath)?.let { photo ->
                                selectedPhotoSet += photo
                            }

                            // else delete temp file
                        } else MediaStoreHelper.deletePhoto(lastPath)

                        // The result is passed on so successful captures can trigger a reload
                        // below.
                        it
                    }

                // A null entry in front stands for the camera tile
                val photos = Observable.merge(loadImages, photoAddedToMediaStore.filter { !it.cancelled })
                    .observeOn(Schedulers.io())
                    .flatMap { MediaStoreHelper.readAllImagesByDesc() }
                    .map { listOf<MediaStoreImage?>(null) + it }

                val selectedPhotos = selectedPhotoSet.asObservable().share()

                // Pairs each image with its selection state; for example images [null, A, B] with
                // selected {B} give [(null, false), (A, false), (B, true)].
                val photosObservable = Observables.combineLatest(photos, selectedPhotos) { images, selected ->
                    images.map { it to (it in selected) }
                }.share()

                subs += photosObservable
                    .observeOn(AndroidSchedulers.mainThread())
                    .bind(displayImages)

                // Grab existing files to enforce attachment limit
                val existingFiles = jobsDao.get(jobId)
                    .async()
                    .takeSingleResult()
                    .map { it.attachments }
                    .toObservable()
                    .share()

                // switchMap pairs each click with the job's existing attachment list before
                // deciding.
                subs += selectPhoto
                    .switchMap { item -> existingFiles.map { it to item } }
                    .subscribe {
                        val mediaStoreImage = it.second.item.first
                        // A click on a selected image deselects it; deselecting is never limited.
                        if (selectedPhotoSet.contains(mediaStoreImage)) selectedPhotoSet.remove(mediaStoreImage)
                        else {
                            // Enforce limit here
                            if ((it.first.size + selectedPhotoSet.size) < limit) {
                                // The limit counts existing attachments plus the current
                                // selection; with limit 5 and 3 attachments, a second selected
                                // image gives 3 + 1 = 4 < 5 and is added, a third gives 3 + 2 = 5
                                // and shows the snackbar instead.
                                selectedPhotoSet.add(mediaStoreImage!!)
                            } else {
                                // Notify the user they can't select more than the limit
                                Bus.Notification send Bus.Notification.Event.Snackbar(
                                    message = StringInfo(R.string.job_file_error_limit, limit)
                                )
                            }
                        }
                    }

                // The label shows the menu text followed by the selection count, updated on the
                // main thread.
                val selectedCount = selectedPhotos
                    .map { it.size }
                    .observeOn(AndroidSchedulers.mainThread())

                subs += selectedCount
                    .map { "$menuAdd $it" }
                    .bind(updateAttachCount)

                val imageProcessingError: (Throwable) -> Unit = { it.printStackTrace() }

                // Attach pipeline: snapshot the selection, store the images as files, add them to
                // the job, then finish the page.
                subs += attachPhotos
                    .map { selectedPhotoSet.toSet() }
                    .processImages()
                    .flatMap { files ->
                        fileDao.putFromMediaStoreImages(files).async()
                            .takeResults()
                    }
                    .switchMapSingle { insertFiles(it) }
                    .doOnError(imageProcessingError)
                    .retry()
                    .subscribe({ attachments ->
                        setResult(attachments.mapNotNull { attachment ->
                            attachment.localFileId
                        }.toSet())
                        // The upload is subscribed outside subs, so it is not disposed when the
                        // page unbinds.
                        jobSync.uploadJobFiles(attachments.mapNotNull { attachment ->
                            attachment.localFileId
                        }, jobId).subscribe()
                        // Navigation back happens right after the result is set, without waiting
                        // for the upload.
                        Bus.Navigation send Bus.Navigation.Event.BACK
                    }, { imageProcessingError(it) })

                // Exit requests are passed straight on to continue exiting.
                subs += pageExitEvents bind continueExiting

                viewModel.bindViewHolders(subs)

                // Connect results
                subs += connectResults()
            }
        }

        /**
         * Converts stored files into job attachment entries; a null name or MIME type becomes an
         * empty string and the file's _id becomes the upload id.
         */
        private fun insertFiles(files: List<File>): Single<List<JobPortalFileAttachments>> {
            return jobsDao.insertFile(jobId, *files.map {
                JobPortalFileAttachments.JobFiles(
                    fileName = it.name ?: "",
                    uri = it.uri,
                    mimeType = it.mimeType ?: "",
                    uploadId = it._id
                )
            }.toTypedArray())
        }

        /**
         * Saves the pending camera path so a result delivered after recreation can still find the
         * file.
         */
        override fun onSaveInstanceState(out: Bundle) {
            out.putString(ARG_LAST_PHOTO_PATH, lastPhotoPath)
            super.onSaveInstanceState(out)
        }

        /**
         * Restores the pending camera path; if nothing was saved it stays null.
         */
        override fun onRestoreInstanceState(inState: Bundle) {
            super.onRestoreInstanceState(inState)
            lastPhotoPath = inState.getString(ARG_LAST_PHOTO_PATH)
        }

        // Helper

        private fun Observable<Set<MediaStoreImage>>.processImages(): Observable<List<MediaStoreImage>> = this
            .observeOn(Schedulers.io())
            .map { it.toList() }
            .observeOn(AndroidSchedulers.mainThread())

    }

}
