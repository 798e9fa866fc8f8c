/*
 * Loads the province, city and district tree from the province2.json asset and shows it as a
 * cascading picker. init raises a progress dialog and parses the file on a new thread into three
 * index-aligned lists: provinces, cities per province, and districts per city per province. The
 * thread reports success or failure through a Handler, which dismisses the dialog. On failure it
 * shows a toast; on success it builds the picker and preselects the district whose name equals the
 * located county. A confirmed choice is turned back into beans through the same indexes and passed
 * to the OnOptionsSelectListener.
 */
package com.fenlarix.volvo.client.modules.me.dialog;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.fenlarix.volvo.client.modules.home.model.CityBean;
import com.fenlarix.volvo.client.modules.home.model.DistrictBean;
import com.fenlarix.volvo.client.modules.home.model.ProvinceBean;
import com.fenlarix.volvo.client.modules.me.util.StringUtils;
import com.jruilibrary.form.layout.view.MyOptionsPickerView;
import com.jruilibrary.widget.MyProgressDialog;
import com.sh.zsh.code.baidumap_sdk.listenner.MyLocationListenner;

import java.util.ArrayList;

public class AddressPicker {
    private static final int MSG_LOAD_DATA = 0x0001;
    private static final int MSG_LOAD_SUCCESS = 0x0002;
    private static final int MSG_LOAD_FAILED = 0x0003;
    Context context;
    CityBean cityBean;
    DistrictBean districtBean;
    ProvinceBean provinceBean;
    MyOptionsPickerView myOptionsPickerView;
    //默认显示3级联动
    private int num = 3;
    OnOptionsSelectListener onOptionsSelectListener;
    /**
     * 所有省
     */
    ArrayList<ProvinceBean> options1Items = new ArrayList<>();
    /**
     * 所有市
     */
    ArrayList<ArrayList<CityBean>> options2Items = new ArrayList<>();
    /**
     * 所有区
     */
    ArrayList<ArrayList<ArrayList<DistrictBean>>> options3Items = new ArrayList<>();

    public AddressPicker(Context context) {
        this.context = context;
    }

    /**
     * 初始化控件
     */
    public void init() {
        // The progress dialog stays up until MSG_LOAD_SUCCESS or MSG_LOAD_FAILED dismisses it.
        MyProgressDialog.show(context, "", false);
        // The picker appears only after the background load succeeds, so init returns before
        // anything can be selected.
        newThreadToInitSSQ();
    }

    private void newThreadToInitSSQ() {
        // Parsing runs off the UI thread, and its results reach the UI only through mHandler
        // messages.
        new Thread(new Runnable() {
            @Override
            public void run() {
                initJsonData();
            }
        }).start();
    }

