/*
 * Carries a product's detail data as strings and nested beans: images, service labels, parameters,
 * promotion and postage texts, and user comments. The whole tree implements Serializable so the
 * object can be written out in one piece; that works only while the runtime type of every field is
 * serializable too. No serialVersionUID is declared, so the computed one changes whenever members
 * change, and previously serialized copies then stop deserializing.
 */
package com.velritia.rrdcommon.business.account.model;

import java.io.Serializable;
import java.util.List;

/**
 * 商品详情
 */
public class GoodsInfo implements Serializable {

    /**
     * Every field starts null and holds text, including prices, stock and sales counts; nothing
     * here parses or checks them.
     */
    private String id;
    private String title;
    private String intro;
    private String img;
    /**
     * url and h5Url are separate values; h5Url is the one documented for the detail page.
     */
    private String url;
    /**
     * 商品的网页地址（打开详情页时的 param_url）
     */
    private String h5Url;
    /**
     * "1" 原生展示，否则展示网页
     */
    private String app_show;
    /**
     * "1" 需要先选择规格
     */
    private String is_sku;
    /**
     * price, original_price and postage are display strings, so compare or add them only after
     * parsing.
     */
    private String price;
    private String original_price;
    private String postage;
    /**
     * Stock is a string; an empty or non-numeric value isn't caught here.
     */
    private String stock;
    private String total_csale;
    /**
     * "0" 不显示会员价
     */
    private String vip;
    /**
     * Read it together with vip; the discount text matters only when vip is not "0".
     */
    private String vip_discount;
    /**
     * "0" 不显示复购价
     */
    private String repurchase;
    /**
     * Paired with repurchase in the same way.
     */
    private String repurchase_price;
    /**
     * 图文详情 HTML
     */
    private String component_data;
    /**
     * The list fields may be null and are stored by reference. Each List implementation must
     * itself be serializable, as ArrayList is, or writing the object fails.
     */
    private List<ImgsBean> imgs;
    private List<LabelBean> goods_label;
    private List<PropBean> goods_props;
    /**
     * discount_info and fee_postage share TextBean, and each entry carries only a title.
     */
    private List<TextBean> discount_info;
    private List<TextBean> fee_postage;
    /**
     * Null when no comment block was set.
     */
    private CommentBean comment;

    /**
     * Plain accessors follow; setters replace values without checks, so a null that is set is
     * kept.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getH5Url() {
        return h5Url;
    }

    public void setH5Url(String h5Url) {
        this.h5Url = h5Url;
    }

    public String getApp_show() {
        return app_show;
    }

    public void setApp_show(String app_show) {
        this.app_show = app_show;
    }

    public String getIs_sku() {
        return is_sku;
    }

    public void setIs_sku(String is_sku) {
        this.is_sku = is_sku;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getOriginal_price() {
        return original_price;
    }

    public void setOriginal_price(String original_price) {
        this.original_price = original_price;
    }

    public String getPostage() {
        return postage;
    }

    public void setPostage(String postage) {
        this.postage = postage;
    }

    public String getStock() {
        return stock;
    }

    public void setStock(String stock) {
        this.stock = stock;
    }

    public String getTotal_csale() {
        return total_csale;
    }

    public void setTotal_csale(String total_csale) {
        this.total_csale = total_csale;
    }

    public String getVip() {
        return vip;
    }

    public void setVip(String vip) {
        this.vip = vip;
    }

    public String getVip_discount() {
        return vip_discount;
    }

    public void setVip_discount(String vip_discount) {
        this.vip_discount = vip_discount;
    }

    public String getRepurchase() {
        return repurchase;
    }

    public void setRepurchase(String repurchase) {
        this.repurchase = repurchase;
    }

    public String getRepurchase_price() {
        return repurchase_price;
    }

    public void setRepurchase_price(String repurchase_price) {
        this.repurchase_price = repurchase_price;
    }

    public String getComponent_data() {
        return component_data;
    }

    public void setComponent_data(String component_data) {
        this.component_data = component_data;
    }

    /**
     * Returns the stored list itself, not a copy.
     */
    public List<ImgsBean> getImgs() {
        return imgs;
    }

    public void setImgs(List<ImgsBean> imgs) {
        this.imgs = imgs;
    }

    public List<LabelBean> getGoods_label() {
        return goods_label;
    }

    public void setGoods_label(List<LabelBean> goods_label) {
        this.goods_label = goods_label;
    }

    public List<PropBean> getGoods_props() {
        return goods_props;
    }

    public void setGoods_props(List<PropBean> goods_props) {
        this.goods_props = goods_props;
    }

    public List<TextBean> getDiscount_info() {
        return discount_info;
    }

    public void setDiscount_info(List<TextBean> discount_info) {
        this.discount_info = discount_info;
    }

    public List<TextBean> getFee_postage() {
        return fee_postage;
    }

    public void setFee_postage(List<TextBean> fee_postage) {
        this.fee_postage = fee_postage;
    }

    public CommentBean getComment() {
        return comment;
    }

    public void setComment(CommentBean comment) {
        this.comment = comment;
    }

    /**
     * 轮播图片
     */
    public static class ImgsBean implements Serializable {
        /**
         * Nested beans are static, so serializing one never pulls in an outer GoodsInfo instance;
         * each entry holds a single img string.
         */
        private String img;

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }
    }

    /**
     * 服务标签
     */
    public static class LabelBean implements Serializable {
        /**
         * A service label's name together with its descriptive text.
         */
        private String name;
        private String desc;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }
    }

    /**
     * 商品参数
     */
    public static class PropBean implements Serializable {
        /**
         * Name and value pairs, in the list's own order.
         */
        private String name;
        private String value;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }

    /**
     * 促销、包邮说明
     */
    public static class TextBean implements Serializable {
        /**
         * Holds only a title string; there is no link or type field.
         */
        private String title;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * 评价
     */
    public static class CommentBean implements Serializable {
        /**
         * The count is its own string and isn't derived from comment_list, so the two can differ.
         */
        private String comment_count;
        private List<CommentItem> comment_list;

        public String getComment_count() {
            return comment_count;
        }

        public void setComment_count(String comment_count) {
            this.comment_count = comment_count;
        }

        public List<CommentItem> getComment_list() {
            return comment_list;
        }

        public void setComment_list(List<CommentItem> comment_list) {
            this.comment_list = comment_list;
        }
    }

    /**
     * 一条评价
     */
    public static class CommentItem implements Serializable {
        /**
         * The commenter's nickname and the content are held as received, with no escaping here.
         */
        private String nickname;
        private String content;
        /**
         * created_at stays a string; no date parsing happens here.
         */
        private String created_at;
        /**
         * A list of plain strings, unlike the top-level imgs, which uses ImgsBean.
         */
        private List<String> imgs;

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getCreated_at() {
            return created_at;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public List<String> getImgs() {
            return imgs;
        }

        public void setImgs(List<String> imgs) {
            this.imgs = imgs;
        }
    }
}
