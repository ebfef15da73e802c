/*
 * Totals for the promoter centre, loaded by TweeterPresenter.getTweeterInfo. Counts and amounts
 * are all strings, so team_count and order_count need parsing before any arithmetic.
 */
package com.velritia.rrdcustomize.account.model;

/**
 * 推客中心的数据
 */
public class TweeterInfo {

    /**
     * 累计佣金
     */
    private String total_bonus;
    /**
     * 已结算佣金
     */
    private String settled_bonus;
    private String team_count;
    private String order_count;

    public String getTotal_bonus() {
        return total_bonus;
    }

    public void setTotal_bonus(String total_bonus) {
        this.total_bonus = total_bonus;
    }

    public String getSettled_bonus() {
        return settled_bonus;
    }

    public void setSettled_bonus(String settled_bonus) {
        this.settled_bonus = settled_bonus;
    }

    public String getTeam_count() {
        return team_count;
    }

    public void setTeam_count(String team_count) {
        this.team_count = team_count;
    }

    public String getOrder_count() {
        return order_count;
    }

    public void setOrder_count(String order_count) {
        this.order_count = order_count;
    }
}
