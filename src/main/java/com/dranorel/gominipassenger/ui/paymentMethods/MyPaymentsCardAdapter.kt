package com.dranorel.gominipassenger.ui.paymentMethods

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dranorel.gominipassenger.databinding.ItemCardTypeBinding
import com.dranorel.gominipassenger.pojo.CreditCard

/**
 * The saved cards: the masked number, a switch that is on for the default card (turning it on asks
 * to make that card the default) and a delete icon. While isClickable is false (cash is the default
 * payment) the rows ignore taps.
 */
class MyPaymentsCardAdapter(
    private val creditCardList: ArrayList<CreditCard>,
    private val onCardActionListener: OnCardActionListener
) : RecyclerView.Adapter<MyPaymentsCardAdapter.CardViewHolder>() {

    companion object {
        var isClickable = true
    }

    interface OnCardActionListener {
        fun onCardSetDefaultClicked(card: CreditCard?)
        fun onCardDeleteClicked(card: CreditCard?)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardViewHolder {
        return CardViewHolder(ItemCardTypeBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: CardViewHolder, position: Int) {
        val card = creditCardList[position]
        with(holder.binding) {
            paymentMethodCardNumber.text = card.cpan
            paymentMethodCashSwitch.isChecked = card.defaultCard == 1
            // isClickable is read at the tap, as the cash switch changes it without rebinding the rows.
            paymentMethodCashSwitch.setOnClickListener {
                if (isClickable && paymentMethodCashSwitch.isChecked) onCardActionListener.onCardSetDefaultClicked(card)
                else paymentMethodCashSwitch.isChecked = card.defaultCard == 1
            }
            paymentMethodDelete.setOnClickListener { if (isClickable) onCardActionListener.onCardDeleteClicked(card) }
        }
    }

    override fun getItemCount(): Int = creditCardList.size

    class CardViewHolder(var binding: ItemCardTypeBinding) : RecyclerView.ViewHolder(binding.root)
}
