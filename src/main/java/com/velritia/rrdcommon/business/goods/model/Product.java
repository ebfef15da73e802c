/*
 * Holds a goods item's spec data: property groups, the product for each combination of values, and
 * an optional preselected product id. SpecAdapter sizes its selection array from props and seeds
 * it from the product matching selectedId. It then matches finished selections against each
 * ProductsBean's props string.
 */
package com.velritia.rrdcommon.business.goods.model;

import java.util.List;

/**
 * 商品规格：规格组和各规格组合对应的货品
 */
public class Product {

    /**
     * Stock and price are strings at both the goods and the product level; nothing here converts
     * or validates them.
     */
    private String stock;
    private String price;
    /**
     * 展示用的图片、价格区间、库存文字
     */
    private String cstPhotoUrl;
    private String cstPrice;
    private String cstStock;
    /**
     * Group order matters: the i-th group's chosen value goes in the i-th position of a product's
     * props string.
     */
    private List<PropGroup> props;
    /**
     * Searched linearly by SpecAdapter, both for the preselected id and for the selection match.
     */
    private List<ProductsBean> products;
    /**
     * 预先选中的货品 id
     */
    private String selectedId;

    public String getStock() {
        return stock;
    }

    public void setStock(String stock) {
        this.stock = stock;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getCstPhotoUrl() {
        return cstPhotoUrl;
    }

    public void setCstPhotoUrl(String cstPhotoUrl) {
        this.cstPhotoUrl = cstPhotoUrl;
    }

    public String getCstPrice() {
        return cstPrice;
    }

    public void setCstPrice(String cstPrice) {
        this.cstPrice = cstPrice;
    }

    public String getCstStock() {
        return cstStock;
    }

    public void setCstStock(String cstStock) {
        this.cstStock = cstStock;
    }

    public List<PropGroup> getProps() {
        return props;
    }

    public void setProps(List<PropGroup> props) {
        this.props = props;
    }

    public List<ProductsBean> getProducts() {
        return products;
    }

    public void setProducts(List<ProductsBean> products) {
        this.products = products;
    }

    public String getSelectedId() {
        return selectedId;
    }

    public void setSelectedId(String selectedId) {
        this.selectedId = selectedId;
    }

    /**
     * 规格组，如颜色
     */
    public static class PropGroup {
        private String name;
        /**
         * Values are in display order; each must match the text used inside the products' props
         * strings for a selection to find a product.
         */
        private List<String> values;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<String> getValues() {
            return values;
        }

        public void setValues(List<String> values) {
            this.values = values;
        }
    }

    /**
     * 货品：props 为各组所选值以逗号相连
     */
    public static class ProductsBean {
        private String id;
        private String goods_id;
        private String stock;
        private String price;
        /**
         * For example, group order colour then size with choices red and L gives "red,L".
         * SpecAdapter compares this with exact string equality, so any difference in spacing or
         * order prevents a match.
         */
        private String props;
        private String props_str;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(String goods_id) {
            this.goods_id = goods_id;
        }

        public String getStock() {
            return stock;
        }

        public void setStock(String stock) {
            this.stock = stock;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getProps() {
            return props;
        }

        public void setProps(String props) {
            this.props = props;
        }

        public String getProps_str() {
            return props_str;
        }

        public void setProps_str(String props_str) {
            this.props_str = props_str;
        }
    }
}
