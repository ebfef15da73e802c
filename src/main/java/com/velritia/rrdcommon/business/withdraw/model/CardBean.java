/*
 * Serializable bank card record carrying id, account number, bank name, icon path and default
 * flag, all as strings. getDisplayInfo builds the label that the card list rows show.
 */
package com.velritia.rrdcommon.business.withdraw.model;

import java.io.Serializable;

/**
 * 银行卡
 */
public class CardBean implements Serializable {

    private String id;
    private String account_no;
    private String bank_name;
    /**
     * 银行图标
     */
    private String url;
    /**
     * 是否默认 "1"
     */
    private String is_default;

    /**
     * 银行名加卡号后四位
     */
    public String getDisplayInfo() {
        // A null account number becomes empty, and max(0, ...) keeps a number shorter than four
        // digits whole. For example, "6222001234" gives "(1234)" and "12" gives "(12)".
        String no = account_no == null ? "" : account_no;
        return bank_name + "(" + no.substring(Math.max(0, no.length() - 4)) + ")";
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAccount_no() {
        return account_no;
    }

    public void setAccount_no(String account_no) {
        this.account_no = account_no;
    }

    public String getBank_name() {
        return bank_name;
    }

    public void setBank_name(String bank_name) {
        this.bank_name = bank_name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getIs_default() {
        return is_default;
    }

    public void setIs_default(String is_default) {
        this.is_default = is_default;
    }
}
