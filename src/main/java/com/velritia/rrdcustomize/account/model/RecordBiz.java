/*
 * Fetches one page from whichever list endpoint the URL names, sending offset and limit as strings
 * along with the common params. Both record presenters page through it.
 */
package com.velritia.rrdcustomize.account.model;

import com.velritia.rrdcommon.base.model.BaseBiz;
import com.velritia.rrdcommon.net.callback.Callback;

import java.util.Map;

public class RecordBiz extends BaseBiz {

    /**
     * 获取明细：{"total": 合计, "list": [...]}
     */
    public void getRecords(String url, int offset, int limit, Callback callback) {
        Map<String, String> params = getCommonParams();
        // The offset counts items already loaded, not pages. The third page of 20 starts at 40.
        params.put("offset", String.valueOf(offset));
        params.put("limit", String.valueOf(limit));
        getClient().sendGetRequest(url, params, callback);
    }
}
