/*
 * Holds the account data for the mine page as plain strings, together with a nested OrderInfoBean
 * of per-state order counts and two lists of MineFunc entries. Nothing is validated or converted:
 * flags are compared as strings, amounts and counts stay text, and any field that was never set
 * stays null.
 */
package com.velritia.rrdcommon.business.account.model;

import java.util.List;

/**
 * 账号信息（我的页面）
 */
public class AccountInfo {

    /**
     * No field has a default; for example, SugarActivity falls back to "0" only when the whole
     * object is missing, not when a single field is.
     */
    private String name;
    private String account;
    private String phone;
    private String sex;
    private String avatar;
    /**
     * 签到状态 "1" 已签到
     */
    private String sign_status;
    private String sign_url;
    /**
     * 余额
     */
    private String balance;
    /**
     * 积分
     */
    private String credit;
    /**
     * 代金券
     */
    private String coupon;
    /**
     * 是否显示糖果 "1"
     */
    private String is_crystal;
    /**
     * 糖果余额
     */
    private String crystal_balance;
    /**
     * 会员卡，"0" 为无
     */
    private String vipcard;
    private String level_name;
    /**
     * 是否是推客 "true"
     */
    private String is_guider;
    /**
     * 推客是否已停用 "1"
     */
    private String is_guider_disable;
    /**
     * Null when not set; its counts are strings, so parse them before any arithmetic.
     */
    private OrderInfoBean order_info;
    /**
     * 活动入口
     */
    private List<MineFunc> activity;
    /**
     * 其他功能入口
     */
    private List<MineFunc> other;

    /**
     * The accessors below store and return values as they are; lists are kept by reference, not
     * copied.
     */
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    /**
     * Returns the raw string; compare it as "1".equals(getSign_status()) so that a missing value
     * counts as not signed.
     */
    public String getSign_status() {
        return sign_status;
    }

    public void setSign_status(String sign_status) {
        this.sign_status = sign_status;
    }

    public String getSign_url() {
        return sign_url;
    }

    public void setSign_url(String sign_url) {
        this.sign_url = sign_url;
    }

    /**
     * Money values stay strings, so their formatting is whatever the response carried.
     */
    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getCredit() {
        return credit;
    }

    public void setCredit(String credit) {
        this.credit = credit;
    }

    public String getCoupon() {
        return coupon;
    }

    public void setCoupon(String coupon) {
        this.coupon = coupon;
    }

    public String getIs_crystal() {
        return is_crystal;
    }

    public void setIs_crystal(String is_crystal) {
        this.is_crystal = is_crystal;
    }

    public String getCrystal_balance() {
        return crystal_balance;
    }

    public void setCrystal_balance(String crystal_balance) {
        this.crystal_balance = crystal_balance;
    }

    /**
     * Besides "0", this can also be null when the field was never set.
     */
    public String getVipcard() {
        return vipcard;
    }

    public void setVipcard(String vipcard) {
        this.vipcard = vipcard;
    }

    public String getLevel_name() {
        return level_name;
    }

    public void setLevel_name(String level_name) {
        this.level_name = level_name;
    }

    /**
     * The flag is the text "true", not a boolean, so compare it as a string.
     */
    public String getIs_guider() {
        return is_guider;
    }

    public void setIs_guider(String is_guider) {
        this.is_guider = is_guider;
    }

    public String getIs_guider_disable() {
        return is_guider_disable;
    }

    public void setIs_guider_disable(String is_guider_disable) {
        this.is_guider_disable = is_guider_disable;
    }

    public OrderInfoBean getOrder_info() {
        return order_info;
    }

    public void setOrder_info(OrderInfoBean order_info) {
        this.order_info = order_info;
    }

    /**
     * Returns the live list, so changes made through it show up in this object.
     */
    public List<MineFunc> getActivity() {
        return activity;
    }

    public void setActivity(List<MineFunc> activity) {
        this.activity = activity;
    }

    public List<MineFunc> getOther() {
        return other;
    }

    public void setOther(List<MineFunc> other) {
        this.other = other;
    }

    /**
     * 各状态订单数
     */
    public static class OrderInfoBean {
        /**
         * Five order-state counts, each null until set, so show a default when one is absent.
         */
        private String toPayCount;
        private String toSendCount;
        private String sendCount;
        private String sussCount;
        private String refundCount;

        public String getToPayCount() {
            return toPayCount;
        }

        public void setToPayCount(String toPayCount) {
            this.toPayCount = toPayCount;
        }

        public String getToSendCount() {
            return toSendCount;
        }

        public void setToSendCount(String toSendCount) {
            this.toSendCount = toSendCount;
        }

        public String getSendCount() {
            return sendCount;
        }

        public void setSendCount(String sendCount) {
            this.sendCount = sendCount;
        }

        public String getSussCount() {
            return sussCount;
        }

        public void setSussCount(String sussCount) {
            this.sussCount = sussCount;
        }

        public String getRefundCount() {
            return refundCount;
        }

        public void setRefundCount(String refundCount) {
            this.refundCount = refundCount;
        }
    }
}
