package com.jrfunclibrary.base;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.zaltemex.netowrk.HttpUtils;
import com.zaltemex.tools.JRDataResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Paged list: a search bar over a pull-to-refresh list. Pages are numbered from 1; a subclass
 * loads page n in onRefresh (replacing dataList when isRefresh, else appending) and then calls
 * listView.setRefreshing(false), which shows dataList. The first page is asked for when the view
 * is first shown unless someone asked already; pulling down or setRefreshing(true) reloads page 1;
 * coming to rest at the end of the list asks for the next page while the last one added rows.
 */
public abstract class BaseListView<T> extends LinearLayout {
    protected Context context;
    public List<T> dataList = new ArrayList<>();
    protected RefreshListView listView;
    protected UISearchView uiSearchView;
    private String url;
    private final Map<String, String> params = new HashMap<>();

    private int page = 1;
    private boolean asked;
    private boolean loading;
    private boolean hasMore = true;
    private int sizeBefore;

    public BaseListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        setOrientation(VERTICAL);
        uiSearchView = new UISearchView(context);
        listView = new RefreshListView(context);
        addView(uiSearchView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
    }

    protected abstract View getView(int position, View convertView, ViewGroup parent);

    protected abstract JRDataResult responseHanle(JRDataResult result, HttpUtils httpUtils);

    public abstract void onRefresh(boolean isRefresh, int page);

    /**
     * true: reload from page 1; false: stop the indicator and show dataList as it is.
     */
    public void setRefreshing(boolean refreshing) {
        if (refreshing) {
            asked = true;
            page = 1;
            sizeBefore = 0;
            hasMore = true;
            loading = true;
            listView.setRefreshing(true);
            onRefresh(true, page);
        } else {
            listView.setRefreshing(false);
        }
    }

    /**
     * Asks for the page after the last one while none is loading and the last one added rows.
     */
    public void loadMore() {
        if (loading || !hasMore) {
            return;
        }
        loading = true;
        sizeBefore = dataList.size();
        page++;
        onRefresh(false, page);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        firstLoad();
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        firstLoad();
    }

    private void firstLoad() {
        if (!asked && isShown()) {
            setRefreshing(true);
        }
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void putParam(String key, String value) {
        params.put(key, value);
    }

    /** null while the row is not loaded (yet). */
    public T getItem(int position) {
        return position < dataList.size() ? dataList.get(position) : null;
    }

    public List<T> getDatas() {
        return dataList;
    }

    public void setDatas(List<T> datas) {
        dataList.clear();
        dataList.addAll(datas);
    }

    public void setDivider(int color, int height) {
        listView.list.setDivider(new ColorDrawable(color));
        listView.list.setDividerHeight(height);
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        listView.list.setOnItemClickListener(listener);
    }

    public void setOnItemLongClickListener(AdapterView.OnItemLongClickListener listener) {
        listView.list.setOnItemLongClickListener(listener);
    }

    public void showMessage(String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * The list under a pull-to-refresh indicator; its rows come from getView over dataList.
     */
    public class RefreshListView extends SwipeRefreshLayout {
        final ListView list;
        final BaseAdapter adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return dataList.size();
            }

            @Override
            public Object getItem(int position) {
                return dataList.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                return BaseListView.this.getView(position, convertView, parent);
            }
        };

        RefreshListView(Context context) {
            super(context);
            list = new ListView(context);
            list.setAdapter(adapter);
            list.setOnScrollListener(new AbsListView.OnScrollListener() {
                boolean atEnd;

                @Override
                public void onScrollStateChanged(AbsListView view, int scrollState) {
                    if (scrollState == SCROLL_STATE_IDLE && atEnd) {
                        loadMore();
                    }
                }

                @Override
                public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                    atEnd = totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount;
                }
            });
            addView(list);
            setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh() {
                    BaseListView.this.setRefreshing(true);
                }
            });
        }

        /**
         * false also ends the running load and shows dataList.
         */
        @Override
        public void setRefreshing(boolean refreshing) {
            super.setRefreshing(refreshing);
            if (!refreshing) {
                loading = false;
                hasMore = dataList.size() > sizeBefore;
                notifyDataSetChanged();
            }
        }

        public void notifyDataSetChanged() {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Search bar; searching reloads page 1 with getContent() as the filter.
     */
    public class UISearchView extends LinearLayout {
        final EditText input;

        UISearchView(Context context) {
            super(context);
            input = new EditText(context);
            input.setHint("请输入关键字");
            input.setSingleLine(true);
            addView(input, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            Button search = new Button(context);
            search.setText("搜索");
            search.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setRefreshing(true);
                }
            });
            addView(search, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }

        public String getContent() {
            return input.getText().toString();
        }
    }
}
