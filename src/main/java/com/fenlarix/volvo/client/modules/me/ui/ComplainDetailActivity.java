/*
 * Shows a read-only view of one complaint: a grid of complaint types with the complaint's own type
 * marked, device and dealer fields, the complaint text, the reply and any attached pictures.
 * onCreate binds the views, reads complainId from the intent and asks the presenter for the type
 * list. getComplainTypeList installs that list in a disabled grid and only then requests the
 * complaint detail. That order lets getComplainDetail use the adapter created one step earlier.
 * getComplainDetail fills the text views, turns a comma-separated picture string into attachments
 * and flags the matching type before refreshing the grid.
 */
package com.fenlarix.volvo.client.modules.me.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenlarix.volvo.client.MyApplication;
import com.fenlarix.volvo.client.R;
import com.fenlarix.volvo.client.modules.me.adapter.ComplainTypeDetailAdapter;
import com.fenlarix.volvo.client.modules.me.adapter.ImagesAdaptet;
import com.fenlarix.volvo.client.modules.me.model.PhoneComplain;
import com.fenlarix.volvo.client.modules.me.model.PhoneComplainType;
import com.fenlarix.volvo.client.modules.me.presenter.ComplainPresenter;
import com.fenlarix.volvo.client.modules.me.view.ComplainView;
import com.jrfunclibrary.base.activity.BaseActivity;
import com.jrfunclibrary.model.AttachmentModel;
import com.jruilibrary.widget.NoScrollGridView;
import com.jruilibrary.widget.TemplateTitleBar;

import java.util.ArrayList;
import java.util.List;

public class ComplainDetailActivity extends BaseActivity implements ComplainView {

    ComplainPresenter complainPresenter;
    TemplateTitleBar bar;
    TextView typeName;
    NoScrollGridView typeGridView;
    TextView devicetype;
    TextView deviceno;
    TextView devceserial;
    TextView addr;
    TextView saledealerText;
    TextView servdealerText;
    TextView complainmsg;
    TextView complainNo;
    NoScrollGridView upLoadImage;
    TextView reply;
    /**
     * getIntExtra gives 0 when the intent has no "complainId" extra, and that 0 is still passed to
     * getComplainDetail.
     */
    int complainId;
    /**
     * The empty initial list is replaced wholesale by the presenter's list in getComplainTypeList;
     * it is not copied.
     */
    List<PhoneComplainType> typelist = new ArrayList<>();
    ComplainTypeDetailAdapter adapter;
    ImagesAdaptet imagesAdaptet;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyApplication.getInstance().activityList.add(this);
        setContentView(R.layout.activity_complain_detail);
        // Must follow setContentView so the injector finds the views in the inflated layout.
        ButterKnife.inject(this);
        complainPresenter = new ComplainPresenter(this);
        complainId = getIntent().getIntExtra("complainId", 0);
        // Starts the load chain; the detail request is issued from getComplainTypeList, not from
        // here.
        complainPresenter.loadComplainType("CD000005");
    }

    @Override
    public void getDeviceTypeCode(PhoneComplainType code) {

    }

    @Override
    public void getComplainTypeList(List<PhoneComplainType> question) {
        typelist = question;
        adapter = new ComplainTypeDetailAdapter(this, typelist);
        typeGridView.setAdapter(adapter);
        typeGridView.setEnabled(false);
        // Requested only after adapter exists, because getComplainDetail ends with
        // adapter.notifyDataSetChanged.
        complainPresenter.getComplainDetail(complainId);
    }

    @Override
    public void getComplainDetail(PhoneComplain complain) {
        devicetype.setText(complain.getTypeName());
        complainNo.setText(complain.getComplaintNo());
        deviceno.setText(complain.getCatName());
        devceserial.setText(complain.getEqVin());
        addr.setText(complain.getWorkAddress());
        saledealerText.setText(complain.getSaleDeptName());
        servdealerText.setText(complain.getServiceDeptName());
        complainmsg.setText(complain.getComplaintContent());
        reply.setText(complain.getRelpyMsg());
        // Pictures are shown only for a non-null, non-empty string; otherwise upLoadImage keeps
        // the visibility set in the layout.
        if (complain.getPictureUrl() != null && !"".equals(complain.getPictureUrl())) {
            List<AttachmentModel> list = new ArrayList<>();
            // The test indexOf > 0 ignores a comma at index 0, so ",a.jpg" becomes one attachment
            // holding the whole string. "a.jpg,b.jpg" splits into two. Because split drops
            // trailing empty pieces, "a.jpg,b.jpg," also gives two.
            if (complain.getPictureUrl().indexOf(",") > 0) {//多张
                String[] adds = complain.getPictureUrl().split(",");
                for(String s:adds)
                {
                    AttachmentModel model = new AttachmentModel();
                    model.setRealPath(s);
                    list.add(model);
                }
            } else {//单张
                AttachmentModel model = new AttachmentModel();
                model.setRealPath(complain.getPictureUrl());
                list.add(model);
            }
            imagesAdaptet = new ImagesAdaptet(this, list);
            upLoadImage.setAdapter(imagesAdaptet);
            upLoadImage.setVisibility(View.VISIBLE);
        }
        // Flags only the first type whose codeId equals serviceType and leaves every other entry
        // unchanged, so the marking depends on typelist being the list freshly received from the
        // presenter.
        for (PhoneComplainType type : typelist) {
            if (complain.getServiceType() == type.getCodeId()) {
                type.setIsselected(1);
                break;
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void saveFinish(String id) {

    }
}
