/*
 * A SearchView whose userQueryTextChanges stream drops the text changes the view makes itself
 * while its action view expands or collapses, so subscribers see only the user's edits.
 */
package com.evmemex.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.SearchView
import com.evmemex.widget.rx.queryTextChanges
import io.reactivex.Observable

class I2GSearchView : SearchView {


    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)


    //If either actionViewExpanded or actionViewCollapsed is called.
    //We are changing the view not the user
    private var isChangingFromActionView = false;

    override fun onActionViewExpanded() {
        isChangingFromActionView = true
        super.onActionViewExpanded()
        isChangingFromActionView = false
    }

    override fun onActionViewCollapsed() {
        isChangingFromActionView = true
        super.onActionViewCollapsed()
        isChangingFromActionView = false
    }

    /**
     * The filter reads the flag as each change arrives, so it relies on those changes being
     * emitted while the super call is still running.
     */
    fun userQueryTextChanges(): Observable<CharSequence> = this.queryTextChanges()
            .filter { !isChangingFromActionView }


}
