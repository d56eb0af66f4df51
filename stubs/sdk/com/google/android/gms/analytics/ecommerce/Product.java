// Stand-in for Google Analytics (com.google.android.gms.analytics), which the Maven registry does not serve.
// Only the members the app calls. Analytics is not rebuilt: hits go to the log and nothing is sent.
package com.google.android.gms.analytics.ecommerce;

public class Product {

    private String id;

    public Product setId(String id) {
        this.id = id;
        return this;
    }

    @Override
    public String toString() {
        return "Product(" + id + ")";
    }
}
