// Stand-in for androidx.compose.ui:ui-viewbinding's AndroidViewBinding, which no registry serves.
// It inflates the binding inside an AndroidView and runs update on it after each recomposition.
package androidx.compose.ui.viewinterop

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.viewbinding.ViewBinding

@Composable
fun <T : ViewBinding> AndroidViewBinding(
    factory: (inflater: LayoutInflater, parent: ViewGroup, attachToParent: Boolean) -> T,
    modifier: Modifier = Modifier,
    update: T.() -> Unit = {}
) {
    AndroidView(
        factory = { context -> BindingHost(context, factory) },
        modifier = modifier,
        update = { host ->
            @Suppress("UNCHECKED_CAST")
            (host.binding as T).update()
        }
    )
}

/** Holds the inflated binding, whose root is its only child (or itself, for a merge layout, which inflates into it). */
private class BindingHost(
    context: Context,
    factory: (LayoutInflater, ViewGroup, Boolean) -> ViewBinding
) : FrameLayout(context) {
    val binding: ViewBinding = factory(LayoutInflater.from(context), this, false).also { if (it.root !== this) addView(it.root) }
}
