/*
 * One entry of a points history. credit is kept as a string, so any sign or decimal part stays
 * exactly as received.
 */
package com.velritia.rrdcustomize.account.model;

/**
 * 积分明细
 */
public class Integral {

    private String memo;
    private String credit;
    private String created_at;

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public String getCredit() {
        return credit;
    }

    public void setCredit(String credit) {
        this.credit = credit;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }
}
