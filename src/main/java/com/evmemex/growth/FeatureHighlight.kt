/*
 * Adds a tappable premium icon to a TextView or an ImageView when the CanvasDao holds a canvas
 * named after a feature, and a tap opens that canvas through CanvasDeepLinkHandler. The companion
 * entry points keep the current highlight in the view's R.id.feature_highlight tag. Binding a view
 * again with the same feature reuses that highlight, and a different feature releases the old one
 * first. Each FeatureHighlight queries for its canvas once, when it is constructed. If the canvas
 * exists, it installs the custom movement method and an AutoSpanTextWatcher carrying the icon and
 * click spans; if not, it may add a new badge instead.
 */
package com.evmemex.growth

import android.annotation.SuppressLint
import android.text.Spannable
import android.text.method.BaseMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ImageSpan
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bluelinelabs.conductor.Controller
import com.evmemex.bindDrawable
import com.evmemex.canvas.CanvasDeepLinkHandler
import com.evmemex.controller.BaseController
import com.evmemex.datastore.model.CanvasDao
import com.evmemex.datastore.model.Feature
import com.evmemex.datastore.model.highlightCanvasName
import com.evmemex.di.LazyInjectorProperty
import com.evmemex.di.ProviderInstance
import com.evmemex.di.getDI
import com.evmemex.jobs.R
import com.evmemex.span.installNewBadge
import com.evmemex.widget.AutoSpanTextWatcher
import com.evmemex.widget.titleTextView

internal class FeatureHighlight private constructor(
    private val textView: TextView,
    private val featureName: Feature.Name<*>,
    newBadge: Boolean
) {

    companion object {
        /**
         * Example: the tag holds a highlight for feature A. A call with B releases A and tags a
         * new highlight for B, while a call with null releases A and sets the tag to null.
         */
        fun installForFeature(textView: TextView, featureName: Feature.Name<*>?, newBadge: Boolean) {
            val previousHighlight = textView.getTag(R.id.feature_highlight) as? FeatureHighlight
            val newHighlight =
                if (previousHighlight?.featureName != featureName) {
                    previousHighlight?.release()
                    featureName?.let { FeatureHighlight(textView, featureName, newBadge) }
                } else if (featureName == null && newBadge) {
                    textView.installNewBadge()
                    previousHighlight
                } else {
                    previousHighlight
                }

            textView.setTag(R.id.feature_highlight, newHighlight)
        }

        fun installForController(baseController: BaseController<*>) {
            // Only a BlockupPage with highlightTitle gets a listener. After each attach, its title
            // is highlighted for the first key of associatedFeatures; an empty map passes null,
            // which releases any earlier highlight.
            if (baseController is BlockupPage && baseController.highlightTitle) {
                baseController.addLifecycleListener(object : Controller.LifecycleListener() {
                    override fun postAttach(controller: Controller, view: View) {
                        baseController.toolbar?.titleTextView?.let { titleView ->
                            val featureName = (baseController as BlockupPage).associatedFeatures.keys.firstOrNull()
                            FeatureHighlight.installForFeature(titleView, featureName, false)
                        }
                    }
                })
            }
        }

        /**
         * A null feature hides the image and clears its tag. Otherwise, a highlight already in the
         * tag is reused and queried again instead of being replaced.
         */
        fun installHighlight(featureImage: ImageView, featureName: Feature.Name<*>?) {
            if (featureName == null) {
                featureImage.visibility = View.GONE
                featureImage.setTag(R.id.feature_highlight, null)
            } else {
                val highlight = featureImage.getTag(R.id.feature_highlight)
                if (highlight is FeatureHighlightForImage) {
                    highlight.getInstalledBehavior(featureImage)
                } else {
                    FeatureHighlightForImage(featureName.highlightCanvasName).let {
                        featureImage.setTag(R.id.feature_highlight, it)
                        it.getInstalledBehavior(featureImage)
                    }
                }
            }
        }
    }

    private class FeatureHighlightForImage(val canvasName: String) {
        private val canvasDao: CanvasDao by ProviderInstance {
            getDI().instanceFromType(CanvasDao::class, null)
        }

        /**
         * take(1) reads the canvas once. The image is shown and made clickable only when a result
         * exists; otherwise the view stays as it was. The returned subscription is not kept.
         */
        @SuppressLint("CheckResult")
        fun getInstalledBehavior(imageView: ImageView) {
            canvasDao.getByName(canvasName).async()
                .take(1)
                .subscribe {
                    if (it.result != null) {
                        imageView.setImageResource(R.drawable.ic_premium_icon)
                        imageView.visibility = View.VISIBLE
                        imageView.setOnClickListener {
                            CanvasDeepLinkHandler.deepLinkForCanvas(canvasName).executeAction()
                        }
                    }
                }
        }
    }

    private val canvasDao: CanvasDao by LazyInjectorProperty { thisRef ->
        lazy(LazyThreadSafetyMode.NONE) { thisRef.getDI().instanceFromType(CanvasDao::class, null) }
    }

    private val canvasName = featureName.highlightCanvasName

    private val clickSpan = object : ClickableSpan() {
        override fun onClick(widget: View) {
            CanvasDeepLinkHandler.deepLinkForCanvas(canvasName).executeAction()
        }
    }

    /**
     * The bounds are set to the drawable's intrinsic size because ImageSpan measures and draws
     * with the drawable's bounds.
     */
    private val imageSpan by lazy {
        val drawable by bindDrawable(R.drawable.ic_premium_icon)
        drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        ImageSpan(drawable)
    }

    // Consumes touches only when they land on a ClickableSpan; other touches pass through.
    private object FeatureHighlightMovementMethod : BaseMovementMethod() {
        /**
         * Only DOWN and UP are looked at. A DOWN on a span is consumed so that the matching UP
         * arrives here, and the click fires on UP.
         */
        override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
            when (event.action) {
                MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP -> {}
                else -> return false
            }

            // Subtracting the padding and adding the scroll turns view coordinates into layout
            // coordinates.
            val x = event.x.toInt() - widget.totalPaddingLeft + widget.scrollX
            val y = event.y.toInt() - widget.totalPaddingTop + widget.scrollY

            val layout = widget.layout
            val line = layout.getLineForVertical(y)
            // A tap past the end of the line's text gives -1 instead of the nearest offset, so
            // blank space to the right does not count as hitting a span at the line's end.
            val off = if (x > layout.getLineMax(line)) -1 else layout.getOffsetForHorizontal(line, x.toFloat())

            val link = buffer.getSpans(off, off, ClickableSpan::class.java)
            return if (!link.isEmpty()) {
                if (event.action == MotionEvent.ACTION_UP) {
                    link.first().onClick(widget)
                }
                true
            } else {
                false
            }
        }
    }

    private val textWatcher = AutoSpanTextWatcher(AutoSpanTextWatcher.Position.END, imageSpan, clickSpan)

    /**
     * The canvas is looked up once. The view is made non-focusable and non-clickable so that the
     * movement method handles the taps.
     */
    init {
        canvasDao.getByName(canvasName).async()
            .take(1)
            .subscribe {
                if (it.result != null) {
                    textView.movementMethod = FeatureHighlightMovementMethod
                    textView.isFocusable = false
                    textView.isClickable = false
                    textView.isLongClickable = false
                    textWatcher.install(textView)
                } else if (newBadge) {
                    textView.installNewBadge()
                }
            }
    }

    /**
     * This undoes the span watcher and the movement method before another highlight takes over the
     * view.
     */
    private fun release() {
        AutoSpanTextWatcher.cleanup(textView)
        textView.movementMethod = null
    }
}
