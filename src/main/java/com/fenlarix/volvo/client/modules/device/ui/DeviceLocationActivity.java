/*
 * Shows one device's details and its reported position on a Baidu map, while also tracking the
 * phone's own location on the same map. onCreate reads the device from the intent, fills the text
 * and image views, and asks DevicePresenter for the device's location. It then sets up the map and
 * a LocationClient that delivers a fix every second. The presenter answers through getLatLng,
 * which places a marker and centres the map on the device. Meanwhile MyLocationListener feeds each
 * phone fix into the map's my-location layer and into navigateTo.
 */
package com.fenlarix.volvo.client.modules.device.ui;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.fenlarix.volvo.client.MyApplication;
import com.fenlarix.volvo.client.R;
import com.fenlarix.volvo.client.modules.device.model.PhoneDeviceGroup;
import com.fenlarix.volvo.client.modules.device.model.PhoneLatLng;
import com.fenlarix.volvo.client.modules.device.presenter.DevicePresenter;
import com.fenlarix.volvo.client.modules.device.view.DeviceView;
import com.fenlarix.volvo.client.modules.home.model.PhoneDevice;
import com.zaltemex.constant.SystemConfig;
import com.jrfunclibrary.base.activity.BaseActivity;
import com.jruilibrary.widget.CircleImageView;
import com.jruilibrary.widget.TemplateTitleBar;

import java.util.List;

public class DeviceLocationActivity extends BaseActivity implements BaiduMap.OnMarkerClickListener, DeviceView {

    // Views are bound by DeviceLocationActivity$$ViewInjector
    TemplateTitleBar bar;
    MapView mapView;
    CircleImageView deviceImg;
    TextView deviceName;
    TextView deviceType;
    TextView addr;
    BaiduMap mBaiduMap;
    LocationClient mLocationClient;
    /**
     * Created once at field initialisation so that the same instance registered in initMap can be
     * unregistered in onDestroy.
     */
    MyLocationListener myLocationListener=new MyLocationListener();
    /**
     * Stays true until navigateTo sees the map's location data match an incoming fix, so the
     * camera keeps following fixes only until then.
     */
    private boolean isFirstLocate=true;


