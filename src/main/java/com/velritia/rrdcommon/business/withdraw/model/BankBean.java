/*
 * Bank entry from the bank list: a display name, which AddCardPresenter collects into the picker
 * list, and a code.
 */
package com.velritia.rrdcommon.business.withdraw.model;

/**
 * 开户银行
 */
public class BankBean {

    private String name;
    private String code;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