    /**
     * 解析数据 并组装成初级数据
     */
    private void initJsonData() {
        String JsonData = StringUtils.getJson(context, "province2.json");//获取assets目录下的json文件数据

        ArrayList<ProvinceBean> jsonBean = StringUtils.parseData(JsonData);//转成实体
        // A null or empty parse result sends MSG_LOAD_FAILED and leaves the three lists as they
        // were.
        if (jsonBean == null || jsonBean.size() == 0) {
            mHandler.sendEmptyMessage(MSG_LOAD_FAILED);
        } else {
            // 添加省份数据
            options1Items = jsonBean;
            // Index i is the province index in all three lists, and index c is the city index in
            // both options2Items.get(i) and options3Items.get(i). The selection listener and
            // initDefaltOption rely on this alignment.
            for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
                ArrayList<CityBean> CityList = new ArrayList<>();//该省的城市列表（第二级）
                ArrayList<ArrayList<DistrictBean>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）

                for (int c = 0; c < jsonBean.get(i).getChildren().size(); c++) {//遍历该省份的所有城市
                    CityList.add(jsonBean.get(i).getChildren().get(c));

                    /**
                     * 添加城市数据
                     */
                    ArrayList<DistrictBean> temp = new ArrayList<>();//该城市的所有地区列表
                    // A null city is still added to the city list. It gets a single placeholder
                    // district so that the third column keeps an entry at that index.
                    if (jsonBean.get(i).getChildren().get(c) == null) {
                        temp.add(new DistrictBean(0, ""));
                    } else {
                        for (int d = 0; d < jsonBean.get(i).getChildren().get(c).getChildren().size(); d++) {//该城市对应地区所有数据
                            temp.add(jsonBean.get(i).getChildren().get(c).getChildren().get(d));
                        }
                    }

                    Province_AreaList.add(temp);//添加该省所有地区数据
                }

                options2Items.add(CityList);
                options3Items.add(Province_AreaList);
            }
            // Sent only once all three lists are filled.
            mHandler.sendEmptyMessage(MSG_LOAD_SUCCESS);
        }
    }


    /**
     * The no-argument Handler binds to the Looper of the thread that builds this object.
     * AddressPicker must therefore be created on a thread that has a Looper, normally the UI
     * thread, for the dialog and picker to run there.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_LOAD_DATA:
                    break;
                case MSG_LOAD_SUCCESS:
                    MyProgressDialog.dismiss();
                    ShowPickerView();
                    break;
                case MSG_LOAD_FAILED:
                    MyProgressDialog.dismiss();
                    Toast.makeText(context, "数据加载失败", Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    };

    /**
     * myOptionsPickerView is created only in ShowPickerView, so this method and dismiss need a
     * successful load first; before that the field is null.
     */
    public boolean isShowing() {
        return myOptionsPickerView.isShowing();
    }

    /**
     * 设置参数，默认显示3级级联动，如需显示2级级联动调用此方法
     *
     * @param num <br>
     *            1.显示1级联动
     *            2.显示2级联动
     *            3.显示3级联动
     */
    public void setOptionNum(int num) {
        // num is read when the picker is built after loading, so this must be called before the
        // load finishes to take effect.
        this.num = num;
    }

    public void dismiss() {
        myOptionsPickerView.dismiss();
    }

    private void ShowPickerView() {// 弹出选择器

        myOptionsPickerView = new MyOptionsPickerView(context);
        if (num == 1) {
            myOptionsPickerView.setPicker(options1Items);
        } else if (num == 2) {
            myOptionsPickerView.setPicker(options1Items, options2Items, true);
        } else {
            myOptionsPickerView.setPicker(options1Items, options2Items, options3Items, true);
        }
        myOptionsPickerView.setTitle("城市选择");
        myOptionsPickerView.setCyclic(false, false, false);
        //监听确定选择按钮
        myOptionsPickerView.setOnoptionsSelectListener(listener);
        //设置默认百度当前定位
        initDefaltOption(myOptionsPickerView);
        //显示
        myOptionsPickerView.show();

    }

    MyOptionsPickerView.OnOptionsSelectListener listener = new MyOptionsPickerView.OnOptionsSelectListener() {

        @Override
        public void onOptionsSelect(int options1, int option2, int options3) {
            //返回的分别是三个级别的选中位置
            provinceBean = options1Items.get(options1);
            // City and district are found through the province index and then the city index,
            // matching the nesting built in initJsonData.
            cityBean = options2Items.get(options1).get(option2);
            districtBean = options3Items.get(options1).get(option2).get(options3);
            if (onOptionsSelectListener != null) {
                onOptionsSelectListener.onOptionsSelect(provinceBean, cityBean, districtBean);
            }
        }
    };

    private void initDefaltOption(MyOptionsPickerView myOptionsPickerView) {
        // 默认初始化显示百度定位的城市
        String county = MyLocationListenner.newInstance().county;
        int province = 0;
        int city = 0;
        int district = 0;
        Boolean isSSQ = false;
        if (county != null && county.length() > 0) {
            // Scans every district of every city of every province for an exact name match and
            // stops at the first one. A match at province 4, city 1, district 2 gives those three
            // indexes.
            for (int i = 0; i < options3Items.size(); i++) {
                ArrayList<ArrayList<DistrictBean>> arrayList = options3Items.get(i);

                for (int j = 0; j < arrayList.size(); j++) {
                    ArrayList<DistrictBean> arrayList1 = arrayList.get(j);
                    city = j;
                    for (int p = 0; p < arrayList1.size(); p++) {
                        String name = arrayList1.get(p).getText();
                        if (county.equals(name)) {
                            district = p;
                            isSSQ = true;
                        }
                        if (isSSQ) {
                            break;
                        }
                    }
                    if (isSSQ) {
                        break;
                    }
                }
                if (isSSQ) {
                    province = i;
                    break;
                }
            }
        }
        // Without a match, city still holds the last city index scanned, so all three indexes are
        // reset to 0 here.
        if (!isSSQ) {
            province = 0;
            city = 0;
            district = 0;
        }
        if (num == 1) {
            myOptionsPickerView.setSelectOptions(province);
        } else if (num == 2) {
            myOptionsPickerView.setSelectOptions(province, city);
        } else {
            myOptionsPickerView.setSelectOptions(province, city, district);
        }
    }

    public interface OnOptionsSelectListener {
        void onOptionsSelect(ProvinceBean province, CityBean city, DistrictBean district);
    }

    public void setOnOptionsSelectListener(OnOptionsSelectListener onOptionsSelectListener) {
        this.onOptionsSelectListener = onOptionsSelectListener;
    }


}
