/*
 * One team order, handed to ITweeterView by TweeterPresenter.getTeamOrder.
 */
package com.velritia.rrdcustomize.account.model;

/**
 * 团队订单；status 0 待结算，1 已结算，2 已退单
 */
public class TeamOrderBean {

    private String order_id;
    private String order_sn;
    /**
     * An int, unlike the string fields, so the three states can be compared without parsing.
     */
    private int status;
    /**
     * 佣金
     */
    private String show_bonus;
    private String created_at;

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getShow_bonus() {
        return show_bonus;
    }

    public void setShow_bonus(String show_bonus) {
        this.show_bonus = show_bonus;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }
}
