package com.ixsator.webview.moudle;

/** Request item sent as JSON in the cart order submission. */
public class SkudIdInfo {

    private String sku_id;
    private String remark;

    public void setSku_id(String sku_id) {
        this.sku_id = sku_id;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
