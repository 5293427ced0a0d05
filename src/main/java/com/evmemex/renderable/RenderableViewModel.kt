package com.evmemex.renderable

import com.evmemex.Consumer
import com.evmemex.ViewModel
import java.io.File

/**
 * Represents a view model which can ask the user to open the pdf in,
 * or ask for printing
 */
interface RenderableViewModel : ViewModel, EmailViewModel {

  /**
   * Both consumers take a local file, such as one produced by toFile.
   */
  val openInFromFile: Consumer<File>

  val printFile: Consumer<File>
}
