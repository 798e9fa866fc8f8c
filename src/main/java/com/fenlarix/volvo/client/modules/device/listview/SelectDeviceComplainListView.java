/*
 * A list of the user's devices where the user picks one, for a complaint flow. getView draws each
 * PhoneDevice row and reflects its selection flag. A tap calls select, which redraws the list, and
 * getSelect returns the chosen item. onRefresh loads pages of ten items from
 * ApiManager.getDeviceComplainList for the current groupid and adds them to the shared dataList.
 * setGroupid must run before a refresh for that group to be used.
 */
package com.fenlarix.volvo.client.modules.device.listview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.bumptech.glide.Glide;
import com.fenlarix.volvo.client.MyApplication;
import com.fenlarix.volvo.client.R;
import com.fenlarix.volvo.client.common.UrlConstant;
import com.fenlarix.volvo.client.core.common.JRCallback;
import com.fenlarix.volvo.client.modules.home.model.PhoneDevice;
import com.fenlarix.volvo.client.modules.retrofit.ApiManager;
import com.zaltemex.constant.SystemConfig;
import com.zaltemex.netowrk.HttpUtils;
import com.zaltemex.tools.JRDataResult;
import com.zaltemex.tools.JRLogUtils;
import com.jrfunclibrary.base.BaseListView;
import com.jruilibrary.widget.CircleImageView;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class SelectDeviceComplainListView extends BaseListView<PhoneDevice> {
    List<PhoneDevice> noteEntities;
    /**
     * Group filter sent as the last argument of every page request; stays 0 until setGroupid
     * changes it.
     */
    private int groupid=0;
    /**
     * Hides the base view's search bar and registers the device URL, with the token value at
     * construction time as a request parameter.
     */
    public SelectDeviceComplainListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        uiSearchView.setVisibility(GONE);
        setUrl(UrlConstant.DEVICE_URL);
        putParam("token",MyApplication.token);
    }

    @Override
    protected View getView(final int position, View convertView, final ViewGroup parent) {
        final AskBuyHolder viewHolder;
        // A new row is inflated only when no recycled view is offered; a recycled row already
        // carries its holder as the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_selectdevice_layout, null);
            viewHolder = new AskBuyHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (AskBuyHolder) convertView.getTag();
        }
        PhoneDevice item = getItem(position);
        // Title joins category and VIN with a hyphen, e.g. category "Pump" and VIN "A1" give
        // "Pump-A1".
        viewHolder.goodname.setText(item.getCatName()+"-"+item.getEqVin());
        // The second line is hidden only when the nickname equals that title; a null nickname
        // still shows the line, which TextView renders as empty text.
        if(item.getEqNickName()!=null&&item.getEqNickName().equals(item.getCatName()+"-"+item.getEqVin())){
            viewHolder.goodtype.setVisibility(View.GONE);
        }else {
            viewHolder.goodtype.setVisibility(View.VISIBLE);
            viewHolder.goodtype.setText(item.getEqNickName());
        }
        // The image path is appended to the base URL and the local OSS path; if loading fails the
        // default device drawable is shown.
        Glide.with(context)
                .load(SystemConfig.getBaseUrl()+"BASE-SERVE/sys/oss/local/"+item.getEqImgUrl())
                .error(R.drawable.devicemoren)
                .into(viewHolder.img);
        // Both branches set the background because a recycled row may still carry the previous
        // item's highlight.
        if(item.isSelect()){
            viewHolder.devicelin.setBackgroundResource(R.color.red_half);
        }else {
            viewHolder.devicelin.setBackgroundResource(R.color.white);
        }
        // Tapping a row highlights it and makes it the single selection
        viewHolder.devicelin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewHolder.devicelin.setBackgroundResource(R.color.red_half);
                select(position);
            }
        });
        return convertView;
    }
    /**
     * Only an unselected item changes state: it is marked and every other item's flag is cleared.
     * Tapping the already selected row leaves all flags as they are. The adapter is notified in
     * both cases. The position must be a valid index into dataList.
     */
    public void select(int position){
        if(!dataList.get(position).isSelect()){
            dataList.get(position).setSelect(true);
            for(int i=0;i<dataList.size();i++){
                if(i!=position)
                    dataList.get(i).setSelect(false);
            }
        }
        listView.notifyDataSetChanged();
    }
    /**
     * Scans in list order and returns the first flagged item, or null when the list is empty or
     * nothing is flagged.
     */
    public PhoneDevice getSelect(){
        for(int i=0;i<dataList.size();i++) {
            if (dataList.get(i).isSelect())
                return dataList.get(i);
        }
        return null;
    }
    /**
     * Holds the four row views, looked up once through ButterKnife, so recycled rows skip the
     * lookups.
     */
    class AskBuyHolder {
        @InjectView(R.id.img)
        CircleImageView img;
        @InjectView(R.id.goodname)
        TextView goodname;
        @InjectView(R.id.goodtype)
        TextView goodtype;
        @InjectView(R.id.devicelin)
        LinearLayout devicelin;

        AskBuyHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }

    @Override
    protected JRDataResult responseHanle(JRDataResult receiveResult, HttpUtils hu) {
        List<PhoneDevice> momentList = hu.getList(PhoneDevice.class , "data.list");
        receiveResult.setResultObject(momentList);
        return receiveResult;
    }

    @Override
    public void onRefresh(boolean isPull,int totalPage){
        Call<ResponseBody> result = ApiManager.getDeviceComplainList(totalPage,10, MyApplication.token,groupid);
        result.enqueue(new JRCallback<ResponseBody>() {
            @Override
            public void onSuc(Response<ResponseBody> response) {
                try {
                    String jsonStr = response.body().string();
                    JRLogUtils.d("jsonStr", jsonStr);
                    if (ApiManager.isSuccess(jsonStr)) {
                        // The clear happens only after a successful reply, so a failed pull
                        // refresh keeps the old rows; non-pull loads append to them.
                        if(isPull) dataList.clear();
                        List<PhoneDevice> objectList = ApiManager.getList(jsonStr, PhoneDevice.class, "data");
                        dataList.addAll(objectList);
                        listView.setRefreshing(false);
                    } else {
                        listView.setRefreshing(false);
                    }
                } catch (Exception e) {
                    // Any exception while reading or parsing the body shows its message, which is
                    // the text "null" when the exception has none.
                    listView.setRefreshing(false);
                    showMessage(String.valueOf(e.getMessage()));
                }
            }
            @Override
            public void onFail(String message) {
                // Transport failures stop the spinner and show the callback's message.
                listView.setRefreshing(false);
                showMessage(message);
            }
        });
    }

    public int getGroupid() {
        return groupid;
    }

    /**
     * Takes effect on the next onRefresh; rows already loaded are not refetched.
     */
    public void setGroupid(int groupid) {
        this.groupid = groupid;
    }
}
