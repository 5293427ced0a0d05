package com.evmemex.renderable

/**
 * Utility class used to store the result of the pdf download
 * together with the presenter and the input it came from.
 */
private data class RenderablePresenterWithResult<Input : Any, out Result : Any>(
  val renderablePresenter: RenderablePresenter<*, Input, Result>,
  val result: Result,
  val input: Input
)
