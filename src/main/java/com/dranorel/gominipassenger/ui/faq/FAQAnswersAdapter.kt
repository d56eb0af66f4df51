/*
 * Shows a list of answer strings as numbered steps, one row per string, with the numbers counting
 * up from 1.
 */
package com.dranorel.gominipassenger.ui.faq

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dranorel.gominipassenger.databinding.ItemFaqAnswersBinding

class FAQAnswersAdapter : RecyclerView.Adapter<FAQAnswersAdapter.FAQAnswersViewHolder> {

    private val list : List<String>
    inner class FAQAnswersViewHolder(var binding: ItemFaqAnswersBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * The list is stored as given, so the row count follows its size.
     */
    constructor( list : List<String>){

        this.list = list
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FAQAnswersViewHolder {

            return FAQAnswersViewHolder(
                ItemFaqAnswersBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )

    }

    override fun onBindViewHolder(faqAnswersViewHolder: FAQAnswersViewHolder, position: Int) {
        // Position 0 shows "1" and position 1 shows "2".
        faqAnswersViewHolder.binding.stepNumber.text = (position+1).toString()
        println("ANSWERED: " + list[position])

        faqAnswersViewHolder.binding.answer.text = list[position]
    }

    override fun getItemCount() = list.size





}
