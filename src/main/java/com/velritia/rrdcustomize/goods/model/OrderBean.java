/*
 * Plain holder for one order: identifiers, status and refund text, counts and amounts as strings,
 * a detail page URL, its goods list, and string flags that say which action buttons to show. There
 * is no logic here; callers interpret every flag and amount string.
 */
package com.velritia.rrdcustomize.goods.model;

import com.velritia.rrdcommon.business.goods.model.OrderGoods;

import java.util.List;

/**
 * 订单；btn_* 为 "1" 时显示对应按钮
 */
public class OrderBean {

    private String order_id;
    private String order_sn;
    private String order_status_text;
    /**
     * "0" 无退款，否则显示退款文字
     */
    private String refund_status;
    private String refund_finished_txt;
    private String goods_num;
    /**
     * Amounts and counts are kept as display text; no arithmetic is done on them here.
     */
    private String amount;
    private String shipment_fee;
    /**
     * URL of the order detail page, stored as given.
     */
    private String detail_url;
    /**
     * Null until set; no default list is created.
     */
    private List<OrderGoods> goods;
    /**
     * Pay button flag, read like the other btn_ fields.
     */
    private String btn_toPay;
    /**
     * 延迟发货
     */
    private String btn_delaySend;
    /**
     * 提醒发货
     */
    private String btn_deliver;
    /**
     * 确认收货
     */
    private String btn_receipt;
    /**
     * View-logistics button flag.
     */
    private String btn_viewLogistics;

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

    public String getOrder_status_text() {
        return order_status_text;
    }

    public void setOrder_status_text(String order_status_text) {
        this.order_status_text = order_status_text;
    }

    public String getRefund_status() {
        return refund_status;
    }

    public void setRefund_status(String refund_status) {
        this.refund_status = refund_status;
    }

    public String getRefund_finished_txt() {
        return refund_finished_txt;
    }

    public void setRefund_finished_txt(String refund_finished_txt) {
        this.refund_finished_txt = refund_finished_txt;
    }

    public String getGoods_num() {
        return goods_num;
    }

    public void setGoods_num(String goods_num) {
        this.goods_num = goods_num;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getShipment_fee() {
        return shipment_fee;
    }

    public void setShipment_fee(String shipment_fee) {
        this.shipment_fee = shipment_fee;
    }

    public String getDetail_url() {
        return detail_url;
    }

    public void setDetail_url(String detail_url) {
        this.detail_url = detail_url;
    }

    public List<OrderGoods> getGoods() {
        return goods;
    }

    public void setGoods(List<OrderGoods> goods) {
        this.goods = goods;
    }

    public String getBtn_toPay() {
        return btn_toPay;
    }

    public void setBtn_toPay(String btn_toPay) {
        this.btn_toPay = btn_toPay;
    }

    public String getBtn_delaySend() {
        return btn_delaySend;
    }

    public void setBtn_delaySend(String btn_delaySend) {
        this.btn_delaySend = btn_delaySend;
    }

    public String getBtn_deliver() {
        return btn_deliver;
    }

    public void setBtn_deliver(String btn_deliver) {
        this.btn_deliver = btn_deliver;
    }

    public String getBtn_receipt() {
        return btn_receipt;
    }

    public void setBtn_receipt(String btn_receipt) {
        this.btn_receipt = btn_receipt;
    }

    public String getBtn_viewLogistics() {
        return btn_viewLogistics;
    }

    public void setBtn_viewLogistics(String btn_viewLogistics) {
        this.btn_viewLogistics = btn_viewLogistics;
    }
}
