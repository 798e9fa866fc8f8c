/*
 * Shows messages one page at a time in a BaseListView with the search box hidden. onRefresh
 * requests ten messages per page with MyApplication.getToken() and no search text. It then
 * replaces or extends dataList and stops the refresh indicator on every outcome. getView picks an
 * icon and a type label from the message type and shows or hides the isread marker based on the
 * status.
 */
package com.fenlarix.volvo.client.modules.me.listview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.flyco.tablayout.CommonTabLayout;
import com.fenlarix.volvo.client.MyApplication;
import com.fenlarix.volvo.client.R;
import com.fenlarix.volvo.client.core.common.JRCallback;
import com.fenlarix.volvo.client.modules.me.model.MsgEntity;
import com.fenlarix.volvo.client.modules.retrofit.ApiManager;
import com.zaltemex.netowrk.HttpUtils;
import com.zaltemex.tools.JRDataResult;
import com.zaltemex.tools.JRLogUtils;
import com.jrfunclibrary.base.BaseListView;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Response;

public class SysMsgListView extends BaseListView<MsgEntity> {

    CommonTabLayout rl1;

    private int ccStatus = 0;
    private String id = "";

    public SysMsgListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The search box is hidden, and this list's request sends no filter text.
        uiSearchView.setVisibility(View.GONE);
    }

    @Override
    public void onRefresh(final boolean isRefresh, int page) {
        // Requests the given page with ten messages per page. The callback below runs when the
        // asynchronous call finishes.
        ApiManager.msgListPage(page, 10,MyApplication.getToken()).enqueue(new JRCallback<ResponseBody>() {
            @Override
            public void onSuc(Response<ResponseBody> response) {
                try {
                    String responseStr = response.body().string();
                    JRLogUtils.d("jsonStr", responseStr);
                    if (ApiManager.isSuccess(responseStr)) {
                        // A refresh clears the loaded messages first, while a later page appends.
                        // For example, pages 1 and 2 give twenty rows when both are full.
                        if (isRefresh) dataList.clear();
                        // Messages are parsed from the data.list path of the JSON reply.
                        List<MsgEntity> list = ApiManager.getList(responseStr, MsgEntity.class, "data.list");
                        dataList.addAll(list);
                        listView.setRefreshing(false);
                    } else {
                        listView.setRefreshing(false);
                        showMessage(ApiManager.getMsg(responseStr));
                    }
                } catch (Exception e) {
                    listView.setRefreshing(false);
                    // e.toString() gives the exception's class name followed by its message, so
                    // some text is shown even when getMessage() is null.
                    showMessage(e.toString());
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
        // Returns null instead of passing the result through.
        return null;
    }

    @Override
    protected View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means a new row is inflated and tagged with its holder. A reused row
        // gets its holder back from the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_sys_msg, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        MsgEntity item = getItem(position);
        // A null item leaves the row showing whatever the recycled view last held.
        if (item != null) {
            // Types 2, 3 and 4 get the approval, mall and community icon with the matching label.
            // Any other value, such as 0 or 1, falls through to the system icon and label.
            if(item.getMessageType() == 2){
                holder.msgicon.setImageResource(R.drawable.msg_audit);
                //审批
                holder.msgtype.setText("审批消息");
            }else if(item.getMessageType() == 3){
                holder.msgicon.setImageResource(R.drawable.msg_mall);
                //商城
                holder.msgtype.setText("商城消息");
            }else if(item.getMessageType() == 4){
                holder.msgicon.setImageResource(R.drawable.msg_bbs);
                //社区
                holder.msgtype.setText("社区消息");
            }else{
                holder.msgicon.setImageResource(R.drawable.msg_sys);
                //系统
                holder.msgtype.setText("系统消息");
            }
            // Status 1 hides the isread marker and every other status shows it; for example,
            // status 0 shows the marker.
            if(item.getStatus() == 1)
            holder.isread.setVisibility(View.GONE);
            else
                holder.isread.setVisibility(View.VISIBLE);

            // Date, title and content are set directly, so a null value leaves the text view
            // empty.
            holder.msgdate.setText(item.getSendDate());//时间
            holder.title.setText(item.getTitle());//标题
            holder.content.setText(item.getContent());//内容

        }
        return convertView;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Static holder whose fields, declared after the constructor, are filled by
     * SysMsgListView$ViewHolder$$ViewInjector during ButterKnife.inject.
     */
    static class ViewHolder {
        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
        ImageView msgicon;
        TextView msgtype;
        TextView msgdate;
        TextView title;
        TextView content;
        TextView detailBtn;
        ImageView isread;
    }
}
