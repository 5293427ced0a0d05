/*
 * Exposes the custom fields page's one list view and has no bindable values.
 */
package com.evmemex.app.databinding;

public abstract class PageEditDocumentCustomFieldsBinding extends androidx.databinding.ViewDataBinding {
    public final androidx.recyclerview.widget.RecyclerView list;
    protected PageEditDocumentCustomFieldsBinding(Object bindingComponent, android.view.View root_, int localFieldCount
        , androidx.recyclerview.widget.RecyclerView list
    ) {
        super(bindingComponent, root_, localFieldCount);
        this.list = list;
    }
}
