package com.velritia.rrdcustomize.main.constant;

import com.velritia.rrdcommon.constant.BaseURLConstant;

/**
 * 应用的接口地址
 */
public class URLConstant extends BaseURLConstant {

    // ---------------- 账户明细，按 offset/limit 分页
    public static final String BALANCE_RECORDS = "/account/balance/records";
    public static final String CREDIT_RECORDS = "/account/credit/records";
}
