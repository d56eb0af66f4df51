// Stand-in for Google Analytics (com.google.android.gms.analytics), which the Maven registry does not serve.
// Only the members the app calls. Analytics is not rebuilt: hits go to the log and nothing is sent.
package com.google.android.gms.analytics;

import com.google.android.gms.analytics.ecommerce.Product;
import com.google.android.gms.analytics.ecommerce.ProductAction;

import java.util.LinkedHashMap;
import java.util.Map;

public class HitBuilders {

    public static class ScreenViewBuilder {

        private final Map<String, String> hit = new LinkedHashMap<>();
        private int impressions;
        private int products;

        public ScreenViewBuilder setProductAction(ProductAction action) {
            hit.put("productAction", action.toString());
            return this;
        }

        public ScreenViewBuilder addImpression(Product product, String impressionList) {
            impressions++;
            hit.put("impression" + impressions, impressionList + ":" + product);
            return this;
        }

        public ScreenViewBuilder addProduct(Product product) {
            products++;
            hit.put("product" + products, product.toString());
            return this;
        }

        public Map<String, String> build() {
            return new LinkedHashMap<>(hit);
        }
    }
}
