/*
 * Shows a list of image URLs as fixed-size square thumbnails built in code, with no layout file.
 * Each created view is also recorded, and a click passes the tapped view, that record and the full
 * URL list to the Callback.
 */
package com.velritia.rrdcommon.business.goods.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.velritia.rrdcommon.R;
import com.velritia.rrdcommon.constant.BaseURLConstant;
import com.velritia.rrdcommon.utils.DisplayUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 一组缩略图，点击交给 Callback
 */
public class PicAdapter extends RecyclerView.Adapter<PicAdapter.PicViewHolder> {

    public interface Callback {
        void onThumbPictureClick(ImageView i, List<ImageView> imageGroupList, List<String> urlList);
    }

    private final List<String> mUrls;
    private final Callback mCallback;
    /**
     * Filled in onCreateViewHolder in creation order, one entry per view the RecyclerView asks
     * for, and never cleared.
     */
    private final List<ImageView> mImageViews = new ArrayList<>();

    public PicAdapter(List<String> urls, Callback callback) {
        // A null URL list is treated as empty, giving zero items.
        mUrls = urls == null ? new ArrayList<String>() : urls;
        mCallback = callback;
    }

    @Override
    public PicViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        SimpleDraweeView image = new SimpleDraweeView(parent.getContext());
        image.getHierarchy().setPlaceholderImage(R.color.divider);
        // The thumbnails are 60dp squares with a 6dp right gap; dp2px converts these to pixels for
        // the current screen.
        int size = DisplayUtils.dp2px(60);
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(size, size);
        params.rightMargin = DisplayUtils.dp2px(6);
        image.setLayoutParams(params);
        mImageViews.add(image);
        return new PicViewHolder(image);
    }

    @Override
    public void onBindViewHolder(PicViewHolder holder, int position) {
        final SimpleDraweeView image = (SimpleDraweeView) holder.itemView;
        image.setImageURI(BaseURLConstant.parseImageUrl(mUrls.get(position)));
        // The listener is set on every bind, replacing the one from the view's previous position.
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no callback the click does nothing.
                if (mCallback != null) {
                    mCallback.onThumbPictureClick(image, mImageViews, mUrls);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mUrls.size();
    }

    static class PicViewHolder extends RecyclerView.ViewHolder {
        PicViewHolder(View itemView) {
            super(itemView);
        }
    }
}
