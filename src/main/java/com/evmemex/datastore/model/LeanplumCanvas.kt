/*
 * Defines the Leanplum message template for a canvas interstitial: its name, kind and default
 * arguments, plus a responder that turns a triggered message into a KnownCanvas and sends a
 * navigation event to open CanvasInterstitial. create reads the same keys declared in args, parses
 * the two JSON-string arguments through an injected serializer, and copies the rest into the
 * canvas config and tracking data.
 */
package com.evmemex.datastore.model

import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import com.evmemex.Serializer
import com.evmemex.di.LazyInjector
import com.evmemex.di.LazyInjectorProperty
import com.evmemex.growth.leanplum.LeanplumMessaging
import com.evmemex.page.CanvasInterstitial
import com.evmemex.rx.Bus
import com.evmemex.tracking.ScreenName
import com.leanplum.ActionArgs
import com.leanplum.ActionContext
import timber.log.Timber

/**
 * A singleton, so the args and responder are built once and shared by every display of this
 * template.
 */
object LeanplumCanvas : LeanplumMessaging() {

    override val name: String = "Canvas"

    override val kind: Int = 3

    /**
     * Keys must match the strings create reads, dots included; every default is a string except Is
     * dismissible, which create reads with booleanNamed.
     */
    override val args: ActionArgs = ActionArgs()
            .with("Canvas name", "Canvas Identifier goes here.")
            .with("Header", "Canvas Header goes here.")
            .with("Image url", "[NULL]")
            .with("Title", "Canvas Title goes here.")
            .with("Subtitle", "Canvas Subtitle goes here.")
            .with("Body", "Canvas Body goes here.")
            .with("Body list", "[]")
            .with("Footer", "Canvas Footer goes here.")
            .with("CTA Info", "Canvas CTA Info goes here.")
            .with("Is dismissible", true)
            .with("Primary button.Text", "Accept")
            .with("Secondary button.Text", "Dismiss")
            .with("Primary button.Action", "Action URL for primary button")
            .with("Secondary button.Action", "Action URL for secondary button")
            .with("Tracking.Canvas identifier", "")
            .with("Tracking.Canvas category", "")
            .with("Tracking.Canvas type", "")
            .with("Tracking.CTA1 Identifier", "")
            .with("Tracking.CTA2 Identifier", "")
            .with("Tracking.Extras", "")

    /**
     * Builds the canvas synchronously from the context before posting GoTo, then always reports
     * the message as handled by returning true.
     */
    override val responder: (ActionContext) -> Boolean = { context ->
        Bus.Navigation.send(Bus.Navigation.Event.GoTo(CanvasInterstitial.Controller.create((LeanplumCanvas.create(context)))))
        true
    }

    /**
     * Obtained through LazyInjector; only create reads it.
     */
    private val serializer: Serializer by LazyInjector.instance()

    fun create(context: ActionContext): KnownCanvas {
        // Only JsonParseException is caught: malformed extras are logged and become null so the
        // canvas still shows, while any other exception from deserialize propagates out of create.
        val trackingExtras: Map<String, String>? = try {
            serializer.deserialize<Map<String, String>>(context.stringNamed("Tracking.Extras"), object : TypeToken<Map<String, String>>() {}.type)
        } catch (exception: JsonParseException) {
            Timber.e(exception)
            null
        }
        // Null array elements are dropped before mapping, so an array of two entries whose second
        // is null yields a one-entry list; a parse failure is logged and gives an empty list.
        val bodyList: List<KnownCanvasEntry> = try {
            serializer.deserialize<List<Canvas.CanvasEntry>>(context.stringNamed("Body list"), object : TypeToken<List<Canvas.CanvasEntry>>() {}.type)
                    .filterNotNull()
                    .map { KnownCanvasEntry(it.message, it.isHighlighted) }
        } catch (exception: JsonParseException) {
            Timber.e(exception)
            emptyList()
        }
        // Every text field, primary button text and action included, is null-checked.
        val config =  KnownCanvasConfig(
                image = context.stringNamed("Image url").leanplumNullCheck(),
                header = context.stringNamed("Header").leanplumNullCheck(),
                title = context.stringNamed("Title").leanplumNullCheck(),
                subtitle = context.stringNamed("Subtitle").leanplumNullCheck(),
                bodyText = context.stringNamed("Body").leanplumNullCheck(),
                bodyList = bodyList,
                footer = context.stringNamed("Footer").leanplumNullCheck(),
                ctaInfo = context.stringNamed("CTA Info").leanplumNullCheck(),
                primaryButtonText = context.stringNamed("Primary button.Text").leanplumNullCheck(),
                primaryButtonAction = context.stringNamed("Primary button.Action").leanplumNullCheck(),
                secondaryButtonText = context.stringNamed("Secondary button.Text").leanplumNullCheck(),
                secondaryButtonAction = context.stringNamed("Secondary button.Action").leanplumNullCheck(),
                isDismissible = context.booleanNamed("Is dismissible")
        )
        // The canvas name is passed as read, without leanplumNullCheck, and the screen name is
        // fixed to CANVAS_LEANPLUM whatever the message sets.
        return KnownCanvas(
                name = context.stringNamed("Canvas name"),
                canvasConfig = config,
                trackingScreenName = ScreenName.CANVAS_LEANPLUM,
                commonTrackingData = CommonCanvasTracking(
                        canvasIdentifier = context.stringNamed("Tracking.Canvas identifier").leanplumNullCheck(),
                        canvasType = context.stringNamed("Tracking.Canvas type").leanplumNullCheck(),
                        canvasCategory = context.stringNamed("Tracking.Canvas category").leanplumNullCheck(),
                        cta1ButtonIdentifier = context.stringNamed("Tracking.CTA1 Identifier").leanplumNullCheck(),
                        cta2ButtonIdentifier = context.stringNamed("Tracking.CTA2 Identifier").leanplumNullCheck(),
                        extras = trackingExtras,
                )
        )
    }
}
