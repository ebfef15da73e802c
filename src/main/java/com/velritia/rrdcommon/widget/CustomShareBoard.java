/*
 * A bottom share panel. It sends the title, an optional price, the description and the link
 * through the system share chooser, or copies the link to the clipboard. setSharecontent supplies
 * the text and link that both actions use.
 */
package com.velritia.rrdcommon.widget;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.velritia.rrdcommon.R;
import com.velritia.rrdcommon.business.account.model.GoodsInfo;
import com.velritia.rrdcommon.constant.BaseURLConstant;
import com.velritia.rrdcommon.utils.AppTools;

/**
 * 分享面板：通过系统分享发送标题、说明和链接，可复制链接
 */
public class CustomShareBoard extends PopupWindow implements View.OnClickListener {

    private final Activity mActivity;
    private GoodsInfo mInfo;
    private String mUrl;
    private String mTitle;
    private String mDesc;

    /**
     * showPoster：海报分享（本应用没有海报，不显示）；showCopyLink：显示复制链接
     */
    public CustomShareBoard(Activity activity, boolean showPoster, boolean showCopyLink) {
        super(LayoutInflater.from(activity).inflate(R.layout.window_share, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mActivity = activity;
        getContentView().findViewById(R.id.txt_share).setOnClickListener(this);
        getContentView().findViewById(R.id.txt_cancel).setOnClickListener(this);
        View copyLink = getContentView().findViewById(R.id.txt_copy_link);
        copyLink.setOnClickListener(this);
        // GONE hides the copy-link row and also frees the space it would take in the layout.
        copyLink.setVisibility(showCopyLink ? View.VISIBLE : View.GONE);
    }

    /**
     * 分享的商品，分享文字带上价格
     */
    public void setInfo(GoodsInfo info) {
        mInfo = info;
    }

    public void setSharecontent(String url, String image, String title, String desc) {
        // The link is normalised through BaseURLConstant.parseUrl before it is stored.
        mUrl = BaseURLConstant.parseUrl(url);
        mTitle = title;
        mDesc = desc;
    }

    @Override
    public void onClick(View v) {
        // Every button closes the panel first; cancel does nothing else.
        dismiss();
        if (v.getId() == R.id.txt_share) {
            // For example, title "Tea", price 9.9, desc "Green" and url u give "Tea
            // ￥9.9\nGreen\nu". Without goods info the price part is left out.
            String text = mTitle + (mInfo == null ? "" : " ￥" + mInfo.getPrice()) + "\n" + mDesc + "\n" + mUrl;
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_SUBJECT, mTitle);
            intent.putExtra(Intent.EXTRA_TEXT, text);
            // createChooser shows the app chooser every time instead of using a remembered default
            // app.
            mActivity.startActivity(Intent.createChooser(intent, "分享到"));
        } else if (v.getId() == R.id.txt_copy_link) {
            AppTools.copytoClipboard(mActivity, mUrl);
            BaseToast.showShort("链接已复制");
        }
    }
}
