/*
 * Holds the signed-in passenger's profile, wallet, payment and loyalty settings in mutable fields.
 * password, socialID, pushToken, bio and interestedIn sit outside the primary constructor. They
 * are filled afterwards, or password through the secondary constructor. emptyCoreUserDate resets
 * the whole object in place rather than replacing it.
 */
package com.dranorel.gominipassenger.pojo

/**
 * The signed-in passenger as the app keeps it (stored as JSON by SharedPreferenceHelper). Some
 * fields are plain fields with Java-style accessors beside them, for the callers that use those.
 */
class CoreUserData(
    @JvmField var token: String? = null,
    var userId: Int = 0,
    var name: String? = null,
    var email: String? = null,
    var bDate: String? = null,
    var gender: String? = null,
    var phone: String? = null,
    var walletBalance: Double = 0.0,
    var promoCodeTitle: String? = null,
    var ratingTripID: Int? = null,
    var picture: String? = null,
    @JvmField var defaultPayment: String? = null,
    @JvmField var useWallet: Int = 0,
    var cashMaxSeats: Int = 0,
    var creditMaxSeats: Int = 0,
    var passengerBlocked: Int = 0,
    var passengerReferralCode: String? = null,
    var nearestStationID: Int? = null,
    var actualLoyaltyPointsBalance: Double = 0.0,
    var loyaltyPointsConversionRate: Double = 0.0
) {
    @JvmField var password: String? = null
    @JvmField var socialID: String? = null
    var pushToken: String? = null
    var bio: String? = null
    var interestedIn: String? = null

    /**
     * For example, CoreUserData(t, 5, n, e, b, g, p, pw) passes the first seven arguments to the
     * primary constructor, so walletBalance stays 0.0 and useWallet 0, then stores pw.
     */
    constructor(
        token: String?, userId: Int, name: String?, email: String?, bDate: String?, gender: String?,
        phone: String?, password: String?
    ) : this(token, userId, name, email, bDate, gender, phone) {
        this.password = password
    }

    fun getToken() = token
    fun setToken(token: String?) { this.token = token }
    fun setPassword(password: String?) { this.password = password }
    fun setSocialID(socialID: String?) { this.socialID = socialID }
    fun setDefaultPayment(defaultPayment: String?) { this.defaultPayment = defaultPayment }
    fun setUseWallet(useWallet: Int) { this.useWallet = useWallet }

    /**
     * Empties this object, leaving every field at its default.
     */
    fun emptyCoreUserDate() {
        token = null; userId = 0; name = null; email = null; bDate = null; gender = null; phone = null
        walletBalance = 0.0; promoCodeTitle = null; ratingTripID = null; picture = null; defaultPayment = null
        useWallet = 0; cashMaxSeats = 0; creditMaxSeats = 0; passengerBlocked = 0; passengerReferralCode = null
        nearestStationID = null; actualLoyaltyPointsBalance = 0.0; loyaltyPointsConversionRate = 0.0
        // Also clears the fields declared outside the constructor, returning them to their initial
        // null.
        password = null; socialID = null; pushToken = null; bio = null; interestedIn = null
    }
}
