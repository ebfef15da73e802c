/*
 * Shows a goods item's parameters as a simple list dialog with a done button; the lines are
 * prepared in newInstance and read back from the arguments when the dialog is built.
 */
package com.velritia.rrdcommon.business.goods.view.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import com.velritia.rrdcommon.business.account.model.GoodsInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品参数列表
 */
public class GoodsParamsFragment extends DialogFragment {

    public static GoodsParamsFragment newInstance(List<GoodsInfo.PropBean> props) {
        ArrayList<String> lines = new ArrayList<>();
        for (GoodsInfo.PropBean prop : props) {
            // For example, name "Weight" and value "500g" give "Weight：500g", joined with a
            // full-width colon.
            lines.add(prop.getName() + "：" + prop.getValue());
        }
        GoodsParamsFragment fragment = new GoodsParamsFragment();
        Bundle bundle = new Bundle();
        // Kept in the arguments bundle, which Android restores when the fragment is recreated.
        bundle.putStringArrayList("lines", lines);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setTitle("商品参数")
                .setItems(getArguments().getStringArrayList("lines").toArray(new String[0]), null)
                .setPositiveButton("完成", null)
                .create();
    }
}
