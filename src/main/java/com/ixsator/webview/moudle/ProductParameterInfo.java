/*
 * Write-only holder for one parameter row: five setters and no getters, so values can leave the
 * object only through something that reads fields directly, such as a reflection-based serializer.
 */
package com.ixsator.webview.moudle;

/** Request item sent as JSON with a new product: one parameter row. */
public class ProductParameterInfo {

    /**
     * All five fields are Strings; any setter that is not called leaves its field null.
     */
    private String issue_model;
    private String issue_price;
    private String issue_postage;
    private String issue_num;
    private String issue_barcode;

    public void setIssue_model(String issue_model) {
        this.issue_model = issue_model;
    }

    public void setIssue_price(String issue_price) {
        this.issue_price = issue_price;
    }

    public void setIssue_postage(String issue_postage) {
        this.issue_postage = issue_postage;
    }

    public void setIssue_num(String issue_num) {
        this.issue_num = issue_num;
    }

    public void setIssue_barcode(String issue_barcode) {
        this.issue_barcode = issue_barcode;
    }
}
