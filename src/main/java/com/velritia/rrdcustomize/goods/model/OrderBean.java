package com.velritia.rrdcustomize.goods.model;

/**
 * 订单
 */
public class OrderBean {
}
