/*
 * Binds each notification to a row. The title and message are chosen in English or Arabic from the
 * stored language, and the date is shown as the server sent it.
 */
package com.dranorel.gominipassenger.ui.Notifications

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dranorel.gominipassenger.data.local.SharedPreferenceHelper
import com.dranorel.gominipassenger.databinding.ItemNotificationBinding
import com.dranorel.gominipassenger.pojo.Notification

/**
 * The passenger's notifications: title, message (in the stored language) and date.
 */
class NotificationAdapter(private val notifications: List<Notification>) :
    RecyclerView.Adapter<NotificationAdapter.NotificationViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NotificationViewHolder {
        return NotificationViewHolder(ItemNotificationBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: NotificationViewHolder, position: Int) {
        val notification = notifications[position]
        // The language is read on every bind, and any value other than "en" shows the Arabic
        // texts. The preference helper must already exist, or the !! throws.
        val english = SharedPreferenceHelper.preferenceHelper!!.lang == "en"
        holder.binding.notificationTitle.text = if (english) notification.titleEn else notification.titleAr
        holder.binding.notificationMessage.text = if (english) notification.messageEn else notification.messageAr
        holder.binding.notificationDate.text = notification.date
    }

    /**
     * The list is fixed at construction. New data needs a new adapter, which is what
     * NotificationActivity creates on each success.
     */
    override fun getItemCount(): Int = notifications.size

    class NotificationViewHolder(var binding: ItemNotificationBinding) : RecyclerView.ViewHolder(binding.root)
}
