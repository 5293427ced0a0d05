/*
 * Contract for view models that build menus from menu resources and show them in a bottom sheet,
 * each call returning an Observable of Int values.
 */
package com.evmemex

import android.view.Menu
import androidx.annotation.MenuRes
import io.reactivex.Observable

interface BottomSheetMenuViewModel {
    fun createMenuInstance(@MenuRes menuResId: Int): Menu

    /**
     * Takes a menu resource id; title defaults to null and lockedIds to an empty set.
     */
    fun showBottomSheetMenu(
            @MenuRes menuResId: Int,
            title: CharSequence? = null,
            lockedIds: Set<Int> = emptySet()
    ): Observable<Int>

    /**
     * Same options, but for a Menu that is already built, such as one from createMenuInstance.
     */
    fun showBottomSheetMenu(
            menu: Menu,
            title: CharSequence? = null,
            lockedIds: Set<Int> = emptySet()
    ): Observable<Int>
}
