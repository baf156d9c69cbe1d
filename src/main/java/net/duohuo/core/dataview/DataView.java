package net.duohuo.core.dataview;

import android.content.Context;
import android.view.View;
import android.widget.BaseAdapter;

import butterknife.ButterKnife;

/**
 * A list row or a part of a screen: one root view bound with ButterKnife and filled from its data.
 */
public abstract class DataView<T> {
    public Context context;

    View rootView;

    T data;

    /** Set by the adapter that shows this view as a row. */
    public int position;

    public BaseAdapter adapter;

    public DataView(Context context) {
        this.context = context;
    }

    public void setView(View view) {
        rootView = view;
        ButterKnife.bind(this, view);
    }

    public View getRootView() {
        return rootView;
    }

    public Context getContext() {
        return context;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
        bindView(data);
    }

    public abstract void bindView(T data);

    public int getPosition() {
        return position;
    }

    public BaseAdapter getAdapter() {
        return adapter;
    }

    /** Rebinds this view with its current data. */
    public void notifyChange() {
        setData(data);
    }
}
