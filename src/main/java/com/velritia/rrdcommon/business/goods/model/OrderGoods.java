/*
 * Plain holder for one ordered item's fields, all kept as strings.
 */
package com.velritia.rrdcommon.business.goods.model;

/**
 * 订单中的一件商品
 */
public class OrderGoods {

    /**
     * A raw image value; OrderGoodsAdapter passes it through parseImageUrl before loading.
     */
    private String img;
    private String title;
    private String props_str;
    /**
     * Price and quantity stay text and are printed verbatim by OrderGoodsAdapter, so any
     * formatting must already be in the value.
     */
    private String price;
    private String quantity;

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getProps_str() {
        return props_str;
    }

    public void setProps_str(String props_str) {
        this.props_str = props_str;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }
}
