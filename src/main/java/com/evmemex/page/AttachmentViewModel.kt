/*
 * Wires the attachment import page to its controller. Adapter handling, page results and exit
 * confirmation are delegated to simple implementations built from the controller's adapter and
 * helpers. The remaining members either take data in through consumers built with RxUi.ui (the
 * image list and the selection count) or send user actions out as observables (row clicks, the
 * attach menu item, the take-photo flag and the permission request).
 */
package com.evmemex.page

import android.Manifest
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
import com.evmemex.uipattern.SimpleAdapterViewModel
import com.evmemex.uipattern.SimplePermissionViewModel
import com.evmemex.widget.AdapterItem
import com.jakewharton.rxbinding2.view.clicks
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

/**
 * View model of [AttachmentImport.Controller]. Images go to [DisplayImagesListener], the selection
 * count to [UpdateAttachCount] and camera captures through [TakePhotoMapper].
 */
class AttachmentViewModel(val controller: AttachmentImport.Controller) :
    AdapterViewModel<Pair<MediaStoreImage, Boolean>, ViewDataBinding> by SimpleAdapterViewModel(controller.adapter, { _ -> }),
    PageResultViewModel<Unit> by controller.SimplePageResultViewModel<Unit>({ _, _, _ -> }),
    ConfirmExitViewModel by controller.SimpleConfirmExitViewModel(),
    AttachmentImport.ViewModel {

    // The controller must already have an activity when this view model is built: the !! throws if
    // activity is null, and the cast fails if it is not a FragmentActivity.
    private val permissionViewModel = SimplePermissionViewModel(controller.activity!! as FragmentActivity)

    // This is a getter, so each read calls request again and returns a new observable, instead of
    // reusing one built at construction.
    override val requestReadExternalStoragePermission: Observable<Boolean>
        get() = permissionViewModel.request(Manifest.permission.READ_EXTERNAL_STORAGE)

    override val displayImages: Consumer<List<Pair<MediaStoreImage, Boolean>>> = RxUi.ui(uiAction = DisplayImagesListener(this))

    override val updateAttachCount: Consumer<Int> = RxUi.ui(uiAction = UpdateAttachCount(this))

    // Each click on a row's root view emits once. The map keeps the AdapterItem half of the pair
    // that eventsWithAdapterItem emits, so subscribers get the item with its data and binding.
    override val selectPhoto: Observable<AdapterItem<Pair<MediaStoreImage, Boolean>, ViewDataBinding>> =
        controller.adapter.eventsWithAdapterItem { it.dataBinding.root.clicks() }
            .map { it.first }

    // Opens the camera right away when the page was created for taking a photo. The file is
    // prepared on the io scheduler because it touches storage.
    override val takePhoto: Observable<String> = controller.forTakePhotoStream
        .filter { it }
        .observeOn(Schedulers.io())
        .map { MediaStoreHelper.preparePhoto() }
        .switchMap(TakePhotoMapper(this))

    // Each tap on the menu_attach item emits Unit.
    override val attachPhotos: Observable<Unit> = controller.menuItemClicks(R.id.menu_attach)
        .map { Unit }
}
