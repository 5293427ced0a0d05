/*
 * Describes scroll events as either a new scroll state or a scroll direction.
 */
package com.evmemex.utils

sealed class ScrollEvent {
  enum class State {
    DRAGGING,
    SETTLING,
    IDLE,
  }

  enum class Direction {
    UP,
    DOWN,
  }

  class NewState(val state: State) : ScrollEvent()
  class Scroll(val direction: Direction) : ScrollEvent()
}
