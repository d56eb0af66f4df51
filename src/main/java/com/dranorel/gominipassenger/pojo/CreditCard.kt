package com.dranorel.gominipassenger.pojo

/**
 * A saved card as the backend lists it (cpan is the masked number); also stored as JSON by
 * SharedPreferenceHelper. A card equals a just-entered Card with the same masked number and type.
 */
class CreditCard(
    val creditCardID: Int = 0,
    val cpan: String? = null,
    val creditCardType: String? = null,
    @JvmField var defaultCard: Int = 0
) {
    constructor(card: Card?) : this(0, card?.cPan, card?.creditCardType, card?.defaultCard ?: 0)

    fun setDefaultCard(defaultCard: Int) {
        this.defaultCard = defaultCard
    }

    override fun equals(other: Any?) =
        other === this ||
            other is CreditCard && other.cpan == cpan && other.creditCardType == creditCardType ||
            other is Card && other.cPan == cpan && other.creditCardType == creditCardType

    override fun hashCode() = cpan.hashCode()
}
