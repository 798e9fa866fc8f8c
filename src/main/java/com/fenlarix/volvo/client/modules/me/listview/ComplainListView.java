/*
 * Shows complaints one page at a time in a BaseListView with a visible search box. onRefresh asks
 * ApiManager for one page of ten items, filtered by the search text and sent with the app's token.
 * Its callback either replaces or extends the shared dataList, and it stops the refresh indicator
 * on success, on a rejected reply, on an exception and on a network failure. getView fills each
 * recycled row from a PhoneComplain and puts a label in front of every text.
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
import com.fenlarix.volvo.client.modules.me.model.PhoneComplain;
import com.fenlarix.volvo.client.modules.retrofit.ApiManager;
import com.zaltemex.netowrk.HttpUtils;
import com.zaltemex.tools.JRDataResult;
import com.zaltemex.tools.JRLogUtils;
import com.jrfunclibrary.base.BaseListView;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Response;

public class ComplainListView extends BaseListView<PhoneComplain> {

    public ComplainListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The search box stays visible here, and onRefresh sends its current text as the filter.
        uiSearchView.setVisibility(View.VISIBLE);
        setUrl(UrlConstant.COMPLAIN_URL);
    }

    @Override
    protected View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means a new row is inflated and tagged with its holder. A reused row
        // gets its holder back from the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_complain, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        PhoneComplain item = getItem(position);
        // A null item leaves the row showing whatever the recycled view last held.
        if (item != null) {
            // Each text keeps its label even when there is no value. For example, a null service
            // type name leaves only the label prefix in the name field.
            if (item.getServiceTypeName() != null)
                holder.name.setText("投诉-"+item.getServiceTypeName());
            else
                holder.name.setText("投诉-");
            if(item.getCreateDate()!=null&&!item.getCreateDate().equals(""))
                holder.createDate.setText("投诉时间："+item.getCreateDate());
            else
                holder.createDate.setText("投诉时间:");
            if(item.getComplaintContent()!=null&&!item.getComplaintContent().equals(""))
                holder.content.setText("投诉内容："+item.getComplaintContent());
            else
                holder.content.setText("投诉内容:");
            if(item.getComplaintNo()!=null&&!item.getComplaintNo().equals(""))
                holder.complainNo.setText("投诉工单号："+item.getComplaintNo());
            else
                holder.complainNo.setText("投诉工单号:");
            // Reply message and reply date are hidden when null or empty. Each branch sets
            // visibility both ways because a reused row may still carry the state of the item it
            // showed before.
            if(item.getRelpyMsg()!=null&&!item.getRelpyMsg().equals("")) {
                holder.replyMsg.setVisibility(View.VISIBLE);
                holder.replyMsg.setText("回复内容："+item.getRelpyMsg());
            } else
                holder.replyMsg.setVisibility(View.GONE);
            if(item.getRelpyDate()!=null&&!item.getRelpyDate().equals("")) {
                holder.replyDate.setVisibility(View.VISIBLE);
                holder.replyDate.setText("回复时间："+item.getRelpyDate());
            } else
                holder.replyDate.setVisibility(View.GONE);
        }
        return convertView;
    }
    @Override
    public void onRefresh(final boolean isRefresh, int page) {
        // Requests the given page with ten items per page, passing the token and the search text.
        // The call runs asynchronously, and the callback below handles the result.
        ApiManager.getComplainList(page, 10, MyApplication.token, uiSearchView.getContent()).enqueue(new JRCallback<ResponseBody>() {
            @Override
            public void onSuc(Response<ResponseBody> response) {
                try {
                    // string() reads the whole body and consumes it, so it is read once here and
                    // the resulting string is reused for every later step.
                    String jsonStr = response.body().string();
                    JRLogUtils.d("jsonStr", jsonStr);
                    if (ApiManager.isSuccess(jsonStr)) {
                        // A refresh clears the loaded items before adding the new page, while
                        // loading another page appends to them. For example, loading pages 1 and
                        // then 2 gives twenty rows when both pages are full.
                        if (isRefresh) dataList.clear();
                        // Items are parsed from the data.list path of the JSON reply.
                        List<PhoneComplain> list = ApiManager.getList(jsonStr, PhoneComplain.class, "data.list");
                        dataList.addAll(list);
                        listView.setRefreshing(false);
                    } else {
                        listView.setRefreshing(false);
                        // When isSuccess rejects the reply, the message that ApiManager.getMsg
                        // reads from the body is shown.
                        showMessage(ApiManager.getMsg(jsonStr));
                    }
                } catch (Exception e) {
                    listView.setRefreshing(false);
                    // String.valueOf turns a null exception message into the text "null", so
                    // showMessage always receives a string.
                    showMessage(String.valueOf(e.getMessage()));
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
     * Inner holder whose fields are filled by ComplainListView$ViewHolder$$ViewInjector when the
     * constructor calls ButterKnife.inject.
     */
    class ViewHolder {
        TextView name;
        TextView createDate;
        TextView content;
        TextView complainNo;
        TextView replyDate;
        TextView replyMsg;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
