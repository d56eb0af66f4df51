/*
 * Answer of a loyalty points redemption; only the shared status fields.
 */
package com.dranorel.gominipassenger.pojo

class RedeemLoyaltyPointsResponse : BaseResponse()
