/*
 * Adds an empty-state row to DataPageAdapter. Once an answer has come and no rows were kept, the
 * list shows a single centred TextView instead of rows. Before the first answer the count is 0, so
 * nothing shows.
 */
package net.duohuo.magappx.common.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.dataview.DataView;

/**
 * A DataPageAdapter whose loaded empty list shows one row: the text set as EMPTY_KEY_HINT over the
 * picture set as EMPTY_KEY_PIC.
 */
public class IncludeEmptyAdapter extends DataPageAdapter {

    /** Rows of one bean class, each drawn by a new dataViewClass(Context). */
    public IncludeEmptyAdapter(Context context, String url, Class<?> beanClass, Class<? extends DataView<?>> dataViewClass) {
        super(context, url, dataViewClass.getName());
        // Registers into the shared static registry under the view class's name, replacing any
        // earlier entry of that name. The class needs a public constructor taking a Context.
        register(dataViewClass.getName(), beanClass, ctx -> {
            try {
                return dataViewClass.getConstructor(Context.class).newInstance(ctx);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        });
    }

    /** Rows of a registered type. */
    public IncludeEmptyAdapter(Context context, String url, String type) {
        super(context, url, type);
    }

    boolean showsEmpty() {
        // loaded is set on failed answers too, so a failed first page also shows the empty row.
        return loaded && super.getCount() == 0;
    }

    @Override
    public int getCount() {
        return showsEmpty() ? 1 : super.getCount();
    }

    @Override
    public int getItemViewType(int position) {
        // The empty row is kept out of recycling, so it is never passed back as a convertView for
        // a DataView row.
        return showsEmpty() ? IGNORE_ITEM_VIEW_TYPE : super.getItemViewType(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (!showsEmpty()) {
            return super.getView(position, convertView, parent);
        }
        TextView emptyV = new TextView(context);
        emptyV.setGravity(Gravity.CENTER);
        // The padding is 120 raw pixels, not dp.
        emptyV.setPadding(0, 120, 0, 120);
        emptyV.setText(values.containsKey("EMPTY_KEY_HINT") ? (String) values.get("EMPTY_KEY_HINT") : "暂无内容");
        if (values.containsKey("EMPTY_KEY_PIC")) {
            emptyV.setCompoundDrawablesWithIntrinsicBounds(0, (Integer) values.get("EMPTY_KEY_PIC"), 0, 0);
        }
        return emptyV;
    }
}
