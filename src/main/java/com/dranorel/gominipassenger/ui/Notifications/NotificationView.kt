/*
 * Callbacks the notification presenter calls: the response on success, or a failure with no
 * details.
 */
package com.dranorel.gominipassenger.ui.Notifications

import com.dranorel.gominipassenger.pojo.NotificationResponse
import com.dranorel.gominipassenger.ui.base.BaseView

/**
 * The passenger's notifications.
 */
interface NotificationView : BaseView {
    fun getNotificationsSuccess(notificationResponse: NotificationResponse?)
    fun getNotificationsFail()
}
