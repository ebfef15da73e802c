/*
 * One card level with the durations it can be bought for, as listed by
 * BuyVipCardPresenter.getVipCards. Every id, duration and price is kept as a string.
 */
package com.velritia.rrdcustomize.account.model;

import java.util.List;

/**
 * 会员卡等级及可购买的时长
 */
public class VipCard {

    private String id;
    private String level_name;
    /**
     * Null until set, so code that loops over it has to check first.
     */
    private List<MonthBean> months;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLevel_name() {
        return level_name;
    }

    public void setLevel_name(String level_name) {
        this.level_name = level_name;
    }

    public List<MonthBean> getMonths() {
        return months;
    }

    public void setMonths(List<MonthBean> months) {
        this.months = months;
    }

    /**
     * 可购买的时长
     */
    public static class MonthBean {
        private String id;
        private String member_time;
        private String price;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getMember_time() {
            return member_time;
        }

        public void setMember_time(String member_time) {
            this.member_time = member_time;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }
    }
}
