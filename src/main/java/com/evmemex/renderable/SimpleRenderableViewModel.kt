/*
 * Opens rendered PDFs in other apps through a content URI and sends them to the print helper, with
 * email handling delegated.
 */
package com.evmemex.renderable

import android.content.Intent
import androidx.core.content.FileProvider
import com.evmemex.Consumer
import com.evmemex.StartActivityViewModel
import com.evmemex.StringInfo
import com.evmemex.controller.BaseController
import com.evmemex.di.LazyInjector
import com.evmemex.print.PrintHelper
import com.evmemex.rx.RxUi.ui
import com.evmemex.uipattern.SimpleStartActivityViewModel
import io.reactivex.Observable
import java.io.File

/**
 * The delegated SimpleEmailViewModel builds its own SimpleStartActivityViewModel, separate from
 * the one this class delegates to.
 */
class SimpleRenderableViewModel(
  val controller: BaseController<*>
): RenderableViewModel,
    EmailViewModel by SimpleEmailViewModel(controller),
    StartActivityViewModel by SimpleStartActivityViewModel(controller) {

  /**
   * Injected lazily, so the helper is first resolved on the first print.
   */
  private val printHelper: PrintHelper by LazyInjector.instance()

  /**
   * The controller must have an activity when a file arrives; otherwise the !! throws.
   */
  override val printFile: Consumer<File> = ui { file: File ->
    printHelper.printDocument(controller.activity!!, file)
  }

  /**
   * FileProvider turns the file into a content URI using the authority from a string resource, so
   * other apps can read it.
   */
  override val openInFromFile: Consumer<File> = ui { file: File ->
    val uri = controller.activity!!.let { context ->
      FileProvider.getUriForFile(
          context,
          StringInfo(com.evmemex.network.R.string.authorities).toString(),
          file
      )
    }

    // ACTION_VIEW with the PDF MIME type lets any PDF viewer handle it, and the grant flag gives
    // that app read access to the URI.
    Intent(Intent.ACTION_VIEW)
        .apply {
          type = "application/pdf"
          data = uri
          addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        .let { startActivity.apply(Observable.just(it)) }
  }
}
