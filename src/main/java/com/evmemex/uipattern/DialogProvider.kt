/*
 * Declares two ways to show a bottom-sheet menu from an activity: one from a menu resource id and
 * one from a built Menu. Each returns an Observable of Int.
 */
package com.evmemex.uipattern

import android.app.Activity
import android.view.Menu
import androidx.annotation.MenuRes
import io.reactivex.Observable

interface DialogProvider {

    /**
     * Both title and lockedIds have defaults, so callers may pass only the activity and the menu.
     */
    fun provideBottomSheetMenu(
        activity: Activity,
        @MenuRes menuResId: Int,
        title: CharSequence? = null,
        lockedIds: Set<Int> = emptySet()
    ): Observable<Int>

    fun provideBottomSheetMenu(
        activity: Activity,
        menu: Menu,
        title: CharSequence? = null,
        lockedIds: Set<Int> = emptySet()
    ): Observable<Int>

}
