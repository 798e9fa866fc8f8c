/*
 * A device list that pages through the user's devices with ApiManager.getDeviceList, ten per page
 * and a fixed group argument of 0. onRefresh parses each JSON reply into PhoneDevice items and
 * either replaces or extends dataList, which getView reads through getItem. Rows are built from
 * the item_device layout, and their views are looked up once and cached in a ViewHolder kept in
 * the row's tag. Separately, the constructor registers a URL and token with BaseListView, and
 * responseHanle maps that response's "data.list" array to PhoneDevice.
 */
package com.fenlarix.volvo.client.modules.device.listview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.flyco.tablayout.CommonTabLayout;
import com.fenlarix.volvo.client.MyApplication;
import com.fenlarix.volvo.client.R;
import com.fenlarix.volvo.client.common.UrlConstant;
import com.fenlarix.volvo.client.core.common.JRCallback;
import com.fenlarix.volvo.client.core.common.view.RoundCornerImageView;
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

public class DeviceListView extends BaseListView<PhoneDevice> {

    private int ccStatus = 0;
    CommonTabLayout rl1;
    /**
     * Starts as an empty string and changes only through setId.
     */
    private String id = "";

    public DeviceListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        uiSearchView.setVisibility(GONE);
        setUrl(SystemConfig.getBaseUrl() + UrlConstant.DEVICE_URL);
        // The token parameter is added only when a user object exists at construction; the check
        // is on MyApplication.user, not on the token itself.
        if (MyApplication.user != null) {
            putParam("token", MyApplication.token);
        }
    }

    public void setId(String id) {
        this.id = id;
    }

    @Override
    protected View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Inflating with a null parent skips the layout-params lookup; only needed the first
            // time, since recycled rows arrive as convertView.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_device, null);
            holder = new ViewHolder(convertView);
            // The holder rides in the tag so a recycled row can reuse its looked-up views below
            // instead of searching the hierarchy again.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        PhoneDevice data = getItem(position);

        return convertView;
    }

    @Override
    protected JRDataResult responseHanle(JRDataResult result, HttpUtils responseData) {
        // Reads the array at path "data.list" as PhoneDevice and returns the same result object
        // that was passed in.
        result.setResultObject(responseData.getList(PhoneDevice.class, "data.list"));
        return result;
    }

    @Override
    public void onRefresh(final boolean isRefresh, int pageNo) {
        // Arguments are page number, page size 10, the current token and group 0; the token is
        // read at each call, not at construction.
        ApiManager.getDeviceList(pageNo, 10, MyApplication.token, 0).enqueue(new JRCallback<ResponseBody>() {
            @Override
            public void onSuc(Response<ResponseBody> response) {
                try {
                    String jsonStr = response.body().string();
                    JRLogUtils.d("jsonStr", jsonStr);
                    if (ApiManager.isSuccess(jsonStr)) {

                        // A refresh clears first so page 1 replaces the list; otherwise pages
                        // append, e.g. pages 1 and 2 of ten items each leave twenty.
                        if (isRefresh) {
                            dataList.clear();
                        }
                        List<PhoneDevice> list = ApiManager.getList(jsonStr, PhoneDevice.class, "data.list");
                        dataList.addAll(list);

                        // Every outcome (success, server error, exception, onFail) stops the
                        // refresh indicator so the spinner never stays on.
                        listView.setRefreshing(false);
                    } else {
                        listView.setRefreshing(false);
                        // A server-side error shows the message but leaves the current items in
                        // place.
                        showMessage(ApiManager.getMsg(jsonStr));
                    }

                } catch (Exception ex) {
                    // Catches anything thrown while reading or parsing the body, including a null
                    // body, and shows the exception text.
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

    static class ViewHolder {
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

        ViewHolder(View view) {
            // Fills the annotated fields from the row view through the matching ViewInjector.
            ButterKnife.inject(this, view);
        }
    }
}
