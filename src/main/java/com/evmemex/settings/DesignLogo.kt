/*
 * Lets the user pick one of the bundled logos from a four-column grid and, on confirm, saves it as
 * a PNG file and hands back the string FileDao returns for it. The Controller builds a ViewModel
 * whose streams carry grid clicks and permission-gated confirm clicks, and whose render consumer
 * redraws the grid and the page's selected logo. The Presenter pairs the logo list with the
 * current selection for rendering. On confirm it copies the selected asset into a file on an IO
 * thread, registers that file with FileDao, then sets the result and navigates back.
 */
package com.evmemex.settings

import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import com.evmemex.AdapterViewModel
import com.evmemex.App
import com.evmemex.Consumer
import com.evmemex.LoadingViewModel
import com.evmemex.PresenterResult
import com.evmemex.ResultHandler
import com.evmemex.app.databinding.GridItemLogoBinding
import com.evmemex.app.databinding.PageLogoDesignBinding
import com.evmemex.attachment.MediaStoreHelper
import com.evmemex.bindString
import com.evmemex.bindViewHolders
import com.evmemex.controller.BaseDataBindingController
import com.evmemex.datastore.QueryDaoCall
import com.evmemex.datastore.model.FileDao
import com.evmemex.di.LazyInjector
import com.evmemex.di.instance
import com.evmemex.invoice2goplus.R
import com.evmemex.js.JS
import com.evmemex.page.enableToolbarBack
import com.evmemex.rx.Bus
import com.evmemex.rx.None
import com.evmemex.rx.Optional
import com.evmemex.rx.bind
import com.evmemex.rx.filterSome
import com.evmemex.rx.toOptional
import com.evmemex.rx.RxUi
import com.evmemex.utils.toUri
import com.evmemex.widget.RxDataAdapter
import com.evmemex.uipattern.SimpleAdapterViewModel
import com.evmemex.uipattern.SimpleLoadingViewModel
import com.evmemex.uipattern.SimplePermissionViewModel
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.schedulers.Schedulers
import java.io.FileOutputStream

object DesignLogo {
  interface ViewModel :
    AdapterViewModel<JS.Rendering.Logo, GridItemLogoBinding>,
    LoadingViewModel,
    com.evmemex.ViewModel {

    val logoClick: Observable<Optional<JS.Rendering.Logo>>
    val confirmClick: Observable<Unit>
    /**
     * Receives the current selection together with the full logo list, and is fed again on every
     * selection change.
     */
    val render: Consumer<Pair<Optional<JS.Rendering.Logo>, List<JS.Rendering.Logo>>>
  }

  class Presenter : com.evmemex.Presenter<ViewModel>, PresenterResult<String> by ResultHandler() {
    private val fileDao: FileDao by LazyInjector.instance()
    /**
     * Kept across calls to bind, so a re-bound view starts with the earlier choice through
     * startWith.
     */
    private var selectedLogo: Optional<JS.Rendering.Logo> = None

    @SuppressLint("MissingPermission")
    override fun bind(model: ViewModel, subs: CompositeDisposable) {
      // Published so render and confirm share one subscription to the clicks. The startWith value
      // reaches both only because connect is called after both have subscribed.
      val logoClick = model.logoClick
        .doOnNext { selectedLogo = it }
        .startWith(selectedLogo)
        .publish()

      subs +=
        JS.Rendering.getLogos().toObservable()
          .flatMap { list -> logoClick.map { it to list } }
          .bind(model.render)

      // Published so confirm clicks start flowing only once sample has subscribed to them.
      val clicks = model.confirmClick.publish()
      // Copy the logo selected at confirm time into a PNG file and store it
      subs +=
        logoClick.sample(clicks).filterSome()
          .doOnNext { model.showLoading() }
          .observeOn(Schedulers.io())
          .map {
            val assets = App.INSTANCE.assets
            val imageFile = assets.open(it.assetsPath)

            val logo = MediaStoreHelper.preparePhoto("png")
            // Decoding and recompressing at quality 100 writes PNG data to the prepared file
            // whatever image format the asset uses.
            val toBitmap = BitmapFactory.decodeStream(imageFile)
            val outStream = FileOutputStream(logo)
            toBitmap.compress(Bitmap.CompressFormat.PNG, 100, outStream)
            outStream.close()
            imageFile.close()

            (fileDao.put(logo.toUri(), "image/png")
              .sync() as QueryDaoCall.QueryResult<String>)
              .result
          }
          .observeOn(AndroidSchedulers.mainThread())
          .doOnNext { model.hideLoading() }
          .subscribe {
            setResult(it)
            Bus.Navigation.send(Bus.Navigation.Event.BACK)
          }

      model.bindViewHolders(subs)
      // Connecting after every subscriber is attached means no subscriber misses the initial
      // startWith value.
      subs += logoClick.connect()
      subs += clicks.connect()
    }
  }

  class Controller : BaseDataBindingController<ViewModel, PageLogoDesignBinding>() {
    override val layoutId: Int
      get() = R.layout.page_logo_design
    override val toolbarTitle: String by bindString(R.string.toolbar_title_logo_designer)
    override val menuResId: Int?
      get() = R.menu.design_logo

    override val presenter: Presenter = Presenter()

    /**
     * Item ids come from the hash of each logo's asset URI, so a logo keeps the same id across
     * updateData calls.
     */
    var adapter: RxDataAdapter<JS.Rendering.Logo, GridItemLogoBinding> = RxDataAdapter(
      layoutId = R.layout.grid_item_logo,
      onGetItemId = { list, i -> list[i]!!.getAssetsUri().hashCode().toLong() }
    )

    override fun onPostCreateView(view: View) {
      super.onPostCreateView(view)
      setHasOptionsMenu(true)

      // Four logos per row.
      adapter.attach(
        this, dataBinding.list, GridLayoutManager(dataBinding.list.context, 4)
      )
    }

    override fun setupToolbar(toolbar: Toolbar) {
      super.setupToolbar(toolbar)
      enableToolbarBack(toolbar)
    }

    override fun viewModel(): ViewModel {
      val loadingViewModel = SimpleLoadingViewModel(activity!!)
      // Binds each grid cell's item binding to its logo through setLogo.
      val adapterViewModel =
        SimpleAdapterViewModel(adapter) { item ->
          setLogo(item.item)
        }

      // Shared so one subscription to the adapter's item clicks serves every subscriber of
      // logoClick.
      val logoClicks = adapter.itemClicks().share()
      val permissionViewModel = SimplePermissionViewModel(
        activity!! as FragmentActivity
      )
      return object : ViewModel,
        LoadingViewModel by loadingViewModel,
        AdapterViewModel<JS.Rendering.Logo, GridItemLogoBinding> by adapterViewModel {

        override val logoClick: Observable<Optional<JS.Rendering.Logo>> =
          logoClicks.map { it.toOptional() }
        // Only confirm-menu clicks for which write-storage permission turns out granted pass
        // through, each as Unit.
        override val confirmClick: Observable<Unit> =
          ensure(menuItemClicks(R.id.menu_confirm), WRITE_EXTERNAL_STORAGE)
            .filter { it }
            .map { Unit }
        // Replaces the grid data and sets the page's logo, or null when nothing is selected.
        override val render =
          RxUi.ui<Pair<Optional<JS.Rendering.Logo>, List<JS.Rendering.Logo>>> { (logo, list) ->
            adapter.updateData(list)
            dataBinding.setLogo(logo.toNullable())
          }

        fun ensure(source: Observable<*>, permission: String): Observable<Boolean> =
          permissionViewModel.ensure(source, permission)
      }
    }
  }
}
