/*
 * Fetches rows from one url a page at a time for an AdapterView. A static registry ties each row
 * type to a bean class and a DataView factory. load() sends the params through Net and, on the
 * main thread, turns each answer row into its bean and appends it with its type. getView draws
 * rows with recycled DataViews and calls load() for the next page when the last row is drawn, more
 * rows are expected and no request is pending. The fields page, request, loading and hasMore are
 * shared by both paths.
 */
package net.duohuo.core.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.net.Net;

/**
 * Rows loaded page by page from a url: the answer's data.list. Each row is drawn by the DataView
 * registered for its type; with no fixed type, a row names its own ("type") and holds its bean in
 * "data".
 */
public class DataPageAdapter extends BaseAdapter {
    /**
     * Rows asked for per page, sent as "step"; an answer with fewer rows than this ends paging.
     */
    public static final int STEP = 10;

    /** type → { bean class, the factory of its DataView } */
    static final Map<String, Object[]> types = new LinkedHashMap<>();

    public static void register(String type, Class<?> beanClass, Function<Context, DataView<?>> factory) {
        types.put(type, new Object[]{beanClass, factory});
    }

    protected final Context context;
    final String url;
    final String type;
    final Map<String, Object> params = new LinkedHashMap<>();
    protected final Map<String, Object> values = new HashMap<>();
    /**
     * items and itemTypes run in parallel: index i holds a bean and the type whose factory draws
     * it, and every append adds to both.
     */
    final List<Object> items = new ArrayList<>();
    final List<String> itemTypes = new ArrayList<>();
    /**
     * Pages received so far; a request asks for page + 1, so the first request asks for page 1.
     */
    int page;
    int request;
    boolean single;
    boolean hasMore;
    boolean loading;
    protected boolean loaded;

    public DataPageAdapter(Context context, String url) {
        this(context, url, null);
    }

    public DataPageAdapter(Context context, String url, String type) {
        this.context = context;
        this.url = url;
        this.type = type;
    }

    public DataPageAdapter param(String key, Object value) {
        params.put(key, value);
        return this;
    }

    /** A value for the rows or the empty state. */
    public void set(String key, Object value) {
        values.put(key, value);
    }

    /** The first page is the only one. */
    public void singlePage() {
        single = true;
        hasMore = false;
    }

    /** Loads the first page again; answers to earlier requests are dropped. */
    public void refresh() {
        page = 0;
        load();
    }

    void load() {
        // Each load takes a new number, and an answer whose number is no longer the latest is
        // ignored. E.g. page 2 is pending as request 3 and refresh() sends request 4: answer 3 is
        // dropped, and loading stays true until answer 4 arrives.
        int current = ++request;
        loading = true;
        Net net = Net.url(url);
        params.forEach(net::param);
        net.param("page", page + 1).param("step", STEP).showProgress(false);
        net.get(result -> {
            if (current != request) {
                return;
            }
            loading = false;
            if (result.success()) {
                // The old rows are cleared only when the first page's answer arrives, so they stay
                // on screen during a refresh.
                if (page == 0) {
                    items.clear();
                    itemTypes.clear();
                }
                page++;
                JSONArray list = result.getList();
                for (int i = 0; i < list.size(); i++) {
                    JSONObject row = list.getJSONObject(i);
                    String rowType = type != null ? type : row.getString("type");
                    // Rows of an unregistered type are skipped, which keeps both lists the same
                    // length.
                    if (types.containsKey(rowType)) {
                        JSONObject bean = type != null ? row : row.getJSONObject("data");
                        items.add(bean.toJavaObject((Class<?>) types.get(rowType)[0]));
                        itemTypes.add(rowType);
                    }
                }
                // E.g. 10 rows leave more to load, while 7 end paging.
                hasMore = !single && list.size() >= STEP;
            }
            // Set on failed answers too, so a failed first page still counts as loaded.
            loaded = true;
            notifyDataSetChanged();
        });
    }

    public void add(Object item) {
        items.add(item);
        itemTypes.add(type);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return types.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return new ArrayList<>(types.keySet()).indexOf(itemTypes.get(position));
    }

    @Override
    @SuppressWarnings("unchecked")
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row carries its DataView as the view tag; otherwise a new one is built by the
        // type's factory and tagged.
        DataView<Object> dataView = convertView == null ? null : (DataView<Object>) convertView.getTag();
        if (dataView == null) {
            dataView = ((Function<Context, DataView<Object>>) types.get(itemTypes.get(position))[1]).apply(context);
            dataView.getRootView().setTag(dataView);
        }
        dataView.position = position;
        dataView.adapter = this;
        dataView.setData(items.get(position));
        // The last row showing asks for the next page.
        if (hasMore && !loading && position == items.size() - 1) {
            load();
        }
        return dataView.getRootView();
    }
}
