/*
 * Builds menus from menu resources and shows them as bottom sheets through a DialogProvider,
 * handing back the provider's Observable<Int>; the provider defaults to one resolved from DI with
 * the private companion as key.
 */
package com.evmemex.uipattern

import android.app.Activity
import android.view.Menu
import android.view.MenuInflater
import androidx.annotation.MenuRes
import androidx.appcompat.view.menu.MenuBuilder
import com.evmemex.BottomSheetMenuViewModel
import com.evmemex.di.getDI
import io.reactivex.Observable

class SimpleBottomSheetMenuViewModel(
        private val activity: Activity,
        private val dialogProvider: DialogProvider = getDI(Companion)()
        ) : BottomSheetMenuViewModel {
    override fun createMenuInstance(@MenuRes menuResId: Int): Menu {
        // MenuBuilder gives a standalone Menu that MenuInflater can fill without an options menu
        // or toolbar.
        val menu = MenuBuilder(activity)
        MenuInflater(activity).inflate(menuResId, menu)
        return menu
    }

    override fun showBottomSheetMenu(menu: Menu, title: CharSequence?, lockedIds: Set<Int>): Observable<Int> =
            dialogProvider.provideBottomSheetMenu(activity,
                    menu,
                    title,
                    lockedIds)

    /**
     * Passes the resource id straight to the provider instead of inflating it through
     * createMenuInstance.
     */
    override fun showBottomSheetMenu(@MenuRes menuResId: Int, title: CharSequence?, lockedIds: Set<Int>): Observable<Int> =
            dialogProvider.provideBottomSheetMenu(activity, menuResId, title, lockedIds)


    // Context object for resolving the default dialog provider
    private companion object
}
