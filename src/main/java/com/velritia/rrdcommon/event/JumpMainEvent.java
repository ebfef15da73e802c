/*
 * Carries one tab index set in the constructor; unlike the BaseEvent subclasses, it has no type
 * code.
 */
package com.velritia.rrdcommon.event;

/**
 * 切换主界面的 tab
 */
public class JumpMainEvent {

    private int tabIndex;

    public JumpMainEvent(int tabIndex) {
        this.tabIndex = tabIndex;
    }

    public int getTabIndex() {
        return tabIndex;
    }
}
