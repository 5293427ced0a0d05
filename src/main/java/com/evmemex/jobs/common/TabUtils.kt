/*
 * Exposes TabLayout selection changes as an RxJava Observable of Selected, Reselected and
 * Unselected events. Each subscription creates one listener. That listener is both the Disposable
 * handed to the observer and the registered tab listener, and disposing it removes it from the
 * layout on the main thread. Subscribing off the main thread yields an error instead.
 */
package com.evmemex.jobs.common

import com.google.android.material.tabs.TabLayout
import com.evmemex.Ui
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.MainThreadDisposable
import io.reactivex.disposables.Disposables

object TabUtils {

  sealed class TabSelection {
    abstract val tab: TabLayout.Tab

    data class Selected(override val tab: TabLayout.Tab) : TabSelection()

    data class Reselected(override val tab: TabLayout.Tab) : TabSelection()

    data class Unselected(override val tab: TabLayout.Tab) : TabSelection()
  }

  /**
   * When withFirst is true, a new subscriber at once gets Selected for the tab already chosen.
   * Nothing is emitted if no tab is selected (position -1).
   */
  fun TabLayout.onTabSelection(withFirst: Boolean = false): Observable<TabSelection>
          = TabLayoutSelectionsObservable(this, withFirst)

  private class Listener(
    private val tabLayout: TabLayout,
    private val observer: Observer<in TabSelection>
  ) : MainThreadDisposable(), TabLayout.OnTabSelectedListener {

    override fun onDispose() {
      tabLayout.removeOnTabSelectedListener(this)
    }

    override fun onTabSelected(tab: TabLayout.Tab) {
      // Drops events that arrive after disposal but before the listener has been removed.
      if (!isDisposed) {
        observer.onNext(TabSelection.Selected(tab))
      }
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
      if (!isDisposed) {
        observer.onNext(TabSelection.Unselected(tab))
      }
    }

    override fun onTabReselected(tab: TabLayout.Tab) {
      if (!isDisposed) {
        observer.onNext(TabSelection.Reselected(tab))
      }
    }
  }

  private class TabLayoutSelectionsObservable(
    private val view: TabLayout,
    private val withFirst: Boolean
  ) : Observable<TabSelection>() {
    override fun subscribeActual(observer: Observer<in TabSelection>) {
      // Off the main thread nothing is registered and the observer receives an error instead.
      if (!Ui.isMainThread()) {
        observer.onSubscribe(Disposables.empty())
        observer.onError(IllegalStateException("Expected to be called on the main thread"))
        return
      }

      val listener = Listener(view, observer)
      // onSubscribe runs before registration, so the observer holds the Disposable before any
      // event can arrive.
      observer.onSubscribe(listener)
      view.addOnTabSelectedListener(listener)

      val currentTabPosition = view.selectedTabPosition
      if (currentTabPosition != -1 && withFirst) {
        // The !! assumes a selected position other than -1 always maps to an existing tab.
        observer.onNext(TabSelection.Selected(view.getTabAt(currentTabPosition)!!))
      }
    }
  }
}
