/*
 * Builds one SKU edit item through four setters; there are no getters, so only reflection reads
 * the values back.
 */
package com.ixsator.webview.moudle;

/** Request item sent as JSON when editing a product's SKUs. */
public class GetChangeInfo {

    /**
     * Price, postage and sku_num are Strings, so callers format numbers before setting them; any
     * field not set stays null.
     */
    private String sku_id;
    private String goods_price;
    private String goods_postage;
    private String sku_num;

    public void setSku_id(String sku_id) {
        this.sku_id = sku_id;
    }

    public void setGoods_price(String goods_price) {
        this.goods_price = goods_price;
    }

    public void setGoods_postage(String goods_postage) {
        this.goods_postage = goods_postage;
    }

    public void setSku_num(String sku_num) {
        this.sku_num = sku_num;
    }
}
