/*
 * Shows a paged single-choice list of device categories under the type given by eqTypeVdisId, as
 * one radio button per row built from the shared group-choice layout. onRefresh fetches pages of
 * ten with the app token and that type id. getView checks only the row at position, and a click
 * sets position to the clicked index and calls setRefreshing(false). getPosition gives the chosen
 * index, not a category id.
 */
package com.fenlarix.volvo.client.modules.device.listview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import butterknife.ButterKnife;

import com.fenlarix.volvo.client.R;
import com.fenlarix.volvo.client.core.common.JRCallback;
import com.fenlarix.volvo.client.modules.device.model.DeviceCat;
import com.fenlarix.volvo.client.modules.retrofit.ApiManager;
import com.zaltemex.application.JrApp;
import com.zaltemex.netowrk.HttpUtils;
import com.zaltemex.tools.JRDataResult;
import com.zaltemex.tools.JRLogUtils;
import com.jrfunclibrary.base.BaseListView;

import okhttp3.ResponseBody;

import retrofit2.Response;

public class DeviceCatListView extends BaseListView<DeviceCat> {

    /**
     * Filter sent with every page request; onRefresh reads it at call time, so set it before
     * loading. It is 0 until set.
     */
    long eqTypeVdisId;

    /**
     * Chosen row index; 0 means the first row is chosen before any click, and a reload leaves it
     * unchanged.
     */
    int position =0 ;

    public int getPosition() {
        return position;
    }

    public DeviceCatListView(Context context, AttributeSet attrs) {
        super(context,attrs);
        uiSearchView.setVisibility(View.GONE);
    }

    public void setEqTypeVdisId(long eqTypeVdisId) {
        this.eqTypeVdisId = eqTypeVdisId;
    }

    @Override
    protected View getView(final int index, View view, ViewGroup parent) {


        ViewHolder holder;
        // Recycled rows keep their holder as the tag, so the check state and listener are set
        // again below on every bind.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_choice_group, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        }
        else{
            holder = (ViewHolder) view.getTag();
        }

        DeviceCat dataModule = getItem(index);


        if(dataModule!=null){

            // Unchecks as well as checks, since a recycled radio button may still be checked; with
            // position 1, only row 1 is checked.
            if(index==position){
                holder.itemTextGroupName.setChecked(true);
            }
            else{
                holder.itemTextGroupName.setChecked(false);
            }

            holder.itemTextGroupName.setText(dataModule.getCatName());
            // Captures this bind's index, so a reused row reports its current position when
            // clicked.
            holder.itemTextGroupName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    position = index;
                    setRefreshing(false);
                }
            });




        }

        return view;
    }

    @Override
    public void onRefresh(final boolean isRefresh, int requestPage) {


        ApiManager.getDeviceCat(JrApp.getToken(),10,requestPage,eqTypeVdisId).enqueue(new JRCallback<ResponseBody>() {
            @Override
            public void onSuc(Response<ResponseBody> response) {
                try {
                    String jsonStr = response.body().string();
                    JRLogUtils.d("jsonStr", jsonStr);
                    if(ApiManager.isSuccess(jsonStr)){
                        // A refresh replaces the rows, while any other call appends the page.
                        if(isRefresh)   dataList.clear();
                        dataList.addAll(ApiManager.getList(jsonStr, DeviceCat.class,"data.list"));
                        listView.setRefreshing(false);
                    }else{
                        listView.setRefreshing(false);
                        showMessage(ApiManager.getMsg(jsonStr));
                    }
                } catch (Exception e) {
                    // Shows the exception text, for a null body or a parse failure alike.
                    showMessage(e.toString());
                    listView.setRefreshing(false);
                }
            }
            @Override
            public void onFail(String error) {
                listView.setRefreshing(false);
                showMessage(error);
            }
        });

    }

    /**
     * Returns null; loading goes through onRefresh.
     */
    @Override
    protected JRDataResult responseHanle(JRDataResult result, HttpUtils httpUtils) {
        return null;
    }

    static class ViewHolder {


        RadioButton itemTextGroupName;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }

    }
}