    DevicePresenter devicePesener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyApplication.getInstance().activityList.add(this);
        setContentView(R.layout.activity_device_location);
        ButterKnife.inject(this);
        devicePesener=new DevicePresenter(this);
        // If the "eq" extra is absent, no details are shown and no device location is requested,
        // but the map and phone tracking still start.
        PhoneDevice phoneDevice=(PhoneDevice)getIntent().getSerializableExtra("eq");
        if(phoneDevice!=null){
            initData(phoneDevice);
            devicePesener.getDeviceLoc(MyApplication.token,phoneDevice.getEqId());
        }
        initMap();
    }

    /**
     * The image URL is the configured base URL plus a fixed storage path plus the device's image
     * name; a failed load shows the devicemoren drawable instead.
     */
    public void initData(PhoneDevice phoneDevice){
        ((RequestBuilder) Glide.with(this).load(SystemConfig.getBaseUrl()+"BASE-SERVE/sys/oss/local/"+phoneDevice.getEqImgUrl())
                .error(R.drawable.devicemoren)).into(deviceImg);
        deviceName.setText(phoneDevice.getEqNickName());
        deviceType.setText(phoneDevice.getTypeName());
        addr.setText(phoneDevice.getEqAddress());
    }

    private void initMap() {
        mBaiduMap=mapView.getMap();
        mBaiduMap.setMyLocationEnabled(true);
        // 不显示地图上的缩放按钮
        mapView.showZoomControls(false);

        mLocationClient=new LocationClient(this);
        LocationClientOption locationClientOption=new LocationClientOption();
        locationClientOption.setOpenGps(true);
        locationClientOption.setCoorType("bd09ll");
        // Requests a fix every 1000 ms, so onReceiveLocation and navigateTo run repeatedly for as
        // long as the client runs.
        locationClientOption.setScanSpan(1000);
        mLocationClient.setLocOption(locationClientOption);
        mLocationClient.registerLocationListener(myLocationListener);
        mLocationClient.start();
        mBaiduMap.setOnMarkerClickListener(this);
    }

    /**
     * Jumps straight to the point at zoom 15 without animation, unlike navigateTo, which animates
     * to zoom 16.
     */
    private void setUserMapCenter(double latitude,double longitude) {
        LatLng cenpt = new LatLng(latitude,longitude);
        MapStatus mMapStatus = new MapStatus.Builder()
                .target(cenpt)
                .zoom(15)//缩放
                .build();
        MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus);
        mBaiduMap.setMapStatus(mMapStatusUpdate);
    }

    /**
     * Each call adds a new overlay; earlier markers are not removed.
     */
    private void setMarker(double latitude,double longitude){
        LatLng point = new LatLng(latitude,longitude);
        //构建Marker图标
        BitmapDescriptor bitmap = BitmapDescriptorFactory
                .fromResource(R.drawable.map_icon);
        //构建MarkerOption，用于在地图上添加Marker
        MarkerOptions option = new MarkerOptions()
                .position(point)
                .icon(bitmap);
        //在地图上添加Marker，并显示
        Marker marker= (Marker) mBaiduMap.addOverlay(option);
    }


    @Override
    public boolean onMarkerClick(Marker marker) {
        return false;
    }

    @Override
    protected void onDestroy() {
        // Unregistering and stopping the client before super.onDestroy keeps further fixes from
        // reaching the map while the activity is torn down.
        mLocationClient.unRegisterLocationListener(myLocationListener);
        mLocationClient.stop();
        mBaiduMap.setMyLocationEnabled(false);
        super.onDestroy();
    }

    public class MyLocationListener implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            // Skips fixes that arrive with no location or no map view, so the map calls below are
            // never made on a null view.
            if (bdLocation == null || mapView == null) {
                return;
            }
            MyLocationData locationData = new MyLocationData.Builder()
                    .accuracy(bdLocation.getRadius())
                    .direction(bdLocation.getDirection())
                    .latitude(bdLocation.getLatitude())
                    .longitude(bdLocation.getLongitude())
                    .build();
            mBaiduMap.setMyLocationData(locationData);
            navigateTo(bdLocation);
        }

        @Override
        public void onConnectHotSpotMessage(String s, int i) {

        }
    }


    /**
     * On each call while isFirstLocate is true, animates the camera to the fix and then to zoom
     * 16. It always rewrites the map's location data with just the fix's latitude and longitude.
     */
    private void navigateTo(BDLocation location) {
        if (isFirstLocate) {
            LatLng ll = new LatLng(location.getLatitude(), location.getLongitude());
            MapStatusUpdate update = MapStatusUpdateFactory.newLatLng(ll);
            mBaiduMap.animateMapStatus(update);
            update = MapStatusUpdateFactory.zoomTo(16f);
            mBaiduMap.animateMapStatus(update);
            // The flag clears only when the map reports location data whose coordinates equal this
            // fix exactly. onReceiveLocation sets that data just before calling here.
            if (mBaiduMap.getLocationData() != null && mBaiduMap.getLocationData().latitude == location.getLatitude() &&
                    mBaiduMap.getLocationData().longitude == location.getLongitude()) {
                isFirstLocate = false;
            }

        }
        MyLocationData.Builder locbuilder = new MyLocationData.Builder();
        locbuilder.latitude(location.getLatitude());
        locbuilder.longitude(location.getLongitude());
        MyLocationData locationData = locbuilder.build();
        mBaiduMap.setMyLocationData(locationData);
    }

    @Override
    public void refreshData() {

    }

    @Override
    public void getDeviceGroup(List<PhoneDeviceGroup> phoneDeviceGroups) {

    }

    @Override
    public void getLatLng(PhoneLatLng phoneLatLng) {
        // Both coordinates arrive as strings, so null or empty values are rejected before parsing;
        // any other non-numeric text makes Double.parseDouble throw NumberFormatException.
        if(phoneLatLng!=null&&phoneLatLng.getEqLat()!=null&&!phoneLatLng.getEqLat().equals("")
                &&phoneLatLng.getEqLng()!=null&&!phoneLatLng.getEqLng().equals("")
                ){
            // For example, an eqLat of "31.23" and an eqLng of "121.47" produce a marker and a map
            // centre at 31.23, 121.47.
            double latitude= Double.parseDouble(phoneLatLng.getEqLat());
            double longitude=Double.parseDouble(phoneLatLng.getEqLng());
            setMarker(latitude,longitude);
            setUserMapCenter(latitude,longitude);
        }
    }
}
