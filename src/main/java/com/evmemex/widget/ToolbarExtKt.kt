/*
 * Reads a Toolbar's title TextView through reflection and turns an AppBarLayout's offset changes
 * into a stream of whether it sits at a given collapse position.
 */
package com.evmemex.widget

import android.widget.TextView

import androidx.appcompat.widget.Toolbar

import com.google.android.material.appbar.AppBarLayout
import com.jakewharton.rxrelay2.BehaviorRelay

import io.reactivex.Observable

import java.lang.reflect.Field

import kotlin.math.abs

private val toolbarTitleTextViewField: Field by lazy {
	Toolbar::class.java.getDeclaredField("mTitleTextView").apply {
		isAccessible = true
	}
}

val Toolbar.titleTextView: TextView?
	get() = toolbarTitleTextViewField.get(this) as TextView?

fun AppBarLayout.onCollapse(scrollOffset: Int = 0): Observable<Boolean> =
	BehaviorRelay.create<Boolean>().let {
		// With totalScrollRange 200 and scrollOffset 0, a verticalOffset of -200 gives true, while
		// -150 gives -50 and so false.
		addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
			val newValue = abs(verticalOffset) - appBarLayout.totalScrollRange == scrollOffset
			if (it.value != newValue) it.accept(newValue)
		})
		it.distinctUntilChanged()
	}
