/*
 * Shows the label list in a dialog. newInstance turns each label into a two-line string (name,
 * newline, description) and stores the list in the arguments bundle under "lines". onCreateDialog
 * reads that list back into the item list, under a title and beside a done button. Because the
 * data sits in the arguments, the framework can rebuild the dialog from the same bundle.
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
 * 商品服务说明列表
 */
public class GoodsServiceFragment extends DialogFragment {

    /**
     * A null label list throws here, and an empty list gives a dialog with no items.
     */
    public static GoodsServiceFragment newInstance(List<GoodsInfo.LabelBean> labels) {
        ArrayList<String> lines = new ArrayList<>();
        for (GoodsInfo.LabelBean label : labels) {
            lines.add(label.getName() + "\n" + label.getDesc());
        }
        GoodsServiceFragment fragment = new GoodsServiceFragment();
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("lines", lines);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // This relies on newInstance having set the "lines" argument. The items have no click
        // handler of their own.
        return new AlertDialog.Builder(getActivity())
                .setTitle("服务说明")
                .setItems(getArguments().getStringArrayList("lines").toArray(new String[0]), null)
                .setPositiveButton("完成", null)
                .create();
    }
}
