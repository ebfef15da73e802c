/*
 * Member card details passed by VipCardPresenter to its view. Every value is a string, discount
 * and expiry included, so any arithmetic or date handling happens wherever they are read.
 */
package com.velritia.rrdcustomize.account.model;

/**
 * 会员卡信息；level_name 为空时未开通
 */
public class CardInfo {

    private String avatar;
    private String name;
    private String level_name;
    /**
     * 到期时间
     */
    private String level_at;
    private String description;
    /**
     * 折扣，如 9.5
     */
    private String discount;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLevel_name() {
        return level_name;
    }

    public void setLevel_name(String level_name) {
        this.level_name = level_name;
    }

    public String getLevel_at() {
        return level_at;
    }

    public void setLevel_at(String level_at) {
        this.level_at = level_at;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }
}
