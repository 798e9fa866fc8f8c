/*
 * Loads province, city and district data from the bundled "province2.json" on a worker thread and
 * builds three index-aligned nested lists from it. When loading succeeds, the handler dismisses
 * the progress dialog and shows a picker with one, two or three columns. The picker preselects the
 * district whose text matches the county reported by the location listener. When the user
 * confirms, the picked positions are mapped back to beans and passed to the listener registered
 * here. Call init() before isShowing() or dismiss(), because the picker view only exists once
 * loading has succeeded.
 */
package com.fenlarix.volvo.client.common;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.fenlarix.volvo.client.modules.home.model.CityBean;
import com.fenlarix.volvo.client.modules.home.model.DistrictBean;
import com.fenlarix.volvo.client.modules.home.model.ProvinceBean;
import com.fenlarix.volvo.client.modules.utils.StringUtils;
import com.jruilibrary.form.layout.view.MyOptionsPickerView;
import com.jruilibrary.widget.MyProgressDialog;
import com.sh.zsh.code.baidumap_sdk.listenner.MyLocationListenner;

import java.util.ArrayList;
import java.util.List;

/**
 * 特点：首次加载数据要初始化，采用子线程加载
 */
public class AddressPicker {
    private static final int MSG_LOAD_DATA = 0x0001;
    private static final int MSG_LOAD_SUCCESS = 0x0002;
    private static final int MSG_LOAD_FAILED = 0x0003;

    MyOptionsPickerView myOptionsPickerView;
    Context context;
    /**
     * Number of picker columns: 1 and 2 give one or two columns, and any other value gives all
     * three. It is read both when the picker is built and when its default selection is set.
     */
    private int num=3;

    /**
     * The three lists run in parallel: options2Items.get(p) holds the cities of province p, and
     * options3Items.get(p).get(c) holds the districts of city c, so an index triple from the
     * picker addresses all three lists.
     */
    ArrayList<ProvinceBean> options1Items = new ArrayList<>();
    ArrayList<ArrayList<CityBean>> options2Items = new ArrayList<>();
    ArrayList<ArrayList<ArrayList<DistrictBean>>> options3Items = new ArrayList<>();

    public AddressPicker(Context context){
        this.context=context;
    }

    public void init(){
        // The dialog stays up until the success message arrives or the empty-data runnable
        // dismisses it.
        MyProgressDialog.show(context,"",false);
        newThreadToInitSSQ();
    }

