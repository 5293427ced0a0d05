/*
 * Binds a Canvas model to a page of text views, buttons, an image, a list and a header wrapper.
 * Setting the canvas through setCanvas or setVariable sets dirty bit 0x1 and schedules a rebind,
 * while invalidateAll sets bit 0x2. executeBindings reads the fields of the canvas's config and
 * runs each text through fromHtml. Most optional views are shown only when their config field is
 * non-null, and the insets calls run only for bit 0x2. Every change to the dirty flags happens
 * under synchronized(this), so setters called during a bind add bits for the next pass.
 */
package com.evmemex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evmemex.datastore.model.Canvas;
import com.evmemex.invoice2goplus.R;

public class PageCanvasBindingImpl extends PageCanvasBinding  {

    /**
     * No included layouts, so mapBindings only has to resolve the plain views of this page.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives the two id-located containers slots 13 and 14 of the 15-slot bindings array; the other
     * slots come from the views' binding tags.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header_container, 13);
        sViewsWithIds.put(R.id.footer_container, 14);
    }
    // views
    private final CoordinatorLayout mboundView0;
    /**
     * Wraps the header text; this wrapper's visibility, not the header view's, follows whether the
     * config header is null.
     */
    private final android.widget.FrameLayout mboundView3;

    /**
     * Resolves the 15 views of the inflated root into an array, then hands that array to the
     * private constructor.
     */
    public PageCanvasBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private PageCanvasBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observable local fields, which is why onFieldChange has nothing to track; each
        // array index decides which view reaches which superclass field, so the indexes must match
        // the slots assigned during mapping.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.Button) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[4]
            , (android.widget.FrameLayout) bindings[13]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the binding tag on each view now that its slot has been resolved.
        this.bodyList.setTag(null);
        this.bodyText.setTag(null);
        this.buttonDismiss.setTag(null);
        this.buttonPrimary.setTag(null);
        this.buttonSecondary.setTag(null);
        this.ctaInfo.setTag(null);
        this.footer.setTag(null);
        this.header.setTag(null);
        this.image.setTag(null);
        // The root and the header wrapper have no superclass field, so this class keeps its own
        // references to them.
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.FrameLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.subtitle.setTag(null);
        this.title.setTag(null);
        // Tags the root with this binding so the binding can later be found from the view.
        setRootTag(root);
        // The dirty flags start with every bit set; this call replaces them with 0x2 and schedules
        // the first bind, which covers both the canvas views and the insets setup.
        invalidateAll();
    }

    /**
     * Bit 0x2 also matches the 0x3 mask in executeBindings, so this one flag forces a full rebind
     * of canvas values plus the insets calls that only 0x2 triggers. Assigning instead of OR-ing
     * drops a pending 0x1, which loses nothing because 0x2 covers everything 0x1 does.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * True from any setCanvas or invalidateAll call until executeBindings takes its snapshot and
     * clears the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only variable id 185, which it routes to setCanvas; any other id returns false so
     * the caller knows this layout has no such variable. A value that is not a Canvas throws
     * ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (185 == variableId) {
            setCanvas((Canvas) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the canvas before setting bit 0x1, so the bind that requestRebind schedules sees the
     * new value. Bit 0x1 rebinds every canvas view, but because it is not bit 0x2 it does not
     * repeat the insets calls.
     */
    @Override
    public void setCanvas(Canvas canvas) {
        this.mCanvas = canvas;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(185);
        super.requestRebind();
    }

    /**
     * Returns false for every id because this binding observes no fields.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock, so a setter that runs during this bind
        // leaves its bit for the next pass instead of having it wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int bodyListVisibility = 0;
        boolean bodyListIsEmpty = false;
        int ctaInfoVisibility = 0;
        int bodyTextVisibility = 0;
        int buttonPrimaryVisibility = 0;
        int headerVisibility = 0;
        java.lang.CharSequence primaryButtonText = null;
        int dismissibleVisibility = 0;
        int footerVisibility = 0;
        boolean isDismissible = false;
        int secondaryButtonVisibility = 0;
        int buttonDismissColor = 0;
        int subtitleVisibility = 0;
        int titleVisibility = 0;
        java.util.List<com.evmemex.datastore.model.Canvas.CanvasEntry> bodyList = null;
        int imageVisibility = 0;
        boolean ctaInfoIsNull = false;
        java.lang.CharSequence bodyText = null;
        boolean footerIsNull = false;
        boolean primaryButtonIsNull = false;
        boolean subtitleIsNull = false;
        boolean secondaryButtonIsNull = false;
        boolean headerIsNull = false;
        boolean imageIsNull = false;
        java.lang.CharSequence footer = null;
        java.lang.CharSequence footer$setText = null;
        java.lang.CharSequence ctaInfo$setText = null;
        java.lang.CharSequence ctaInfo = null;
        java.lang.CharSequence title = null;
        java.lang.CharSequence primaryButtonText$setText = null;
        // Reads the field once, so the whole pass uses one canvas even if setCanvas runs
        // meanwhile.
        com.evmemex.datastore.model.Canvas mCanvas = this.mCanvas;
        boolean bodyTextIsNull = false;
        java.lang.CharSequence title$setText = null;
        java.lang.CharSequence subtitle = null;
        java.lang.CharSequence bodyText$setText1 = null;
        java.lang.CharSequence secondaryButtonText = null;
        java.lang.CharSequence secondaryButtonText$setText = null;
        java.lang.CharSequence header = null;
        com.evmemex.datastore.model.Canvas.CanvasConfig mCanvasCanvasConfig = null;
        java.lang.CharSequence subtitle$setText = null;
        java.lang.String image = null;
        boolean titleIsNull = false;
        java.lang.CharSequence header$setText = null;

        // Bit 0x1 from setCanvas and bit 0x2 from invalidateAll take this same path and recompute
        // every canvas-derived value.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null canvas or a null config leaves every field at its default: texts and
                // image null, isDismissible false, bodyList null. The text views, the image and
                // the dismiss button then become GONE, while the list stays VISIBLE.
                if (mCanvas != null) {
                    // read canvas.canvasConfig
                    mCanvasCanvasConfig = mCanvas.getCanvasConfig();
                }


                if (mCanvasCanvasConfig != null) {
                    // read canvas.canvasConfig.secondaryButtonText
                    secondaryButtonText = mCanvasCanvasConfig.getSecondaryButtonText();
                    // read canvas.canvasConfig.title
                    title = mCanvasCanvasConfig.getTitle();
                    // read canvas.canvasConfig.bodyText
                    bodyText = mCanvasCanvasConfig.getBodyText();
                    // read canvas.canvasConfig.subtitle
                    subtitle = mCanvasCanvasConfig.getSubtitle();
                    // read canvas.canvasConfig.header
                    header = mCanvasCanvasConfig.getHeader();
                    // read canvas.canvasConfig.image
                    image = mCanvasCanvasConfig.getImage();
                    // read canvas.canvasConfig.footer
                    footer = mCanvasCanvasConfig.getFooter();
                    // read canvas.canvasConfig.dismissible
                    isDismissible = mCanvasCanvasConfig.isDismissible();
                    // read canvas.canvasConfig.ctaInfo
                    ctaInfo = mCanvasCanvasConfig.getCtaInfo();
                    // read canvas.canvasConfig.primaryButtonText
                    primaryButtonText = mCanvasCanvasConfig.getPrimaryButtonText();
                    // read canvas.canvasConfig.bodyList
                    bodyList = mCanvasCanvasConfig.getBodyList();
                }


            // The texts are then run through fromHtml for display, but visibility comes from null
            // checks on the raw config values. A field therefore hides its view only when it is
            // absent from the config, whatever fromHtml returns for it.
            if((dirtyFlags & 0x3L) != 0) {
                if(isDismissible) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
            }
            // read isDismissible ? View.VISIBLE : View.GONE
            dismissibleVisibility = isDismissible ? android.view.View.VISIBLE : android.view.View.GONE;

            // read com.evmemex.StringsExtKt.fromHtml(secondaryButtonText)
            secondaryButtonText$setText = com.evmemex.StringsExtKt.fromHtml(secondaryButtonText);
            // read com.evmemex.StringsExtKt.fromHtml(title)
            title$setText = com.evmemex.StringsExtKt.fromHtml(title);
            // read com.evmemex.StringsExtKt.fromHtml(bodyText)
            bodyText$setText1 = com.evmemex.StringsExtKt.fromHtml(bodyText);
            // read com.evmemex.StringsExtKt.fromHtml(subtitle)
            subtitle$setText = com.evmemex.StringsExtKt.fromHtml(subtitle);
            // read com.evmemex.StringsExtKt.fromHtml(header)
            header$setText = com.evmemex.StringsExtKt.fromHtml(header);
            // read com.evmemex.StringsExtKt.fromHtml(footer)
            footer$setText = com.evmemex.StringsExtKt.fromHtml(footer);
            // read com.evmemex.StringsExtKt.fromHtml(ctaInfo)
            ctaInfo$setText = com.evmemex.StringsExtKt.fromHtml(ctaInfo);
            // read com.evmemex.StringsExtKt.fromHtml(primaryButtonText)
            primaryButtonText$setText = com.evmemex.StringsExtKt.fromHtml(primaryButtonText);
            // read canvas.canvasConfig.secondaryButtonText == null
            secondaryButtonIsNull = (secondaryButtonText) == (null);
            // read canvas.canvasConfig.title == null
            titleIsNull = (title) == (null);
            // read canvas.canvasConfig.bodyText == null
            bodyTextIsNull = (bodyText) == (null);
            // read canvas.canvasConfig.subtitle == null
            subtitleIsNull = (subtitle) == (null);
            // read canvas.canvasConfig.header == null
            headerIsNull = (header) == (null);
            // read canvas.canvasConfig.image == null
            imageIsNull = (image) == (null);
            // read canvas.canvasConfig.footer == null
            footerIsNull = (footer) == (null);
            // read canvas.canvasConfig.ctaInfo == null
            ctaInfoIsNull = (ctaInfo) == (null);
            // read canvas.canvasConfig.primaryButtonText == null
            primaryButtonIsNull = (primaryButtonText) == (null);


            if((dirtyFlags & 0x3L) != 0) {
                if(secondaryButtonIsNull) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }


            if((dirtyFlags & 0x3L) != 0) {
                if(titleIsNull) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }


            if((dirtyFlags & 0x3L) != 0) {
                if(bodyTextIsNull) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }


            if((dirtyFlags & 0x3L) != 0) {
                if(subtitleIsNull) {
                        dirtyFlags |= 0x2000000L;
                }
                else {
                        dirtyFlags |= 0x1000000L;
                }
            }


            if((dirtyFlags & 0x3L) != 0) {
                if(headerIsNull) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }


            // The image null check drives two views. With no image, the image view is GONE and the
            // dismiss button is tinted black; with an image, the image is shown and the tint is
            // white.
            if((dirtyFlags & 0x3L) != 0) {
                if(imageIsNull) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x4000L;
                }
            }


            if((dirtyFlags & 0x3L) != 0) {
                if(footerIsNull) {
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x400000L;
                }
            }


            if((dirtyFlags & 0x3L) != 0) {
                if(ctaInfoIsNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


            if((dirtyFlags & 0x3L) != 0) {
                if(primaryButtonIsNull) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
                // Only a non-null empty list hides the body list; a null list keeps
                // bodyListIsEmpty false, so the list view stays VISIBLE.
                if(bodyList != null) {
                    // read canvas.canvasConfig.bodyList.isEmpty()
                    bodyListIsEmpty = bodyList.isEmpty();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(bodyListIsEmpty) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            // read secondaryButtonIsNull ? View.GONE : View.VISIBLE
            secondaryButtonVisibility = secondaryButtonIsNull ? android.view.View.GONE : android.view.View.VISIBLE;
            // read !titleIsNull ? View.VISIBLE : View.GONE
            titleVisibility = !titleIsNull ? android.view.View.VISIBLE : android.view.View.GONE;
            // read !bodyTextIsNull ? View.VISIBLE : View.GONE
            bodyTextVisibility = !bodyTextIsNull ? android.view.View.VISIBLE : android.view.View.GONE;
            // read !subtitleIsNull ? View.VISIBLE : View.GONE
            subtitleVisibility = !subtitleIsNull ? android.view.View.VISIBLE : android.view.View.GONE;
            // read !headerIsNull ? View.VISIBLE : View.GONE
            headerVisibility = !headerIsNull ? android.view.View.VISIBLE : android.view.View.GONE;
            // read imageIsNull ? @android:color/black : @android:color/white
            buttonDismissColor = getColorFromResource(this.buttonDismiss, imageIsNull ? android.R.color.black : android.R.color.white);
            // read footerIsNull ? View.GONE : View.VISIBLE
            footerVisibility = footerIsNull ? android.view.View.GONE : android.view.View.VISIBLE;
            // read bodyListIsEmpty ? View.GONE : View.VISIBLE
            bodyListVisibility = bodyListIsEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
            // read imageIsNull ? View.GONE : View.VISIBLE
            imageVisibility = imageIsNull ? android.view.View.GONE : android.view.View.VISIBLE;
            // read ctaInfoIsNull ? View.GONE : View.VISIBLE
            ctaInfoVisibility = ctaInfoIsNull ? android.view.View.GONE : android.view.View.VISIBLE;
            // read primaryButtonIsNull ? View.GONE : View.VISIBLE
            buttonPrimaryVisibility = primaryButtonIsNull ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        // Pushes the computed values onto the views; any 0x1 or 0x2 bind updates every view,
        // including those whose field did not change.
        if ((dirtyFlags & 0x3L) != 0) {

            // The list gets its visibility first, and renderListCanvas receives the same list
            // reference, which is null when there is no config.
            this.bodyList.setVisibility(bodyListVisibility);
            com.evmemex.widget.DatabindingKt.renderListCanvas(this.bodyList, bodyList);
            com.evmemex.widget.DatabindingKt.setText(this.bodyText, bodyText$setText1);
            this.bodyText.setVisibility(bodyTextVisibility);
            // The dismiss button takes both its tint, chosen by the image check, and its
            // visibility, chosen by isDismissible.
            com.evmemex.widget.DatabindingKt.setColorTint(this.buttonDismiss, buttonDismissColor);
            this.buttonDismiss.setVisibility(dismissibleVisibility);
            com.evmemex.widget.DatabindingKt.setText(this.buttonPrimary, primaryButtonText$setText);
            this.buttonPrimary.setVisibility(buttonPrimaryVisibility);
            com.evmemex.widget.DatabindingKt.setText(this.buttonSecondary, secondaryButtonText$setText);
            this.buttonSecondary.setVisibility(secondaryButtonVisibility);
            com.evmemex.widget.DatabindingKt.setText(this.ctaInfo, ctaInfo$setText);
            this.ctaInfo.setVisibility(ctaInfoVisibility);
            com.evmemex.widget.DatabindingKt.setText(this.footer, footer$setText);
            this.footer.setVisibility(footerVisibility);
            com.evmemex.widget.DatabindingKt.setText(this.header, header$setText);
            // Visibility is set before loadImageUrl, which receives the raw image string with 0.0F
            // and the same placeholder drawable in both drawable arguments.
            this.image.setVisibility(imageVisibility);
            com.evmemex.widget.DatabindingKt.loadImageUrl(this.image, image, 0.0F, R.drawable.placeholder_plane, R.drawable.placeholder_plane);
            // The header's null state sets the wrapper FrameLayout's visibility, so the container
            // and its contents are hidden together.
            this.mboundView3.setVisibility(headerVisibility);
            com.evmemex.widget.DatabindingKt.setText(this.subtitle, subtitle$setText);
            this.subtitle.setVisibility(subtitleVisibility);
            com.evmemex.widget.DatabindingKt.setText(this.title, title$setText);
            this.title.setVisibility(titleVisibility);
        }
        // Only bit 0x2 reaches this block, meaning the first bind and later invalidateAll calls,
        // so these two views get their insets setup once per invalidation rather than on every
        // canvas change.
        if ((dirtyFlags & 0x2L) != 0) {
            com.evmemex.widget.DatabindingKt.applySystemWindows(this.buttonDismiss,false, true, false, false);
            com.evmemex.widget.DatabindingKt.applySystemWindows(this.mboundView3,false, true, false, false);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
