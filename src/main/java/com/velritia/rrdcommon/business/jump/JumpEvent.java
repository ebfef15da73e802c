/*
 * Immutable pair of a page type code and an optional argument Bundle, both fixed at construction
 * and only read back afterwards.
 */
package com.velritia.rrdcommon.business.jump;

import android.os.Bundle;

/**
 * 页面跳转事件，由主界面按 type 打开对应页面
 */
public class JumpEvent {

    private int type;
    private Bundle bundle;

    /**
     * Leaves the bundle null, so receivers must check getBundle() before reading extras.
     */
    public JumpEvent(int type) {
        this(type, null);
    }

    public JumpEvent(int type, Bundle bundle) {
        this.type = type;
        this.bundle = bundle;
    }

    public int getType() {
        return type;
    }

    public Bundle getBundle() {
        return bundle;
    }
}
