/*
 * Drives spec selection: one row per property group, each showing its values as tappable text
 * views. The chosen value per group lives in mSelected, seeded from the product's preselected id
 * in the constructor and updated by clicks. After each click the row is redrawn and a SpecEvent(0)
 * is posted, so subscribers can call getSelectedProductBean, which joins the choices and looks up
 * the matching product.
 */
package com.velritia.rrdcommon.business.goods.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velritia.rrdcommon.R;
import com.velritia.rrdcommon.business.goods.model.Product;
import com.velritia.rrdcommon.event.SpecEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 规格组列表：每组选一个值，各组都选定后对应一个货品；每次选择发出 SpecEvent(0)
 */
public class SpecAdapter extends RecyclerView.Adapter<SpecAdapter.SpecViewHolder> {

    private final Product mProduct;
    /**
     * One slot per property group, with indexes matching getProps(); null means that group has no
     * choice yet.
     */
    private final String[] mSelected;

    public SpecAdapter(Product product) {
        mProduct = product;
        // Each product whose id equals selectedId seeds the slots from its comma-separated props;
        // values beyond the group count are dropped, and missing ones stay null. For example,
        // props "red,L" with two groups gives [red, L].
        mSelected = new String[product.getProps().size()];
        for (Product.ProductsBean bean : product.getProducts()) {
            if (bean.getId().equals(product.getSelectedId())) {
                String[] values = bean.getProps().split(",");
                System.arraycopy(values, 0, mSelected, 0, Math.min(values.length, mSelected.length));
            }
        }
    }

    /**
     * 所选值对应的货品，未选全时为 null
     */
    public Product.ProductsBean getSelectedProductBean() {
        // Joins the choices with commas in group order, e.g. [red, L] becomes "red,L", and returns
        // the first product whose props equal that string exactly; any null slot ends the search
        // early.
        StringBuilder props = new StringBuilder();
        for (String value : mSelected) {
            if (value == null) {
                return null;
            }
            props.append(props.length() > 0 ? "," : "").append(value);
        }
        for (Product.ProductsBean bean : mProduct.getProducts()) {
            if (props.toString().equals(bean.getProps())) {
                return bean;
            }
        }
        return null;
    }

    @Override
    public SpecViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SpecViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_spec, parent, false));
    }

    @Override
    public void onBindViewHolder(SpecViewHolder holder, final int position) {
        Product.PropGroup group = mProduct.getProps().get(position);
        holder.txtSpecName.setText(group.getName());
        // Holders are reused, so the previous row's value views must be cleared before this
        // group's are added.
        holder.llSpecValues.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(holder.itemView.getContext());
        for (final String value : group.getValues()) {
            TextView txtValue = (TextView) inflater.inflate(R.layout.item_spec_value, holder.llSpecValues, false);
            txtValue.setText(value);
            txtValue.setSelected(value.equals(mSelected[position]));
            txtValue.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mSelected[position] = value;
                    notifyItemChanged(position);
                    EventBus.getDefault().post(new SpecEvent(0));
                }
            });
            holder.llSpecValues.addView(txtValue);
        }
    }

    @Override
    public int getItemCount() {
        return mProduct.getProps().size();
    }

    static class SpecViewHolder extends RecyclerView.ViewHolder {
        TextView txtSpecName;
        LinearLayout llSpecValues;

        SpecViewHolder(View itemView) {
            super(itemView);
            txtSpecName = (TextView) itemView.findViewById(R.id.txt_spec_name);
            llSpecValues = (LinearLayout) itemView.findViewById(R.id.ll_spec_values);
        }
    }
}
