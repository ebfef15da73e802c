/*
 * Plain holder of four strings read by MineFuncAdapter, which loads icon through
 * BaseURLConstant.parseImageUrl and gives page precedence over url when both are set.
 */
package com.velritia.rrdcommon.business.account.model;

/**
 * 我的页面的功能入口：打开 page 指定的原生页面（类名），或在网页中打开 url
 */
public class MineFunc {

    private String title;
    private String icon;
    /**
     * Must be a fully qualified class name, because it goes straight to Class.forName.
     */
    private String page;
    private String url;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
