// Stand-in for tablefixheaders' BaseTableAdapter (com.inqbarna.tablefixheaders), which no registry
// serves. Row and column -1 are the header row and header column.
package com.inqbarna.tablefixheaders.adapters;

import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

public abstract class BaseTableAdapter {
    private final DataSetObservable observable = new DataSetObservable();

    public void registerDataSetObserver(DataSetObserver observer) {
        observable.registerObserver(observer);
    }

    public void unregisterDataSetObserver(DataSetObserver observer) {
        observable.unregisterObserver(observer);
    }

    public void notifyDataSetChanged() {
        observable.notifyChanged();
    }

    public abstract int getRowCount();

    public abstract int getColumnCount();

    public abstract View getView(int row, int column, View convertView, ViewGroup parent);

    public abstract int getWidth(int column);

    public abstract int getHeight(int row);

    public abstract int getItemViewType(int row, int column);

    public abstract int getViewTypeCount();
}
