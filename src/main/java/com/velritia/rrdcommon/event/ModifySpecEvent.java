/*
 * Mutable event created empty and filled through setters with goods id, quantity and product id,
 * all as strings. Its type stays 0, since only the default base constructor runs.
 */
package com.velritia.rrdcommon.event;

/**
 * 修改购物车中商品的规格和数量
 */
public class ModifySpecEvent extends BaseEvent {

    private String goods_id;
    private String quantity;
    private String product_id;

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getProduct_id() {
        return product_id;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }
}