    /**
     * The Handler has no explicit looper, so it binds to the looper of the thread that constructs
     * this object, and ShowPickerView runs there rather than on the loader thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_LOAD_SUCCESS:
                    MyProgressDialog.dismiss();
                    ShowPickerView();
                    break;

                case MSG_LOAD_FAILED:
                    Toast.makeText(context, "数据加载失败", Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    };

    /**
     * 起子线程加载省市区数据Thread
     */
    private void newThreadToInitSSQ() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                initJsonData();
            }
        }).start();
    }
    /**
     * 读取城市数据
     */
    private void initJsonData() {//解析数据

        String jsonData = StringUtils.getJson(context, "province2.json");//获取json文件数据

        List<ProvinceBean> jsonBean =StringUtils.parseData(jsonData);//转成实体

        // On a null or empty parse result no success message is sent, so no picker view is
        // created.
        if (jsonBean == null || jsonBean.size() == 0) {
            //在子线程中不能直接弹出Toast，交给主线程处理
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    MyProgressDialog.dismiss();
                    Toast.makeText(context, "暂无相关数据", Toast.LENGTH_SHORT).show();
                }
            });
            return;
        }
        //  /*添加省份数据*/
        options1Items = (ArrayList<ProvinceBean>) jsonBean;

        // Each province appends exactly one entry to options2Items and one to options3Items, which
        // keeps index i the same across all three lists.
        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<CityBean> cityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<DistrictBean>> district_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）

            for (int c = 0; c < jsonBean.get(i).getChildren().size(); c++) {//遍历该省份的所有城市
                cityList.add(jsonBean.get(i).getChildren().get(c));//添加城市
                ArrayList<DistrictBean> cityAreaList = new ArrayList<>();//该城市的所有地区列表

                //如果无地区数据，建议添加空字符串，防止数据为null 导致三个选项长度不匹配造成崩溃
                if (jsonBean.get(i).getChildren().get(c) == null) {
                    cityAreaList.add(new DistrictBean(0,""));
                } else {
                    for (int d = 0; d < jsonBean.get(i).getChildren().get(c).getChildren().size(); d++) {
                        cityAreaList.add(jsonBean.get(i).getChildren().get(c).getChildren().get(d));
                    }
                }
                district_AreaList.add(cityAreaList);//添加该省所有地区数据
            }
            /*添加城市数据*/
            options2Items.add(cityList);
            /*添加地区数据*/
            options3Items.add(district_AreaList);
        }
        // Sent only after every list is filled, so the picker never sees partial data.
        mHandler.sendEmptyMessage(MSG_LOAD_SUCCESS);
    }

    public boolean isShowing(){
        return myOptionsPickerView.isShowing();
    }
    public void setOptionNum(int num){
        this.num=num;
    }
    public void dismiss(){
        myOptionsPickerView.dismiss();
    }

    private void ShowPickerView() {// 弹出选择器
        myOptionsPickerView = new MyOptionsPickerView<>(context);
        //三级选择器
        switch (num){
            case 1:myOptionsPickerView.setPicker(options1Items);break;
            case 2:myOptionsPickerView.setPicker(options1Items, options2Items, true);break;
            default:myOptionsPickerView.setPicker(options1Items, options2Items, options3Items, true);break;
        }

        myOptionsPickerView.setTitle("城市选择");
        myOptionsPickerView.setCyclic(false, false, false);
        myOptionsPickerView.setOnoptionsSelectListener(listener);
        //设置默认选中的三级项目
        initDefaltOption(myOptionsPickerView);
        myOptionsPickerView.show();
    }
    ProvinceBean provinceBean;
    CityBean cityBean;
    DistrictBean districtBean;
    MyOptionsPickerView.OnOptionsSelectListener listener=new MyOptionsPickerView.OnOptionsSelectListener() {

        @Override
        public void onOptionsSelect(int options1, int option2, int options3) {
            //返回的分别是三个级别的选中位置
            provinceBean=options1Items.get(options1);
            cityBean=options2Items.get(options1).get(option2);
            districtBean=options3Items.get(options1).get(option2).get(options3);

            if (onOptionsSelectListener!=null)
            onOptionsSelectListener.onOptionsSelect(provinceBean,cityBean,districtBean);

        }
    };

    /**
     * Searches depth-first for the first district whose text equals the current county name. For
     * example, a match at district 2 of city 1 of province 4 selects (4, 1, 2). If nothing
     * matches, the loops leave the indexes at their last positions, so they are reset to 0
     * afterwards.
     */
    private void initDefaltOption(MyOptionsPickerView pickerView) {
        int localProvinceIndex = 0;
        int topElemtnIndex = 0;
        int cityIndex = 0;
        Boolean isFind = false;
        //获取所在区县的位置
        String localCountyName = MyLocationListenner.newInstance().county;
        // A null or empty county name skips the search and leaves the selection at (0, 0, 0).
        if (localCountyName != null && localCountyName.length() > 0) {
            for (int z = 0; z < options3Items.size(); z++) {
                localProvinceIndex = z;
                ArrayList<ArrayList<DistrictBean>> citys = options3Items.get(localProvinceIndex);
                for (int i = 0; i < citys.size(); i++) {

                    cityIndex = i;
                    ArrayList<DistrictBean> districts = citys.get(i);

                    for (int k = 0; k < districts.size(); k++) {

                        topElemtnIndex = k;
                        if (localCountyName.equals(districts.get(k).getText())) {
                            isFind = true;
                            break;
                        }
                    }
                    if (isFind) break;
                }
                if (isFind) break;
            }
        }
        localProvinceIndex = isFind ? localProvinceIndex : 0;
        cityIndex = isFind ? cityIndex : 0;
        topElemtnIndex = isFind ? topElemtnIndex : 0;
        // The call uses the same column count as ShowPickerView, so the default selection matches
        // the number of columns.
        switch (num){
            case 1:pickerView.setSelectOptions(localProvinceIndex);break;
            case 2:pickerView.setSelectOptions(localProvinceIndex, cityIndex);break;
            default:pickerView.setSelectOptions(localProvinceIndex, cityIndex, topElemtnIndex);break;
        }

    }
    /**
     * The listener is read only when a selection fires, so it may be set before or after init().
     */
    public void setOnOptionsSelectListener(OnOptionsSelectListener onOptionsSelectListener){
        this.onOptionsSelectListener=onOptionsSelectListener;
    }
    OnOptionsSelectListener onOptionsSelectListener;
	public interface OnOptionsSelectListener{
		public void onOptionsSelect(ProvinceBean provinceBean,CityBean cityBean,DistrictBean districtBean);
	}
}
