/*
 * Sends one Google Analytics screen-view hit for the "Book Trip" screen. The hit carries a
 * purchase action and a product impression built from a booked trip's payment total, and it goes
 * through the application's cached app tracker.
 */
package com.dranorel.gominipassenger

import android.content.Context
import com.dranorel.gominipassenger.application.GoShuttlePassengerApplication
import com.dranorel.gominipassenger.pojo.BookedTripDetails
import com.google.android.gms.analytics.HitBuilders
import com.google.android.gms.analytics.ecommerce.Product
import com.google.android.gms.analytics.ecommerce.ProductAction

class ReviewTripActivityHelper {


    /**
     * Requires bookedTripDetails.payment to be non-null. The context must be the
     * GoShuttlePassengerApplication instance itself, because an activity context fails the cast
     * with a ClassCastException.
     */
    fun sendReview(context: Context, bookedTripDetails: BookedTripDetails) {

        val productBuilder = Product().setId(bookedTripDetails.payment!!.total.toString())
        val productAction = ProductAction(ProductAction.ACTION_PURCHASE)
            .setProductActionList("Book Trip")

        val screenViewBuilder = HitBuilders.ScreenViewBuilder()
        screenViewBuilder.setProductAction(productAction)
            .addImpression(productBuilder, "Book Trip")
        (context as GoShuttlePassengerApplication).getTracker(
            GoShuttlePassengerApplication.TrackerName.APP_TRACKER
        )!!.let {
            it.setScreenName("Book Trip")
            it.send(screenViewBuilder.build())
        }

    }
}
