package com.dranorel.gominipassenger.pojo

/**
 * A card the passenger has just entered, kept by its masked number until the backend confirms it.
 */
class Card {
    var cPan: String? = null
    var creditCardType: String? = null
    @JvmField var defaultCard: Int = 0

    fun setDefaultCard(defaultCard: Int) {
        this.defaultCard = defaultCard
    }
}
