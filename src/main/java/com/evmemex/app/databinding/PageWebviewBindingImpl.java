/*
 * Binds the page_webview layout. Each setter stores a value (a paywall card, a progress number or
 * a display flag), sets its own bit in mDirtyFlags and requests a rebind. executeBindings later
 * reads and clears those bits and pushes only the affected values into the views. The bits are 0x1
 * for the card, 0x2 for progress, 0x4 for the display flag and 0x8 for a full invalidation, and
 * each group of view updates tests its own bit together with 0x8. The included toolbar is held as
 * a contained binding, and it is invalidated, checked and executed along with this one.
 */
package com.evmemex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evmemex.StringsExtKt;
import com.evmemex.datastore.model.feature.payload.PaywallCardPayload;
import com.evmemex.invoice2goplus.R;
import com.evmemex.widget.DatabindingKt;

public class PageWebviewBindingImpl extends PageWebviewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Reserves nine binding slots and places include_toolbar at index 7 inside the root view
        // at index 0, so mapBindings fills bindings[7] with that layout's binding.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"include_toolbar"},
            new int[] {7},
            new int[] {R.layout.include_toolbar});
        sViewsWithIds = new SparseIntArray();
        // The WebView has an id but no binding expression, so it is found by id and stored at
        // index 8.
        sViewsWithIds.put(R.id.web, 8);
    }
    // views
    @Nullable
    private final IncludeToolbarBinding mboundView0;
    @NonNull
    private final LinearLayout mboundView01;
    @NonNull
    private final ProgressBar mboundView1;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final TextView mboundView6;

    public PageWebviewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view once and returns a nine-element array; the private
        // constructor casts each index to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private PageWebviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index 3 is the dismiss button, 4 the image, 2 the card container and 8 the WebView;
        // indices 0, 1, 5, 6 and 7 are kept as private fields below.
        super(bindingComponent, root, 0
            , (ImageButton) bindings[3]
            , (ImageView) bindings[4]
            , (LinearLayout) bindings[2]
            , (WebView) bindings[8]
            );
        // Clears each bound view's tag once mapBindings has placed that view in the array.
        this.dismissPaywallCard.setTag(null);
        this.image.setTag(null);
        this.mboundView0 = (IncludeToolbarBinding) bindings[7];
        // Registers the included toolbar as a child binding of this one.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (LinearLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.mboundView1 = (ProgressBar) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.paywallCardContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which replaces the all-ones starting value on the
                // constructor's call; 0x8 alone is enough because every mask in executeBindings
                // includes it.
                mDirtyFlags = 0x8L;
        }
        // The toolbar binding is invalidated too, so a full refresh also reaches the included
        // layout.
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar also counts, so this returns true even when this
        // binding's own flags are clear.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Dispatches a variable id to its setter and returns false for any id it does not know.
        // The (int) cast for id 188 unboxes the object, so passing null for that id throws
        // NullPointerException.
        if (183 == variableId) {
            setPaywallCard((PaywallCardPayload) variable);
        }
        else if (188 == variableId) {
            setProgress((int) variable);
        }
        else if (57 == variableId) {
            setDisplayPaywallCard((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPaywallCard(@Nullable PaywallCardPayload PaywallCard) {
        this.mPaywallCard = PaywallCard;
        synchronized(this) {
            // Bit 0x1 is tested with mask 0x9 in executeBindings to refresh the card's texts,
            // image and dismiss button.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(183);
        super.requestRebind();
    }
    @Override
    public void setProgress(int Progress) {
        this.mProgress = Progress;
        synchronized(this) {
            // Bit 0x2 drives only the progress bar, through mask 0xa.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(188);
        super.requestRebind();
    }
    public void setDisplayPaywallCard(@Nullable Boolean DisplayPaywallCard) {
        this.mDisplayPaywallCard = DisplayPaywallCard;
        synchronized(this) {
            // Bit 0x4 drives only the card container's visibility, through mask 0xc.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a setter that runs while the views are
        // being updated sets fresh bits for the next pass instead of having them wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PaywallCardPayload paywallCard = mPaywallCard;
        int progress = mProgress;
        java.lang.Boolean displayPaywallCard = mDisplayPaywallCard;
        java.lang.CharSequence paywallCardTitle = null;
        java.lang.CharSequence paywallCardBody = null;
        java.lang.String paywallCardImageUrl = null;
        boolean paywallCardDismissible = false;
        java.lang.CharSequence stringsExtKtTitle = null;
        java.lang.CharSequence stringsExtKtBody = null;
        int dismissVisibility = 0;
        int titleVisibility = 0;
        int bodyVisibility = 0;
        int imageVisibility = 0;
        int progressVisibility = 0;
        int paywallCardVisibility = 0;

        if ((dirtyFlags & 0x9L) != 0) {
                // With no card, the title, body and URL stay null and dismissible stays false, so
                // the dismiss button, title, body and image all end up GONE.
                if (paywallCard != null) {
                    paywallCardTitle = paywallCard.getTitle();
                    paywallCardBody = paywallCard.getBody();
                    paywallCardImageUrl = paywallCard.getImageUrl();
                    paywallCardDismissible = paywallCard.getDismissible();
                }
                dirtyFlags |= paywallCardDismissible ? 0x200L : 0x100L;

                stringsExtKtTitle = StringsExtKt.fromHtml(paywallCardTitle);
                stringsExtKtBody = StringsExtKt.fromHtml(paywallCardBody);

                dismissVisibility = paywallCardDismissible ? View.VISIBLE : View.GONE;
                dirtyFlags |= (paywallCardTitle == null) ? 0x8000L : 0x4000L;
                dirtyFlags |= (paywallCardBody == null) ? 0x20L : 0x10L;
                dirtyFlags |= (paywallCardImageUrl == null) ? 0x2000L : 0x1000L;
                // Only a null field hides its view; any non-null title, body or URL leaves it
                // VISIBLE.
                titleVisibility = (paywallCardTitle == null) ? View.GONE : View.VISIBLE;
                bodyVisibility = (paywallCardBody == null) ? View.GONE : View.VISIBLE;
                imageVisibility = (paywallCardImageUrl == null) ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0xaL) != 0) {
                dirtyFlags |= (progress == 100) ? 0x80L : 0x40L;
                // The bar hides only at exactly 100. For example, progress 42 shows the bar at 42,
                // 100 hides it, and 101 keeps it VISIBLE.
                progressVisibility = (progress == 100) ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0xcL) != 0) {
                // safeUnbox turns a null flag into false, so the card container stays GONE until
                // setDisplayPaywallCard is called with true.
                boolean showPaywallCard = ViewDataBinding.safeUnbox(displayPaywallCard);
                dirtyFlags |= showPaywallCard ? 0x800L : 0x400L;
                paywallCardVisibility = showPaywallCard ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x9L) != 0) {
            this.dismissPaywallCard.setVisibility(dismissVisibility);
            this.image.setVisibility(imageVisibility);
            DatabindingKt.loadImageUrl(this.image, paywallCardImageUrl, 0f, com.evmemex.jobs.R.drawable.ic_logo_app_colour, com.evmemex.jobs.R.drawable.ic_logo_app_colour);
            DatabindingKt.setText(this.mboundView5, stringsExtKtTitle);
            this.mboundView5.setVisibility(titleVisibility);
            DatabindingKt.setText(this.mboundView6, stringsExtKtBody);
            this.mboundView6.setVisibility(bodyVisibility);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.mboundView1.setProgress(progress);
            this.mboundView1.setVisibility(progressVisibility);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.paywallCardContainer.setVisibility(paywallCardVisibility);
        }
        // Runs the included toolbar's pending bindings at the end of every pass, whether or not
        // any of this binding's own bits were set.
        executeBindingsOn(mboundView0);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the local field count passed to the base is 0), so no
        // field change ever triggers a rebind.
        return false;
    }
}
