/*
 * Holds the passenger's account, profile, wallet, loyalty and device data as read-only values on
 * top of the shared status fields. Every @JvmField value has a matching hand-written getX() below,
 * because such fields get no generated getter. accessToken, idPassenger, useWallet,
 * actualLoyaltyPointsBalance, loyaltyPointsConversionRate and passengerDeviceToken are plain
 * properties, whose getters Kotlin generates, so they have no hand-written getters.
 */
package com.dranorel.gominipassenger.pojo

/**
 * The passenger's data returned by login. Plain fields with Java-style getters beside them, for
 * the callers that use those.
 */
class Login(
    val accessToken: String? = null,
    val idPassenger: Int? = null,
    @JvmField val userName: String? = null,
    @JvmField val fullName: String? = null,
    @JvmField val email: String? = null,
    @JvmField val phone: String? = null,
    @JvmField val birthdate: String? = null,
    @JvmField val gender: String? = null,
    @JvmField val picture: String? = null,
    @JvmField val loginBy: String? = null,
    @JvmField val verified: Int? = null,
    @JvmField val passengerBlocked: Int? = null,
    @JvmField val balance: Double = 0.0,
    @JvmField val defaultPayment: String? = null,
    val useWallet: Int = 0,
    @JvmField val cashMaxSeats: Int = 0,
    @JvmField val creditMaxSeats: Int = 0,
    @JvmField val promoCodeTitle: String? = null,
    @JvmField val ratingTripID: Int? = null,
    @JvmField val tripsCount: Int? = null,
    @JvmField val nearestStationID: Int? = null,
    @JvmField val passengerReferalCode: String? = null,
    @JvmField val membershipCard: String? = null,
    @JvmField val creditCardTimeStamp: String? = null,
    val actualLoyaltyPointsBalance: Double? = null,
    val loyaltyPointsConversionRate: Double = 0.0,
    @JvmField val passengerAppVersion: String? = null,
    @JvmField val passengerDeviceType: String? = null,
    @JvmField val passengerDeviceOSVersion: String? = null,
    @JvmField val passengerDeviceSerial: String? = null,
    @JvmField val passengerDeviceLanguage: String? = null,
    val passengerDeviceToken: String? = null,
    @JvmField val passengerDevicesTimeStamp: String? = null,
    @JvmField val passengerChildAccountsTimeStamp: String? = null
) : BaseResponse() {
    // A hand-written getUserName is allowed only because userName is a @JvmField; on a plain
    // property it would clash with the generated getter.
    fun getUserName() = userName
    fun getFullName() = fullName
    fun getEmail() = email
    fun getPhone() = phone
    fun getBirthdate() = birthdate
    fun getGender() = gender
    fun getPicture() = picture
    fun getLoginBy() = loginBy
    // verified and passengerBlocked are nullable Ints, so Java callers get an Integer that may be
    // null and must check it before unboxing.
    fun getVerified() = verified
    fun getPassengerBlocked() = passengerBlocked
    // balance is non-null and 0.0 by default, so this never returns null, unlike the nullable
    // getters around it.
    fun getBalance() = balance
    fun getDefaultPayment() = defaultPayment
    // cashMaxSeats and creditMaxSeats are non-null, 0 by default, unlike the nullable Int values
    // nearby.
    fun getCashMaxSeats() = cashMaxSeats
    fun getCreditMaxSeats() = creditMaxSeats
    fun getPromoCodeTitle() = promoCodeTitle
    fun getRatingTripID() = ratingTripID
    fun getTripsCount() = tripsCount
    fun getNearestStationID() = nearestStationID
    fun getPassengerReferalCode() = passengerReferalCode
    fun getMembershipCard() = membershipCard
    fun getCreditCardTimeStamp() = creditCardTimeStamp
    fun getPassengerAppVersion() = passengerAppVersion
    fun getPassengerDeviceType() = passengerDeviceType
    fun getPassengerDeviceOSVersion() = passengerDeviceOSVersion
    fun getPassengerDeviceSerial() = passengerDeviceSerial
    fun getPassengerDeviceLanguage() = passengerDeviceLanguage
    fun getPassengerDevicesTimeStamp() = passengerDevicesTimeStamp
    fun getPassengerChildAccountsTimeStamp() = passengerChildAccountsTimeStamp
}
