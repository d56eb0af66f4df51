/*
 * Carries the passenger's notifications alongside the shared status fields.
 */
package com.dranorel.gominipassenger.pojo

class NotificationResponse(val notifications: ArrayList<Notification>? = null) : BaseResponse()
