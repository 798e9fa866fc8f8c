/*
 * Shows a paged list of device groups, fetched with the app token, as one radio button per row,
 * and keeps the chosen row as an index in position. onRefresh loads pages of ten into the base
 * class's dataList. getView checks a row only when its index equals position, and a row click
 * moves position to that row and then calls setRefreshing(false). Callers read the choice back
 * through getPosition.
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
import com.fenlarix.volvo.client.modules.device.model.PhoneDeviceGroup;
import com.fenlarix.volvo.client.modules.retrofit.ApiManager;
import com.zaltemex.application.JrApp;
import com.zaltemex.netowrk.HttpUtils;
import com.zaltemex.tools.JRDataResult;
import com.zaltemex.tools.JRLogUtils;
import com.jrfunclibrary.base.BaseListView;

import okhttp3.ResponseBody;

import retrofit2.Response;

/**
 * Single-choice list of PhoneDeviceGroup rows drawn as radio buttons; getPosition gives the index
 * of the chosen row.
 */
public class ChoiceGroupListView extends BaseListView<PhoneDeviceGroup> {


    /**
     * Index of the chosen row, not an id; starting at 0 makes the first row chosen before any
     * click, and refreshes leave it unchanged.
     */
    int position =0 ;

    public int getPosition() {
        return position;
    }

    public ChoiceGroupListView(Context context, AttributeSet attrs) {
        super(context,attrs);
        // Hides the search view inherited from BaseListView.
        uiSearchView.setVisibility(View.GONE);
    }

    @Override
    protected View getView(final int index, View view, ViewGroup parent) {


        ViewHolder holder;
        // A row is inflated only when no recycled view is passed in; otherwise the holder kept as
        // its tag is reused, so every row state below must be set again on each call.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_choice_group, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        }
        else{
            holder = (ViewHolder) view.getTag();
        }

        PhoneDeviceGroup dataModule = getItem(index);


        if(dataModule!=null){

            // Both branches are needed because a recycled row may still be checked; with position
            // 2, row 0 is unchecked and row 2 checked.
            if(index==position){
                holder.itemTextGroupName.setChecked(true);
            }
            else{
                holder.itemTextGroupName.setChecked(false);
            }

            holder.itemTextGroupName.setText(dataModule.getGroupName());
            // The listener is set again on each bind so that it captures this call's index, not
            // the index the recycled view was first drawn for.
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


        ApiManager.getGroupInfo(JrApp.getToken(), 10,requestPage).enqueue(new JRCallback<ResponseBody>() {
            @Override
            public void onSuc(Response<ResponseBody> response) {
                try {
                    String jsonStr = response.body().string();
                    JRLogUtils.d("jsonStr", jsonStr);
                    if(ApiManager.isSuccess(jsonStr)){
                        // A refresh clears the old rows first, so it replaces the data; any other
                        // call appends the new page.
                        if(isRefresh)   dataList.clear();
                        dataList.addAll(ApiManager.getList(jsonStr, PhoneDeviceGroup.class,"data.list"));
                        listView.setRefreshing(false);
                    }else{
                        listView.setRefreshing(false);
                        showMessage(ApiManager.getMsg(jsonStr));
                    }
                } catch (Exception e) {
                    // Reached when reading or parsing the body throws, including when the body is
                    // null; the exception text is shown to the user.
                    listView.setRefreshing(false);
                    showMessage(e.toString());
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
     * Returns null; this view loads its data through onRefresh instead.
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
