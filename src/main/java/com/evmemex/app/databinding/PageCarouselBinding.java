/*
 * Holds typed, final references to the views of a carousel page layout, assigned once in the
 * constructor so callers can reach them directly. A subclass locates the views and passes them in,
 * with the observable field count going to the base binding.
 */
package com.evmemex.app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class PageCarouselBinding extends ViewDataBinding {
    public final RecyclerView content;
    public final android.widget.RelativeLayout contentWrapper;
    public final android.widget.LinearLayout indicator;
    public final android.widget.LinearLayout indicatorContainer;
    public final android.widget.TextView next;
    public final android.widget.Button primaryActionExisting;
    public final android.widget.TextView skip;
    /**
     * Arguments are matched by position, and several share a type (three LinearLayouts, two
     * TextViews), so a swapped pair would still compile but wire the wrong views.
     */
    protected PageCarouselBinding(Object bindingComponent, View root_, int localFieldCount
        , android.widget.LinearLayout bottomContent
        , RecyclerView content
        , android.widget.RelativeLayout contentWrapper
        , android.widget.LinearLayout indicator
        , android.widget.LinearLayout indicatorContainer
        , android.widget.TextView next
        , android.widget.Button primaryActionExisting
        , android.widget.TextView skip
    ) {
        super(bindingComponent, root_, localFieldCount);
        this.content = content;
        this.contentWrapper = contentWrapper;
        this.indicator = indicator;
        this.indicatorContainer = indicatorContainer;
        this.next = next;
        this.primaryActionExisting = primaryActionExisting;
        this.skip = skip;
    }
}
