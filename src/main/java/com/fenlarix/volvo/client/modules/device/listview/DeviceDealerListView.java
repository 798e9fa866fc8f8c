/*
 * Shows a paged single-choice list of dealers, one radio button per row, in the shared
 * group-choice layout. onRefresh loads pages of ten from getDealerPageList without passing a
 * token. getView checks only the row whose index equals position, and a click sets position to
 * that row and calls setRefreshing(false). Callers read the chosen index through getPosition.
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
import com.fenlarix.volvo.client.modules.device.model.DeviceDealer;
import com.fenlarix.volvo.client.modules.retrofit.ApiManager;
import com.zaltemex.netowrk.HttpUtils;
import com.zaltemex.tools.JRDataResult;
import com.zaltemex.tools.JRLogUtils;
import com.jrfunclibrary.base.BaseListView;

import okhttp3.ResponseBody;

import retrofit2.Response;

public class DeviceDealerListView extends BaseListView<DeviceDealer> {


    /**
     * Index of the chosen dealer row; it is 0 before any click, so the first row starts chosen,
     * and reloads leave it unchanged.
     */
    int position =0 ;

    public int getPosition() {
        return position;
    }

    public DeviceDealerListView(Context context, AttributeSet attrs) {
        super(context,attrs);
        // Hides the search view that BaseListView provides.
        uiSearchView.setVisibility(View.GONE);
    }

    @Override
    protected View getView(final int index, View view, ViewGroup parent) {


        ViewHolder holder;
        // Inflates only when nothing is recycled; reused rows bring their holder back through the
        // tag.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_choice_group, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        }
        else{
            holder = (ViewHolder) view.getTag();
        }

        DeviceDealer dataModule = getItem(index);


        if(dataModule!=null){

            // Both branches run because a recycled radio button may keep an old check; with
            // position 0, every row but the first is unchecked.
            if(index==position){
                holder.itemTextGroupName.setChecked(true);
            }
            else{
                holder.itemTextGroupName.setChecked(false);
            }

            holder.itemTextGroupName.setText(dataModule.getDealerName());
            // A fresh listener per bind captures the current index, so recycling never reports a
            // stale row.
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


        ApiManager.getDealerPageList(10,requestPage).enqueue(new JRCallback<ResponseBody>() {
            @Override
            public void onSuc(Response<ResponseBody> response) {
                try {
                    String jsonStr = response.body().string();
                    JRLogUtils.d("jsonStr", jsonStr);
                    if(ApiManager.isSuccess(jsonStr)){
                        // A refresh clears the old dealers first; any other call appends the page.
                        if(isRefresh)   dataList.clear();
                        dataList.addAll(ApiManager.getList(jsonStr, DeviceDealer.class,"data.list"));
                        listView.setRefreshing(false);
                    }else{
                        listView.setRefreshing(false);
                        showMessage(ApiManager.getMsg(jsonStr));
                    }
                } catch (Exception e) {
                    // Covers a null body and parse failures, showing the exception text.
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
     * Returns null; dealers load through onRefresh.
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
