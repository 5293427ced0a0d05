package com.evmemex.renderable

import android.content.Intent
import com.evmemex.ErrorViewModel
import com.evmemex.LoadingViewModel
import com.evmemex.StringInfo
import com.evmemex.jobs.R
import io.reactivex.Observable
import java.io.File

/**
 * Presenter interface to handle a renderable.
 * The renderable is rendered to a local cache file, and
 * then the file can be printed, or sent out as email, etc
 */
interface RenderablePresenter<in VM, in Input, out Output>
  where VM : LoadingViewModel, VM : ErrorViewModel, VM : RenderableViewModel {

  /**
   * Defaults to the shared loading string resource; implementations may override it.
   */
  val loadingMessage: CharSequence
    get() = StringInfo(R.string.loading_dot_dot_dot)

  /**
   * Step 1: downloads the pdf
   */
  fun bindPdfDownload(input: Observable<Input>): Observable<Output>

  /**
   * Step 2: saves the pdf as a local file
   */
  fun toFile(input: Observable<Output>, vm: VM): Observable<File>

  /**
   * Takes the Step 1 output, the same stream toFile consumes, rather than a saved file.
   */
  fun toEmailIntent(file: Observable<Output>, vm: VM): Observable<Intent>

  val handleSignedPdfNotFound: (Throwable) -> Unit

  val postPrintAction: (response: File, vm: ErrorViewModel) -> Unit

  /**
   * The response is typed Any, so implementations must check or cast it.
   */
  val postEmailAction: (response: Any, vm: ErrorViewModel) -> Unit

  enum class Action { PRINT, EMAIL, OPEN_IN, EXPORT_PDF }

}
