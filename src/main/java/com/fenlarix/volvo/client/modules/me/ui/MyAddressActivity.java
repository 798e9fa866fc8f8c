/*
 * Shows the member's saved addresses and lets the user add or delete them. When the screen is
 * opened with a non-empty "return" extra, the user can also pick one. An MbrAddrPresenter fetches
 * the list whenever a token is present: on create, on each resume and in sendCodeSucc.
 * getMbrAddrList then installs a fresh adapter over the returned list. Item taps and long presses
 * come back through MyAddressAdapter.CallBack and index into that same addrlist by position. Every
 * exit sets result code 0, with the starting intent as the data.
 */
package com.fenlarix.volvo.client.modules.me.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenlarix.volvo.client.MyApplication;
import com.fenlarix.volvo.client.R;
import com.fenlarix.volvo.client.modules.me.adapter.MyAddressAdapter;
import com.fenlarix.volvo.client.modules.me.model.MyAddress;
import com.fenlarix.volvo.client.modules.me.model.PayEntity;
import com.fenlarix.volvo.client.modules.me.model.PhoneSign;
import com.fenlarix.volvo.client.modules.me.model.VersionEntity;
import com.fenlarix.volvo.client.modules.me.presenter.MbrAddrPresenter;
import com.fenlarix.volvo.client.modules.me.view.MeView;
import com.jrfunclibrary.base.activity.BaseActivity;
import com.jruilibrary.widget.TemplateTitleBar;

import java.util.List;

public class MyAddressActivity extends BaseActivity implements MeView,MyAddressAdapter.CallBack{
    List<MyAddress> addrlist;
    MbrAddrPresenter addrPresenter;
    MyAddressAdapter addressAdapter;
    /**
     * Holds the "return" extra from the starting intent. Null or empty means browse mode, where
     * taps do nothing.
     */
    String flag = "";
    //注入组建
    RecyclerView addrRecycler;
    TextView subBtn;
    TemplateTitleBar bar;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_address);
        ButterKnife.inject(this);
        addrPresenter = new MbrAddrPresenter(this);
        // Without a token no request is made, so no adapter is set and the list stays empty.
        if(MyApplication.getToken()!=null) {
            addrPresenter.getAddrList(MyApplication.getToken());
        }
       Intent intent = getIntent();
       flag =  intent.getStringExtra("return");
        bar.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent data=getIntent();
                // Result code 0 is the value of Activity.RESULT_CANCELED, so a caller can tell a
                // picked address apart only by the addrId extra.
                setResult(0, data);
                finish();
            }
        });
    }
    @Override
    protected void onResume() {
        if(MyApplication.getToken()!=null) {
            addrPresenter.getAddrList(MyApplication.getToken());
        }
        super.onResume();
    }

    void onClick(View v){
        switch (v.getId()){
            case R.id.sub_btn:
                Intent intent = new Intent(this,AddressAddActivity.class);
                startActivity(intent);
                break;
        }
    }
    private void initShopAddr(){

    }

    @Override
    public void sendCodeSucc() {
       if(MyApplication.getToken()!=null) {
            addrPresenter.getAddrList(MyApplication.getToken());
       }
    }

    @Override
    public void signInSuccess(PhoneSign sign) {

    }

    @Override
    public void exitLogin() {

    }

    @Override
    public void saveFinish(String msgflag) {

    }

    @Override
    public void getMbrAddrList(List<MyAddress> addrlist) {
        // Each delivery replaces addrlist and builds a new layout manager and adapter, so the
        // positions the adapter passes back index into this list.
        this.addrlist = addrlist;
        //获取地址列表
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        addrRecycler.setLayoutManager(linearLayoutManager);
        addressAdapter = new MyAddressAdapter(this,addrlist,this);
        addrRecycler.setAdapter(addressAdapter);
    }

    @Override
    public void returnPayId(int payId) {

    }

    @Override
    public void returnPayInfo(PayEntity pay) {

    }

    @Override
    public void getVersion(VersionEntity versionEn) {

    }

    @Override
    public void ItemClick(int position) {
        // In pick mode the chosen addrId goes back on the starting intent and the screen closes.
        // For example, if the screen starts with return set to "1" and the user taps position 0,
        // the first address's addrId is returned.
        if(flag != null && !flag.equals("")) {
            Intent data=getIntent();
            data.putExtra("addrId",addrlist.get(position).getAddrId());
            setResult(0, data);
            finish();
        }
    }

    @Override
    public void ItemLongClick(final int position) {
        showAlertDialog("提示", "确定删除此收货地址?", "确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deletion runs only from the confirm button; the cancel button is given a null
                // listener.
                addrPresenter.delAddr(addrlist.get(position).getAddrId());
            }
        }, "取消", null);

    }

    @Override
    public void onBackPressed() {
        // This gives the same result as the title bar's back action, so both back paths return the
        // starting intent with code 0.
        Intent intent=getIntent();
        setResult(0, intent);
        finish();
    }
}
