/*
 * Loads province, city and county data from the region.json asset with fastjson when constructed,
 * then shows three ConditionSelectWindow popups in turn. Each choice opens the next popup from
 * inside the previous popup's listener, carrying the chosen province and city. The final county
 * choice goes to the Callback together with the province and city. Call hasData before showPicker,
 * because a failed load leaves the province list null.
 */
package com.velritia.rrdcommon.widget.addresspicker;

import android.app.Activity;
import android.view.Gravity;

import com.alibaba.fastjson.JSON;
import com.velritia.rrdcommon.utils.AppTools;
import com.velritia.rrdcommon.widget.ConditionSelectWindow;
import com.velritia.rrdcommon.widget.addresspicker.entity.City;
import com.velritia.rrdcommon.widget.addresspicker.entity.County;
import com.velritia.rrdcommon.widget.addresspicker.entity.Province;

import java.util.ArrayList;
import java.util.List;

/**
 * 省市区选择：地区数据来自 assets/region.json，依次选择省、市、区县
 */
public class AddressPickTask {

    public interface Callback {
        void onAddressInitFailed();

        void onAddressPicked(Province province, City city, County county);
    }

    private final Activity mActivity;
    private final Callback mCallback;
    /**
     * Stays null when reading or parsing the asset fails.
     */
    private List<Province> mProvinces;

    public AddressPickTask(Activity activity, Callback callback) {
        mActivity = activity;
        mCallback = callback;
        try {
            // Reads the whole file as UTF-8 and parses it into a list of Province objects, each
            // holding nested cities and counties.
            mProvinces = JSON.parseArray(new String(AppTools.readAll(activity.getAssets().open("region.json")), "UTF-8"), Province.class);
        } catch (Exception e) {
            // Runs inside the constructor, before the caller has the new object.
            mCallback.onAddressInitFailed();
        }
    }

    public boolean hasData() {
        // False both after a failed load and when the file holds no provinces.
        return mProvinces != null && !mProvinces.isEmpty();
    }

    public void showPicker() {
        List<String> names = new ArrayList<>();
        for (Province province : mProvinces) {
            names.add(province.getName());
        }
        pick("请选择省份", names, new ConditionSelectWindow.OnPickCompleteListener() {
            @Override
            public void complete(int selectPosition) {
                // The position indexes mProvinces directly, because names was built in the same
                // order.
                pickCity(mProvinces.get(selectPosition));
            }
        });
    }

    private void pickCity(final Province province) {
        List<String> names = new ArrayList<>();
        for (City city : province.getCities()) {
            names.add(city.getName());
        }
        pick("请选择城市", names, new ConditionSelectWindow.OnPickCompleteListener() {
            @Override
            public void complete(int selectPosition) {
                // Looks up the city by the same index used to build the city names; the province
                // is carried forward for the final callback.
                pickCounty(province, province.getCities().get(selectPosition));
            }
        });
    }

    private void pickCounty(final Province province, final City city) {
        List<String> names = new ArrayList<>();
        for (County county : city.getCounties()) {
            names.add(county.getName());
        }
        pick("请选择区县", names, new ConditionSelectWindow.OnPickCompleteListener() {
            @Override
            public void complete(int selectPosition) {
                mCallback.onAddressPicked(province, city, city.getCounties().get(selectPosition));
            }
        });
    }

    private void pick(String title, List<String> names, ConditionSelectWindow.OnPickCompleteListener listener) {
        // Each step opens a new window with row 0 checked.
        ConditionSelectWindow window = new ConditionSelectWindow(mActivity, 0);
        window.setTitle(title);
        window.setItems(names);
        window.setOnCompleteListener(listener);
        // Shown at the bottom of the Activity window, anchored to its decor view.
        window.showAtLocation(mActivity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }
}
