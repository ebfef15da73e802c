/*
 * Turns requests from web pages to open native screens into Android navigation. openNativePage
 * picks a path by function name. A detail request starts the goods info screen with the decoded
 * URL and an id taken from that URL. A page request posts an event bus message, starts the search
 * screen in a given mode, or starts an activity named by its class. Unknown function names are
 * ignored.
 */
package com.velritia.rrdcustomize.main.view.helper;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.velritia.rrdcommon.business.goods.view.activity.GoodsInfoActivity;
import com.velritia.rrdcommon.event.JumpMainEvent;
import com.velritia.rrdcommon.event.ModifyUserInfoEvent;
import com.velritia.rrdcommon.utils.StringUtil;
import com.velritia.rrdcommon.widget.webview.helper.JumpStrategy;
import com.velritia.rrdcustomize.goods.view.activity.SearchGoodsActivity;

import java.net.URLDecoder;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class WebJumpHelper implements JumpStrategy {

    private Context mContext;

    public WebJumpHelper(Context context) {
        this.mContext = context;
    }

    @Override
    public void openNativePage(String funcName, Map<String, String> params) {
        if ("dodopay_openDetailUrl".equals(funcName)) {
            openDetailsPage(params);
        } else if ("dodopay_openPage".equals(funcName)) {
            openPage(params);
        }
    }

    /**
     * 打开nativePage:详情页
     *
     * @param params encodeUrl, isFrom, pageTitle
     */
    private void openDetailsPage(Map<String, String> params) {
        String encodeUrl = params.get("encodeUrl");
        String pageTitle = params.get("pageTitle");
        String isFrom = params.get("isFrom");
        // The page sends the detail URL encoded; decode restores it, so "%2Fgoods%2F42" becomes
        // "/goods/42".
        String detailUrl = URLDecoder.decode(encodeUrl);

        Intent intent = new Intent(mContext, GoodsInfoActivity.class);
        String goodsId = parseGoodsId(detailUrl);
        intent.putExtra("goodsId" , goodsId);
        intent.putExtra("param_support_share", true);
        intent.putExtra("param_url", detailUrl);
        intent.putExtra("param_title", pageTitle);
        // A missing or non-numeric isFrom makes parseInt throw; the exception is swallowed, so the
        // screen still opens, just without param_is_from.
        try {
            intent.putExtra("param_is_from", Integer.parseInt(isFrom));
        } catch (Exception e) {
            //ignore
        }
        mContext.startActivity(intent);
    }

    /**
     * Takes the text after the last slash, so "/goods/42" gives "42"; with no slash, lastIndexOf
     * returns -1 and the whole URL comes back.
     */
    private String parseGoodsId(String url) {
        int index = url.lastIndexOf("/");
        return url.substring(index + 1);
    }

    /**
     * 打开nativePage:首页、商品搜索页、个人中心等
     *
     * @param params pageName, tabIndex
     */
    private void openPage(Map<String, String> params) {
        String tabIndex = params.get("tabIndex");
        String pageName = params.get("pageName");
        if ("home".equals(pageName)) {
            // The tab index is converted with StringUtil.parseInt and posted on the default bus
            // inside a JumpMainEvent.
            EventBus.getDefault().post(new JumpMainEvent(StringUtil.parseInt(tabIndex)));
        } else if ("login".equals(pageName)) {
            // 登录页不做处理
        } else if ("allGoodsPage".equals(pageName)) {
            Intent intent = new Intent(mContext, SearchGoodsActivity.class);
            intent.putExtra("show_all", true);
            mContext.startActivity(intent);
        } else if ("newGoods".equals(pageName)) {
            Intent intent = new Intent(mContext, SearchGoodsActivity.class);
            intent.putExtra("is_latest", "1");
            mContext.startActivity(intent);
        } else if ("com.velritia.rrdcustomize.account.view.activity.TweeterCenterActivity".equals(pageName)) {
            // This class name is handled by an event instead of being started by name, so it never
            // reaches the class-name branch below.
            EventBus.getDefault().post(new ModifyUserInfoEvent(true));
        } else if (!TextUtils.isEmpty(pageName)){
            try {
                // Any other non-empty name is treated as a fully qualified class name; a name that
                // cannot be found is only logged.
                Class clazz = Class.forName(pageName);
                Intent intent = new Intent(mContext, clazz);
                // 只打开本应用清单中声明的页面
                if (intent.resolveActivityInfo(mContext.getPackageManager(), 0) != null) {
                    mContext.startActivity(intent);
                }
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }
    }
}
