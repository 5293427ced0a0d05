package com.evmemex

import android.app.Activity
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.recyclerview.widget.RecyclerView
import com.evmemex.invoice2goplus.R
import org.robolectric.Shadows

/** What the tests that start the app do with its screen: wait on the main looper, find and tap views and Compose nodes by their text. */
object Screen {

    fun idle() = Shadows.shadowOf(Looper.getMainLooper()).idle()

    fun tap(view: View) {
        generateSequence(view) { it.parent as? View }.first { it.isClickable }.performClick()
        idle()
    }

    /** A finger's tap at the middle of the view, as a device delivers it: a view that is not clickable lets it pass, and one that
     *  Compose draws takes it as its own. */
    fun touch(view: View) {
        val time = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach {
            view.dispatchTouchEvent(MotionEvent.obtain(time, time, it, view.width / 2f, view.height / 2f, 0))
            idle()
        }
    }

    fun find(view: View, text: String): TextView? = when (view) {
        is TextView -> view.takeIf { it.text.toString() == text && it.isShown }
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Taps the Compose element that shows this text, through its click action, as a tap does. */
    fun tap(activity: Activity, text: String) = await(activity) {
        nodes(activity.window.decorView).lastOrNull { text in texts(it) && it.config.getOrNull(SemanticsActions.OnClick) != null }
    }.config[SemanticsActions.OnClick].action!!.invoke()

    /** Taps the button that the Compose view in this frame draws, through its click action. */
    fun tapButton(view: ViewGroup) {
        (view.getChildAt(0) as ViewRootForTest).semanticsOwner.getAllSemanticsNodes(false)
            .first { it.config.contains(SemanticsActions.OnClick) }.config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }

    fun texts(node: SemanticsNode) = node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

    // Laid out first, as the frame that draws it would (Robolectric draws no frames).
    @OptIn(ExperimentalComposeUiApi::class)
    fun nodes(view: View): List<SemanticsNode> = when (view) {
        is RootForTest -> view.also { it.measureAndLayoutForTest() }.semanticsOwner.getAllSemanticsNodes(true)
        is ViewGroup -> (0 until view.childCount).flatMap { nodes(view.getChildAt(it)) }
        else -> emptyList()
    }

    fun <T> await(activity: Activity, found: () -> T?): T {
        for (wait in 0 until 300) {
            idle()
            found()?.let { return it }
            Thread.sleep(100)
        }
        error("not shown: " + texts(activity.window.decorView))
    }

    /** Whether this bar shows its title whole beside its buttons. */
    fun showsTitleWhole(bar: Toolbar): Boolean = views(bar).filterIsInstance<TextView>().single { it.text.toString() == bar.title.toString() }
        .let { it.isShown && it.width >= it.paint.measureText(it.text.toString()) }

    /** The view and every view under it. */
    fun views(view: View): List<View> =
        listOf(view) + (view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } }.orEmpty()

    /** The toolbar of the page that shows this view (the pages below stay in the window). */
    fun toolbar(view: View): Toolbar = generateSequence(view.parent as? ViewGroup) { it.parent as? ViewGroup }
        .firstNotNullOf { views(it).filterIsInstance<Toolbar>().firstOrNull() }

    fun type(field: ViewGroup, text: String) = views(field).filterIsInstance<EditText>().first().setText(text)

    /** The shown editor's list (an earlier editor may stay behind it). */
    fun elements(activity: Activity): RecyclerView? =
        views(activity.window.decorView).filterIsInstance<RecyclerView>().lastOrNull { it.id == R.id.elements_list && it.isShown }

    /** The row of the shown editor's list with a text that holds this one, scrolling through the list, back to its top once it
     *  scrolls no further. */
    fun row(activity: Activity, text: String): View? = elements(activity)?.let { list ->
            (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { texts(it).any { t -> text in t } }
                ?: null.also { list.computeVerticalScrollOffset().let { offset -> list.scrollBy(0, list.height / 2)
                    if (list.computeVerticalScrollOffset() == offset) list.scrollBy(0, -offset) } }
        }

    /** The shown text, scrolling the lists on screen down until it shows (a row below the fold). */
    fun scrolledTo(activity: Activity, text: String): TextView? = find(activity.window.decorView, text)
        ?: null.also { views(activity.window.decorView).filterIsInstance<RecyclerView>().forEach { it.scrollBy(0, 300) } }

    /** A finger's tap at the bottom end of the view, where an empty list's create button sits. */
    fun tapBottomEnd(view: View) {
        repeat(10) { idle(); Thread.sleep(100) }
        val inset = 44 * view.resources.displayMetrics.density
        val time = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, view.width - inset, view.height - inset, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, view.width - inset, view.height - inset, 0))
    }

    fun waitFor(done: () -> Boolean) {
        for (wait in 0 until 300) {
            idle()
            if (done()) return
            Thread.sleep(100)
        }
        error("not reached")
    }
}
