/*
 * Shows a pull-to-refresh list of system notices, with one row for each notice giving its title,
 * content and send date. onRefresh enqueues an ApiManager request for one page of 10 notices. On
 * success it clears the inherited dataList when refreshing, then appends the PhoneNotice entries
 * found under data.list. getView turns each entry into a row and reuses recycled row views through
 * the ViewHolder kept in their tag. Every outcome of a request, a thrown exception included, stops
 * the list's refreshing indicator, and failures are shown through showMessage.
 */
package com.fenlarix.volvo.client.modules.me.listview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.flyco.tablayout.CommonTabLayout;
import com.fenlarix.volvo.client.R;
import com.fenlarix.volvo.client.core.common.JRCallback;
import com.fenlarix.volvo.client.modules.login.model.PhoneNotice;
import com.fenlarix.volvo.client.modules.retrofit.ApiManager;
import com.zaltemex.netowrk.HttpUtils;
import com.zaltemex.tools.JRDataResult;
import com.zaltemex.tools.JRLogUtils;
import com.jrfunclibrary.base.BaseListView;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Response;

public class SysNoticeListView extends BaseListView<PhoneNotice> {

    private int ccStatus = 0;
    private String id = "";
    @Override
    protected JRDataResult responseHanle(JRDataResult jrDataResult, HttpUtils httpUtils) {
        return null;
    }

    /**
     * Holds one row's three text views so a recycled row does not look them up again;
     * ButterKnife.inject fills the annotated fields from the row view.
     */
    static class ViewHolder {
        @InjectView(R.id.title)
        TextView title;
        @InjectView(R.id.content)
        TextView content;
        @InjectView(R.id.sendDate)
        TextView sendDate;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }

    CommonTabLayout rl1;

    public SysNoticeListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The search field inherited from BaseListView is hidden for this list.
        uiSearchView.setVisibility(GONE);
    }

    @Override
    protected View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A row is inflated only when no recycled view is offered, and its holder is stored as the
        // tag so the else branch can get it back.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_sys_notice, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        PhoneNotice model = getItem(position);
        // When getItem returns null, the three texts keep whatever this recycled view showed for
        // its previous entry.
        if (model != null) {
            holder.sendDate.setText(model.getCreateDate());
            holder.title.setText(model.getNoticeTitle());
            holder.content.setText(model.getContent());
        }

        return convertView;
    }

    @Override
    public void onRefresh(final boolean isRefresh, int page) {
        ApiManager.noticeListPage(page, 10).enqueue(new JRCallback<ResponseBody>() {
            @Override
            public void onSuc(Response<ResponseBody> response) {
                // Any exception while reading or parsing the body is caught and shown as a
                // message.
                try {
                    String json = response.body().string();
                    JRLogUtils.d("jsonStr", json);
                    if (ApiManager.isSuccess(json)) {
                        // Clearing only on refresh makes a refresh replace the list while a later
                        // page appends to it: if each page returns 10 notices, a refresh leaves 10
                        // rows and the next page brings 20.
                        if (isRefresh) {
                            dataList.clear();
                        }
                        List<PhoneNotice> list = ApiManager.getList(json,PhoneNotice.class, "data.list");
                        dataList.addAll(list);
                        // The refreshing indicator is stopped on this success path and on a read or
                        // parse error.
                        listView.setRefreshing(false);
                    } else {
                        // A body that ApiManager.isSuccess rejects leaves dataList unchanged and
                        // shows the message that getMsg extracts from it.
                        listView.setRefreshing(false);
                        String msg = ApiManager.getMsg(json);
                        showMessage(msg);
                    }
                } catch (Exception e) {
                    listView.setRefreshing(false);
                    showMessage(e.toString());
                }
            }

            @Override
            public void onFail(String e) {
                listView.setRefreshing(false);
                showMessage(e);
            }
        });
    }
    public void setId(String id) {
        this.id = id;
    }
}
