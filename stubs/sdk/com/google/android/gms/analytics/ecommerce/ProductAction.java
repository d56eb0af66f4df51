// Stand-in for Google Analytics (com.google.android.gms.analytics), which the Maven registry does not serve.
// Only the members the app calls. Analytics is not rebuilt: hits go to the log and nothing is sent.
package com.google.android.gms.analytics.ecommerce;

public class ProductAction {

    public static final String ACTION_DETAIL = "detail";
    public static final String ACTION_CLICK = "click";
    public static final String ACTION_ADD = "add";
    public static final String ACTION_PURCHASE = "purchase";

    private final String action;
    private String productActionList;

    public ProductAction(String action) {
        this.action = action;
    }

    public ProductAction setProductActionList(String productActionList) {
        this.productActionList = productActionList;
        return this;
    }

    @Override
    public String toString() {
        return action + (productActionList != null ? "@" + productActionList : "");
    }
}
