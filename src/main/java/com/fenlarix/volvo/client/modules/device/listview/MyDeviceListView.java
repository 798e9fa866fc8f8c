/*
 * A device list narrowed to one group: groupid is sent with each getDeviceList call, ten devices
 * per page, and only while a non-empty token exists. getView fills each item_device row with
 * nickname, type, group label, work hours and location text, and loads the device image by URL.
 * Tapping the location text opens DeviceLocationActivity with the device passed as the "eq" extra,
 * but only when a real address is shown. A failed server reply empties the list instead of keeping
 * old rows.
 */
package com.fenlarix.volvo.client.modules.device.listview;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.bumptech.glide.Glide;
import com.fenlarix.volvo.client.MyApplication;
import com.fenlarix.volvo.client.R;
import com.fenlarix.volvo.client.common.UrlConstant;
import com.fenlarix.volvo.client.core.common.JRCallback;
import com.fenlarix.volvo.client.core.common.view.RoundCornerImageView;
import com.fenlarix.volvo.client.modules.device.ui.DeviceLocationActivity;
import com.fenlarix.volvo.client.modules.home.model.PhoneDevice;
import com.fenlarix.volvo.client.modules.retrofit.ApiManager;
import com.zaltemex.constant.SystemConfig;
import com.zaltemex.netowrk.HttpUtils;
import com.zaltemex.tools.JRDataResult;
import com.zaltemex.tools.JRLogUtils;
import com.jrfunclibrary.base.BaseListView;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Response;

public class MyDeviceListView extends BaseListView<PhoneDevice> {

    /**
     * Sent as the last getDeviceList argument; 0 by default, and a change through setGroupid takes
     * effect on the next onRefresh.
     */
    private int groupid=0;

    public MyDeviceListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        uiSearchView.setVisibility(GONE);
        setUrl(UrlConstant.DEVICE_URL);
        // The token value is copied into the params once here, while onRefresh reads
        // MyApplication.token afresh on every call.
        putParam("token", MyApplication.token);
    }

    @Override
    protected View getView(int position, View convertView, ViewGroup parent) {
        AskBuyHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_device, null);
            viewHolder = new AskBuyHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (AskBuyHolder) convertView.getTag();
        }

        final PhoneDevice data = getItem(position);
        if (data != null) {
            viewHolder.title.setText(data.getEqNickName());
            viewHolder.desc.setText(data.getTypeName());
            // A null or empty group name falls back to the ungrouped label; a name "A" shows as
            // 分组（A）.
            if (data.getGroupName() != null && !"".equals(data.getGroupName())){
                viewHolder.groups.setText("分组（"+data.getGroupName()+"）");
            }else{
                viewHolder.groups.setText("分组（未分组）");
            }
            // String.valueOf renders the hours as-is; a value of 12 gives 工作小时数：12小时.
            viewHolder.workhour.setText("工作小时数："+String.valueOf(data.getSumWorkHours())+"小时");
            // Whether the address is shown depends on the latitude being present, not on the
            // address itself; otherwise 未知 is shown.
            if (data.getEqLat() != null && !data.getEqLat().equals("")) {
                viewHolder.pubDate.setText(data.getEqAddress());
            }else{
                viewHolder.pubDate.setText("未知");
            }



            // The image URL is the base URL, a fixed storage path and the device's image name; if
            // loading fails, the devicemoren drawable is shown.
            Glide.with(context).load(SystemConfig.getBaseUrl()+"BASE-SERVE/sys/oss/local/"+data.getEqImgUrl()).error(R.drawable.devicemoren).into(viewHolder.img);
            // viewHolder is assigned in two branches, so it is not effectively final and cannot be
            // captured; this final-style copy is what the listener uses.
            AskBuyHolder holder=viewHolder;
            viewHolder.pubDate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Both tests are needed: the label can show a latitude-backed address that is
                    // still empty, and the placeholder text must not open the map.
                    if ((!holder.pubDate.getText().toString().equals("未知")) && (data.getEqAddress() != null && !data.getEqAddress().equals(""))) {

                        Intent intent = new Intent(context, DeviceLocationActivity.class);
                        // putExtra with an object requires PhoneDevice to be Serializable or
                        // Parcelable; the activity reads it back under the key "eq".
                        intent.putExtra("eq", data);
                        context.startActivity(intent);
                    }
                }
            });

        }

        return convertView;
    }

    @Override
    protected JRDataResult responseHanle(JRDataResult result, HttpUtils responseData) {
        result.setResultObject(responseData.getList(PhoneDevice.class, "data.list"));
        return result;
    }

    @Override
    public void onRefresh(final boolean isRefresh, int pageNo) {
        // Without a non-empty token no request is sent at all.
        if (MyApplication.token != null && !MyApplication.token.equals("")) {
            ApiManager.getDeviceList(pageNo, 10, MyApplication.token, groupid).enqueue(new JRCallback<ResponseBody>() {
                @Override
                public void onSuc(Response<ResponseBody> response) {
                    try {
                        String jsonStr = response.body().string();
                        JRLogUtils.d("jsonStr", jsonStr);
                        if (ApiManager.isSuccess(jsonStr)) {

                            if (isRefresh) {
                                dataList.clear();
                            }
                            List<PhoneDevice> list = ApiManager.getList(jsonStr, PhoneDevice.class, "data.list");
                            dataList.addAll(list);

                            listView.setRefreshing(false);
                        } else {
                            showMessage(ApiManager.getMsg(jsonStr));
                            // On a server error the list is emptied, so devices from an earlier
                            // group or page do not remain on screen.
                            dataList.clear();
                            listView.setRefreshing(false);
                        }
                    } catch (Exception ex) {
                        // Any exception while reading or parsing ends the refresh and shows its
                        // text.
                        listView.setRefreshing(false);
                        showMessage(ex.toString());
                    }
                }

                @Override
                public void onFail(String message) {
                    listView.setRefreshing(false);
                    showMessage(message);

                }
            });
        }

    }

    /**
     * A non-static inner class, so each holder keeps a reference to this list view.
     */
    class AskBuyHolder {
        @InjectView(R.id.img)
        RoundCornerImageView img;
        @InjectView(R.id.title)
        TextView title;
        @InjectView(R.id.desc)
        TextView desc;
        @InjectView(R.id.groups)
        TextView groups;
        @InjectView(R.id.workhour)
        TextView workhour;
        @InjectView(R.id.pubDate)
        TextView pubDate;

        AskBuyHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }


    public int getGroupid() {
        return groupid;
    }

    /**
     * Only stores the value; callers must trigger a refresh to load the new group.
     */
    public void setGroupid(int groupid) {
        this.groupid = groupid;
    }
}
