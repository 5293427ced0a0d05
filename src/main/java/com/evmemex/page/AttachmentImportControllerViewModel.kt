/*
 * Connects the attachment import controller to its view model contract, delegating adapter,
 * page-result and confirm-exit behaviour to helpers built from the controller. Tile clicks are
 * shared and split on whether the tile's image is null: a null image, or a true take-photo
 * trigger, creates a new file and starts capture, while a non-null image becomes a selection
 * event. Image lists and counts flow back to the adapter and the action-mode title.
 */
package com.evmemex.page

import android.Manifest
import android.annotation.SuppressLint
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import com.evmemex.AdapterViewModel
import com.evmemex.ConfirmExitViewModel
import com.evmemex.Consumer
import com.evmemex.PageResultViewModel
import com.evmemex.attachment.MediaStoreHelper
import com.evmemex.datastore.model.MediaStoreImage
import com.evmemex.invoice2goplus.R
import com.evmemex.rx.RxUi
import com.evmemex.rx.filterTrue
import com.evmemex.uipattern.SimpleAdapterViewModel
import com.evmemex.uipattern.SimplePermissionViewModel
import com.evmemex.widget.AdapterItem
import com.jakewharton.rxbinding2.view.clicks
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.io.File

class AttachmentImportControllerViewModel internal constructor(
    private val controller: AttachmentImport.Controller
) : AdapterViewModel<Pair<MediaStoreImage?, Boolean>, ViewDataBinding> by SimpleAdapterViewModel(controller.adapter, { _, _ -> }),
    PageResultViewModel<Unit> by controller.SimplePageResultViewModel<Unit>({ _, _, _ -> }),
    ConfirmExitViewModel by controller.SimpleConfirmExitViewModel(),
    AttachmentImport.ViewModel {

    // Built eagerly, so the controller must already hold an activity that is a FragmentActivity.
    private val permissionViewModel = SimplePermissionViewModel(controller.activity!! as FragmentActivity)

    // share() lets preparePhoto and selectPhoto read one click subscription instead of each
    // attaching their own.
    private val itemClicks: Observable<AdapterItem<Pair<MediaStoreImage?, Boolean>, ViewDataBinding>> =
        controller.adapter.eventsWithAdapterItem { it.root.clicks() }
            .map { it.second }
            .share()

    // A click on the tile without an image means "take a new photo"
    @SuppressLint("MissingPermission")
    private val preparePhoto: Observable<File> = Observable.merge(
        controller.forTakePhotoStream.filterTrue(),
        itemClicks.map { it.item }
            .filter { it.first == null })
        .observeOn(Schedulers.io())
        .map {
            // Runs on the io scheduler because of observeOn, keeping file creation off the calling
            // thread.
            MediaStoreHelper.createImageFile()
        }
        .share()

    // switchMap drops the capture for an older file once a newer file arrives, so only the latest
    // request emits.
    override val takePhoto: Observable<String> = preparePhoto
        .switchMap { file -> controller.takePhoto(file) }

    override val displayImages: Consumer<List<Pair<MediaStoreImage?, Boolean>>> = RxUi.ui { images ->
        controller.adapter.update(images)
    }

    override val selectPhoto: Observable<AdapterItem<Pair<MediaStoreImage?, Boolean>, ViewDataBinding>> =
        itemClicks.filter { it.item.first != null }.map { it }

    override val updateAttachCount: Consumer<Int> = RxUi.ui { count ->
        controller.actionMode.updateTitle(count.toString())
    }

    override val attachPhotos: Observable<Unit> = controller.menuItemClicks(R.id.menu_attach)
        .map { Unit }

    override val requestReadExternalStoragePermission: Observable<Boolean>
        get() = request(Manifest.permission.WRITE_EXTERNAL_STORAGE)

    fun request(permission: String): Observable<Boolean> = permissionViewModel.request(permission)

}
