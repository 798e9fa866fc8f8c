/*
 * A pick-one list of the user's devices fetched from ApiManager.getDevicePopList. Rows are drawn
 * by getView from PhoneDevice items, and a tap goes through select to keep the chosen item flagged
 * in dataList. getSelect hands the flagged item back to the caller. onRefresh fetches ten items
 * per page for the stored groupid and appends them, replacing the list on a pull refresh. groupid
 * should be set through setGroupid before loading.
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

public class SelectDeviceListView extends BaseListView<PhoneDevice> {
    List<PhoneDevice> noteEntities;
    /**
     * Group filter passed to every page request; 0 until setGroupid is called.
     */
    private int groupid=0;
    /**
     * Hides the inherited search bar, then sets the device URL and adds the token value held now
     * as a request parameter.
     */
    public SelectDeviceListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        uiSearchView.setVisibility(GONE);
        setUrl(UrlConstant.DEVICE_URL);
        putParam("token",MyApplication.token);
    }

    @Override
    protected View getView(final int position, View convertView, final ViewGroup parent) {
        final AskBuyHolder viewHolder;
        // Inflates and tags a holder only for fresh rows; recycled rows reuse the holder stored in
        // their tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_selectdevice_layout, null);
            viewHolder = new AskBuyHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (AskBuyHolder) convertView.getTag();
        }
        PhoneDevice item = getItem(position);
        // Title is "category-VIN", e.g. category "Crane" and VIN "B7" show "Crane-B7".
        viewHolder.goodname.setText(item.getCatName()+"-"+item.getEqVin());
        // A nickname equal to the title is hidden as redundant; a null nickname leaves the line
        // visible and empty.
        if(item.getEqNickName()!=null&&item.getEqNickName().equals(item.getCatName()+"-"+item.getEqVin())){
            viewHolder.goodtype.setVisibility(View.GONE);
        }else {
            viewHolder.goodtype.setVisibility(View.VISIBLE);
            viewHolder.goodtype.setText(item.getEqNickName());
        }
        // The image path is appended to the base URL and the OSS local path, falling back to the
        // default device drawable on error.
        Glide.with(context)
                .load(SystemConfig.getBaseUrl()+"BASE-SERVE/sys/oss/local/"+item.getEqImgUrl())
                .error(R.drawable.devicemoren)
                .into(viewHolder.img);
        // The background is set in both cases so a recycled row drops any highlight left from its
        // previous item.
        if(item.isSelect()){
            viewHolder.devicelin.setBackgroundResource(R.color.red_half);
        }else {
            viewHolder.devicelin.setBackgroundResource(R.color.white);
        }
        // Tapping a row highlights it and makes it the single selection
        viewHolder.devicelin.setOnClickListener(new View.OnClickListener() {
            // The listener is re-created per bind so the position it captures is the row's current
            // one.
            @Override
            public void onClick(View v) {
                viewHolder.devicelin.setBackgroundResource(R.color.red_half);
                select(position);
            }
        });
        return convertView;
    }
    /**
     * When the tapped item is not yet selected it becomes the only flagged one; when it already
     * is, no flag changes. The list is redrawn either way. The position must index into dataList.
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
     * Returns the first flagged item in list order, or null if none is flagged.
     */
    public PhoneDevice getSelect(){
        for(int i=0;i<dataList.size();i++) {
            if (dataList.get(i).isSelect())
                return dataList.get(i);
        }
        return null;
    }
    /**
     * Caches the row's views after a single ButterKnife lookup per inflated row.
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
        Call<ResponseBody> result = ApiManager.getDevicePopList(totalPage,10, MyApplication.token,groupid);
        result.enqueue(new JRCallback<ResponseBody>() {
            @Override
            public void onSuc(Response<ResponseBody> response) {
                try {
                    String jsonStr = response.body().string();
                    JRLogUtils.d("jsonStr", jsonStr);
                    if (ApiManager.isSuccess(jsonStr)) {
                        // dataList is cleared only once a successful reply arrives, so a failed
                        // pull refresh keeps the current rows.
                        if(isPull) dataList.clear();
                        List<PhoneDevice> objectList = ApiManager.getList(jsonStr, PhoneDevice.class, "data.list");
                        dataList.addAll(objectList);
                        listView.setRefreshing(false);
                    } else {
                        listView.setRefreshing(false);
                    }
                } catch (Exception e) {
                    // Exceptions while reading or parsing only stop the spinner; no message is
                    // shown.
                    listView.setRefreshing(false);
                }
            }
            @Override
            public void onFail(String message) {
                listView.setRefreshing(false);
                showMessage(message);
            }
        });
    }

    public int getGroupid() {
        return groupid;
    }

    /**
     * Used by the next onRefresh call; items already in the list are left untouched.
     */
    public void setGroupid(int groupid) {
        this.groupid = groupid;
    }
}
