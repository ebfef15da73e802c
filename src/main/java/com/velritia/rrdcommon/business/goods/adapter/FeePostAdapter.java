package com.velritia.rrdcommon.business.goods.adapter;

/**
 * 包邮说明，与促销说明同样一行一条
 */
public class FeePostAdapter extends DiscountInfoAdapter {
}
