/*
 * A single-choice list of device types, one RadioButton per row, filled page by page from
 * ApiManager.getDeviceType. The chosen row is tracked as an index in the position field rather
 * than by the buttons themselves: a tap stores the row's index, and getView checks exactly the
 * button whose index matches. Because the field starts at 0, the first row shows as selected
 * before any tap. Callers read the choice through getPosition and map it back to an item
 * themselves.
 */
package com.fenlarix.volvo.client.modules.device.listview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.fenlarix.volvo.client.R;
import com.fenlarix.volvo.client.core.common.JRCallback;
import com.fenlarix.volvo.client.modules.device.model.DeviceType;
import com.fenlarix.volvo.client.modules.retrofit.ApiManager;
import com.zaltemex.application.JrApp;
import com.zaltemex.netowrk.HttpUtils;
import com.zaltemex.tools.JRDataResult;
import com.zaltemex.tools.JRLogUtils;
import com.jrfunclibrary.base.BaseListView;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Response;

public class DeviceTypeListView extends BaseListView<DeviceType> {

    /**
     * Index into dataList of the selected row; 0 marks the first row until a tap changes it.
     */
    int position=0;

    /**
     * Returns an index, not a DeviceType, so it is only meaningful against the list as currently
     * loaded.
     */
    public int getPosition() {
        return position;
    }

    @Override
    protected JRDataResult responseHanle(JRDataResult result, HttpUtils responseData) {

        return null;
    }

    public DeviceTypeListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        uiSearchView.setVisibility(GONE);
    }

    @Override
    protected View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_choice_group, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final DeviceType groupData = getItem(position);
        //判空
        if (groupData != null) {

            //选中当前记录的位置
            if(position==this.position){
                // Both branches set the state explicitly because rows are recycled; a reused
                // button that was checked would otherwise stay checked.
                holder.itemTextGroupName.setChecked(true);
            }else{
                holder.itemTextGroupName.setChecked(false);
            }
            holder.itemTextGroupName.setText(groupData.getTypeName());

            //处理点击事件
            holder.itemTextGroupName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //记录选中的位置
                    DeviceTypeListView.this.position = position;
                    DeviceTypeListView.this.setRefreshing(false);
                }
            });
        }
        return convertView;
    }


    @Override
    public void onRefresh(final boolean isRefresh, int pageNo) {

        // Argument order here is token, page size 10, page number, unlike getDeviceList which
        // takes the page number first.
        ApiManager.getDeviceType(JrApp.getToken(), 10, pageNo).enqueue(new JRCallback<ResponseBody>() {
            @Override
            public void onSuc(Response<ResponseBody> response) {
                try {
                    String jsonStr = response.body().string();
                    JRLogUtils.d("jsonStr", jsonStr);

                    if (ApiManager.isSuccess(jsonStr)) {

                        // Refresh replaces the list; loading further pages appends to it.
                        if (isRefresh) {
                            dataList.clear();
                        }
                        List<DeviceType> list = ApiManager.getList(jsonStr, DeviceType.class, "data.list");

                        dataList.addAll(list);

                        listView.setRefreshing(false);
                    } else {
                        listView.setRefreshing(false);
                        // On a server error the existing items stay and only the message is shown.
                        showMessage(ApiManager.getMsg(jsonStr));
                    }
                } catch (Exception ex) {
                    // Any exception while reading or parsing the body ends the refresh and shows
                    // the exception text.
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
        @InjectView(R.id.item_text_group_name)
        RadioButton itemTextGroupName;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
