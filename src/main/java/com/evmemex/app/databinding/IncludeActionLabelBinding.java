/*
 * Declares the data binding base for an action label layout, holding a nullable label string and
 * an int icon value that a subclass binds to its views.
 */
package com.evmemex.app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class IncludeActionLabelBinding extends ViewDataBinding  {


    // variables
    @Bindable @Nullable protected String mLabel;
    @Bindable protected int mIcon;


    protected IncludeActionLabelBinding(Object bindingComponent,
                                                 View root,
                                                 int mLocalFieldCount

    ) {
        super(bindingComponent, root, mLocalFieldCount);
    }

}
