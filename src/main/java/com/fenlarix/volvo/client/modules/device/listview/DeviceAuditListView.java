/*
 * Lists the people linked to one device, whose id is eqId, in pages of ten, each row showing head
 * image, name, phone and a contact type label. onRefresh fills dataList from
 * afterSynPageListByEqId. getView draws each row and decides from isShow and the contact type
 * whether the cancel button shows. A cancel click checks the token and the row's log id and then
 * hands the removal to the presenter set through setDeviceAuditListPresent, which must be set
 * before any click.
 */
package com.fenlarix.volvo.client.modules.device.listview;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.flyco.tablayout.CommonTabLayout;
import com.fenlarix.volvo.client.R;
import com.fenlarix.volvo.client.core.common.JRCallback;
import com.fenlarix.volvo.client.modules.device.model.EquipmentWokerPage;
import com.fenlarix.volvo.client.modules.device.presenter.DeviceAuditListPresent;
import com.fenlarix.volvo.client.modules.retrofit.ApiManager;
import com.zaltemex.application.JrApp;
import com.zaltemex.constant.SystemConfig;
import com.zaltemex.netowrk.HttpUtils;
import com.zaltemex.tools.JRDataResult;
import com.zaltemex.tools.JRLogUtils;
import com.jrfunclibrary.base.BaseListView;
import com.jruilibrary.widget.CircleImageView;

import okhttp3.ResponseBody;

import retrofit2.Response;

public class DeviceAuditListView extends BaseListView<EquipmentWokerPage> {


    /**
     * Device whose list is loaded; onRefresh reads it at call time, so set it before loading. It
     * stays 0 until set.
     */
    long eqId;

    public long getEqId() {
        return eqId;
    }

    public void setEqId(long eqId) {
        this.eqId = eqId;
    }

    public DeviceAuditListPresent getDeviceAuditListPresent() {
        return deviceAuditListPresent;
    }

    public void setDeviceAuditListPresent(DeviceAuditListPresent deviceAuditListPresent) {
        this.deviceAuditListPresent = deviceAuditListPresent;
    }

    CommonTabLayout tabLayout;

    /**
     * Receives cancel requests from rows; the click handler calls it without a null check.
     */
    DeviceAuditListPresent deviceAuditListPresent;

    public void setIsShow(int isShow) {
        this.isShow = isShow;
    }

    /**
     * Values above 0 hide the cancel button on every row; 0 leaves the choice to each row's
     * contact type.
     */
    int isShow = 0;// 是否显示删除操作按钮 0 可以删除 >0不可以删除

    public DeviceAuditListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        uiSearchView.setVisibility(View.GONE);
    }

    @Override
    protected View getView(final int index, View view, ViewGroup parent) {

        ViewHolder holder;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_device_audit, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }


        EquipmentWokerPage dataModule = getItem(index);

        if (dataModule != null) {
            // With isShow 2 every button is invisible; with isShow 0 the next line decides per
            // row, and a negative value leaves the button visible.
            holder.itemWokerBtnCancel.setVisibility(isShow > 0 ? View.INVISIBLE : View.VISIBLE);
            if (isShow == 0) {
                // With isShow 0, only rows whose contact type is 100 show the cancel button; a
                // type 1 or type 9 row hides it.
                holder.itemWokerBtnCancel.setVisibility(dataModule.getContactorType() == 100 ? View.VISIBLE : View.INVISIBLE);
            }
            // The image address is the configured base URL, then the fixed local storage path,
            // then the member's image path; the default head image is shown when loading fails.
            Glide.with(getContext())
                    .load(SystemConfig.getBaseUrl() + "BASE-SERVE/sys/oss/local/" + dataModule.getMbrImgUrl())
                    .error(R.drawable.default_headimg)
                    .fallback(R.drawable.default_headimg)
                    .into(holder.itemWokerHeadimg);

            holder.itemWokerName.setText(dataModule.getMbrName());
            holder.itemWokerPhone.setText(dataModule.getMbrMobile());
            // Restores the layout's own background and text colours first, because a recycled row
            // drawn as type 1 would otherwise keep that row's orange background and white text.
            holder.itemWokerType.setBackgroundDrawable(holder.typeBackground);
            holder.itemWokerType.setTextColor(holder.typeTextColors);
            // Type 1 gets its own label, the org background and white text; type 9 gets a second
            // label; every other type, 100 included, gets the default label with the restored
            // styling.
            switch (dataModule.getContactorType()) {
                case 1:
                    holder.itemWokerType.setText("机主");
                    holder.itemWokerType.setBackgroundResource(R.drawable.item_woker_type_org);
                    holder.itemWokerType.setTextColor(Color.parseColor("#FFFFFF"));
                    break;
                case 9:
                    holder.itemWokerType.setText("管理员");
                    break;
                default:
                    holder.itemWokerType.setText("操作手");
                    break;
            }

            holder.itemWokerBtnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if ("".equals(JrApp.getToken())) {
                        Toast.makeText(context, "未获取到token，请联系管理员", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Reads the item at this index when the click happens, not when the row was
                    // drawn; a log id of 0 or less means there is nothing to cancel.
                    if(getItem(index).getLogId()<=0){
                        Toast.makeText(context, "未获取到授权信息", Toast.LENGTH_SHORT).show();
                        return;
                    }

                    // The request goes to the presenter; this view neither changes dataList nor
                    // reloads after it.
                    deviceAuditListPresent.deleteAudit(JrApp.getToken(), getItem(index).getLogId());

                }
            });
        }

        return view;
    }

    @Override
    public void onRefresh(final boolean isRefresh, int requestPage) {
        ApiManager.afterSynPageListByEqId(eqId, 10, requestPage).enqueue(new JRCallback<ResponseBody>() {
            @Override
            public void onSuc(Response<ResponseBody> response) {
                try {
                    String jsonStr = response.body().string();
                    JRLogUtils.d("jsonStr", jsonStr);
                    if (ApiManager.isSuccess(jsonStr)) {
                        // A refresh replaces the rows; any other call appends this page to the
                        // current ones.
                        if (isRefresh) dataList.clear();
                        dataList.addAll(ApiManager.getList(jsonStr, EquipmentWokerPage.class, "data.list"));
                        listView.setRefreshing(false);
                    } else {
                        listView.setRefreshing(false);
                        showMessage(ApiManager.getMsg(jsonStr));
                    }
                } catch (Exception e) {
                    // Any exception while reading or parsing shows a fixed load-failure message
                    // instead of the exception text.
                    listView.setRefreshing(false);
                    showMessage("数据加载失败");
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
     * Returns null; rows come from onRefresh's callback.
     */
    @Override
    protected JRDataResult responseHanle(JRDataResult result, HttpUtils httpUtils) {
        return null;
    }

    static class ViewHolder {

        CircleImageView itemWokerHeadimg;
        TextView itemWokerName;
        TextView itemWokerType;
        TextView itemWokerPhone;
        TextView itemWokerBtnCancel;
        Drawable typeBackground;
        ColorStateList typeTextColors;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
            // Must run after inject, since itemWokerType is null before it; keeps the layout's
            // original background and text colours so getView can undo the type 1 styling.
            typeBackground = itemWokerType.getBackground();
            typeTextColors = itemWokerType.getTextColors();
        }

    }
}
