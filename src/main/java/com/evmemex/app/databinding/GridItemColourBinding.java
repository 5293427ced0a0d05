/*
 * Defines the base binding for a colour grid cell and holds two bindable inputs: the colour entry
 * and a nullable selected flag. Subclasses implement the two setters, which store these fields and
 * schedule a rebind.
 */
package com.evmemex.app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.evmemex.settings.templateeditor.ColourSelection;

public abstract class GridItemColourBinding extends ViewDataBinding {
    @Bindable
    protected ColourSelection.GridItemColour mColour;
    @Bindable
    protected Boolean mSelected;

    protected GridItemColourBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setColour(@Nullable ColourSelection.GridItemColour colour);

    public abstract void setSelected(@Nullable Boolean selected);

}
