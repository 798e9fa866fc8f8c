/*
 * Shows leave messages one page at a time in a BaseListView whose search box is hidden. onRefresh
 * requests ten items per page with the token and the search box text. It then replaces or extends
 * dataList and stops the refresh indicator on every outcome. getView fills each recycled row from
 * a PhoneLeaveMsg, and hides the type, the reply date with its companion view, and the reply
 * content when their values are empty.
 */
package com.fenlarix.volvo.client.modules.me.listview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenlarix.volvo.client.MyApplication;
import com.fenlarix.volvo.client.R;
import com.fenlarix.volvo.client.common.UrlConstant;
import com.fenlarix.volvo.client.core.common.JRCallback;
import com.fenlarix.volvo.client.modules.me.model.PhoneLeaveMsg;
import com.fenlarix.volvo.client.modules.retrofit.ApiManager;
import com.zaltemex.netowrk.HttpUtils;
import com.zaltemex.tools.JRDataResult;
import com.zaltemex.tools.JRLogUtils;
import com.jrfunclibrary.base.BaseListView;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Response;

public class LeaveMsgListView extends BaseListView<PhoneLeaveMsg> {

    public LeaveMsgListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The search box is hidden, but onRefresh still sends its current text as the filter.
        uiSearchView.setVisibility(View.GONE);
        setUrl(UrlConstant.COMPLAIN_URL);
    }

    @Override
    protected View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means a new row is inflated and tagged with its holder. A reused row
        // gets its holder back from the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_leavemsg, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        PhoneLeaveMsg item = getItem(position);
        // A null item leaves the row showing whatever the recycled view last held.
        if (item != null) {
            // Only a null title falls back to an empty string. An empty title is shown as it is,
            // which looks the same.
            if (item.getTitle()!=null)
                holder.title.setText(item.getTitle());
            else
                holder.title.setText("");
            // The type label is hidden when the name is null or empty, and made visible again when
            // a reused row shows an item that has a type.
            if (item.getTypeName()!=null&&!item.getTypeName().equals("")){
                holder.type.setVisibility(View.VISIBLE);
                holder.type.setText(item.getTypeName());
            }else{
                holder.type.setVisibility(View.GONE);
            }
            // Both branches keep the creation-time label. The second appends an empty value, so
            // the label always appears.
            if (item.getCreateDate()!=null&&!item.getCreateDate().equals(""))
              holder.createdate.setText("创建时间："+item.getCreateDate());
            else
                holder.createdate.setText("创建时间："+"");
            if (item.getContent()!=null&&!item.getContent().equals(""))
                holder.content.setText("内容："+item.getContent());
            else
                holder.content.setText("内容:");
            // The reply date and the extra view are shown or hidden together, so that view appears
            // only on rows that have a reply date.
            if (item.getReplyDate()!=null&&!item.getReplyDate().equals("")) {
                holder.replydate.setVisibility(View.VISIBLE);
                holder.view.setVisibility(View.VISIBLE);
                holder.replydate.setText("回复时间："+item.getReplyDate());
            } else{
                holder.replydate.setVisibility(View.GONE);
                holder.view.setVisibility(View.GONE);

            }
            // Reply content is toggled separately from the reply date, so a row can show one
            // without the other.
            if(item.getReplyMsg()!=null&&!item.getReplyMsg().equals("")) {
                holder.replyContent.setVisibility(View.VISIBLE);
                holder.replyContent.setText("回复内容："+item.getReplyMsg());
            } else
                holder.replyContent.setVisibility(View.GONE);
        }
        return convertView;
    }
    @Override
    public void onRefresh(final boolean isRefresh, int page) {
        // Requests the given page with ten items per page, passing the token and the search text.
        // The callback below runs when the asynchronous call finishes.
        ApiManager.getLeaveMsgList(page, 10, MyApplication.token, uiSearchView.getContent()).enqueue(new JRCallback<ResponseBody>() {
            @Override
            public void onSuc(Response<ResponseBody> response) {
                try {
                    // string() consumes the body, so it is read once here and the resulting string
                    // is reused for parsing.
                    String jsonStr = response.body().string();
                    JRLogUtils.d("jsonStr", jsonStr);
                    if (ApiManager.isSuccess(jsonStr)) {
                        // A refresh clears the loaded items first, while a later page appends. For
                        // example, pages 1 and 2 give twenty rows when both are full.
                        if (isRefresh) dataList.clear();
                        // Items are parsed from the data.list path of the JSON reply.
                        List<PhoneLeaveMsg> list = ApiManager.getList(jsonStr, PhoneLeaveMsg.class, "data.list");
                        dataList.addAll(list);
                        listView.setRefreshing(false);
                    } else {
                        listView.setRefreshing(false);
                        showMessage(ApiManager.getMsg(jsonStr));
                    }
                } catch (Exception e) {
                    listView.setRefreshing(false);
                    showMessage(e.getMessage());
                }
            }

            @Override
            public void onFail(String failMsg) {
                // A network failure also stops the refresh indicator and shows the failure text.
                listView.setRefreshing(false);
                showMessage(failMsg);
            }
        });
    }

    @Override
    protected JRDataResult responseHanle(JRDataResult result, HttpUtils httpUtils) {
        // The result is passed through unchanged.
        return result;
    }

    /**
     * Inner holder filled by LeaveMsgListView$ViewHolder$$ViewInjector when the constructor calls
     * ButterKnife.inject.
     */
    class ViewHolder {
        TextView title;
        TextView type;
        TextView createdate;
        TextView content;
        TextView replydate;
        TextView replyContent;
        View view;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
