/*
 * One entry of a balance history. Field names keep underscores, as in created_at, and so do their
 * getters and setters. Every value is a string, the cash amount included.
 */
package com.velritia.rrdcustomize.account.model;

/**
 * 余额明细；type 区分购物、退款、提现、合伙人、战队
 */
public class Balance {

    private String memo;
    private String cash;
    private String type;
    private String created_at;

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public String getCash() {
        return cash;
    }

    public void setCash(String cash) {
        this.cash = cash;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }
}
