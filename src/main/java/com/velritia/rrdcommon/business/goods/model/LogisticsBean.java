/*
 * Carries an order's logistics response: carrier info, the ordered items and the tracking steps.
 * LogisticsInfoPresenter receives it parsed, and the step list is the shape LogisticsAdapter
 * renders, one row per StepBean.
 */
package com.velritia.rrdcommon.business.goods.model;

import java.util.List;

/**
 * 订单的物流：物流公司和单号、商品、跟踪记录
 */
public class LogisticsBean {

    private InfoBean info;
    /**
     * Items use OrderGoods, the type OrderGoodsAdapter.refreshData takes; that method also accepts
     * null.
     */
    private List<OrderGoods> goods;
    /**
     * A null value here is accepted by LogisticsAdapter.setData as an empty list.
     */
    private List<StepBean> data;

    public InfoBean getInfo() {
        return info;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    public List<OrderGoods> getGoods() {
        return goods;
    }

    public void setGoods(List<OrderGoods> goods) {
        this.goods = goods;
    }

    public List<StepBean> getData() {
        return data;
    }

    public void setData(List<StepBean> data) {
        this.data = data;
    }

    /**
     * 物流公司和单号
     */
    public static class InfoBean {
        private String logis_name;
        private String logis_no;

        public String getLogis_name() {
            return logis_name;
        }

        public void setLogis_name(String logis_name) {
            this.logis_name = logis_name;
        }

        public String getLogis_no() {
            return logis_no;
        }

        public void setLogis_no(String logis_no) {
            this.logis_no = logis_no;
        }
    }

    /**
     * 一条跟踪记录
     */
    public static class StepBean {
        /**
         * context is the step's description, shown above time in the logistics row.
         */
        private String context;
        private String time;

        public String getContext() {
            return context;
        }

        public void setContext(String context) {
            this.context = context;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }
}
