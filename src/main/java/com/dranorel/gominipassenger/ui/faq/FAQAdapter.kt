/*
 * Binds FAQ entries to rows. The row whose index equals expandItemposition, if any, uses the
 * expanded layout with a nested list of answers, and every other row uses the collapsed layout.
 * Text comes from the En fields when the stored language is "en" and from the Ar fields otherwise.
 * A tap stores that row's position, calls the listener, then refreshes all rows.
 */
package com.dranorel.gominipassenger.ui.faq

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dranorel.gominipassenger.data.local.SharedPreferenceHelper
import com.dranorel.gominipassenger.databinding.ItemFaqCollapsedBinding
import com.dranorel.gominipassenger.databinding.ItemFaqExpandedBinding
import com.dranorel.gominipassenger.pojo.FAQ

/**
 * expandItemposition is public and mutable because FAQActivity reads it after a tap to build the
 * next adapter.
 */
class FAQAdapter(
    private val context: Context,
    private val list: ArrayList<FAQ>,
    var expandItemposition: Int,
    private val onQuestionClicked: OnQuestionClicked

) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    inner class CollapseItemViewHolder(val binding: ItemFaqCollapsedBinding) :
        RecyclerView.ViewHolder(binding.root)

    inner class ExpandItemViewHolder(val binding: ItemFaqExpandedBinding) :
        RecyclerView.ViewHolder(binding.root)


    companion object {
        /**
         * These are the values getItemViewType returns; onCreateViewHolder treats any type other
         * than EXPAND_TYPE as collapsed.
         */
        const val COLLAPSED_TYPE = 1
        const val EXPAND_TYPE = 2
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder = when (viewType) {
        EXPAND_TYPE -> {
            ExpandItemViewHolder(
                ItemFaqExpandedBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
        else -> {
            CollapseItemViewHolder(
                ItemFaqCollapsedBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
    }


    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val faq = list[position]

        // The type is derived from the position again, so each cast matches the holder that
        // onCreateViewHolder made for that type.
        when (getItemViewType(position)) {
            EXPAND_TYPE -> {
                val expandItemViewHolder = viewHolder as ExpandItemViewHolder

                if (SharedPreferenceHelper.getPreferenceHelper()!!.lang == "en") {
                    expandItemViewHolder.binding.title.text = faq.askedQuestionEn
                    // Each bind creates a fresh layout manager and answers adapter; a null answer
                    // list makes the !! throw.
                    expandItemViewHolder.binding.answers.layoutManager = LinearLayoutManager(context)
                    expandItemViewHolder.binding.answers.adapter =
                        FAQAnswersAdapter(faq.askedQuestionAnswerEn!!)


                } else {
                    expandItemViewHolder.binding.title.text = faq.askedQuestionAr
                    expandItemViewHolder.binding.answers.layoutManager = LinearLayoutManager(context)
                    expandItemViewHolder.binding.answers.adapter =
                        FAQAnswersAdapter(faq.askedQuestionAnswerAr!!)

                }

            }
            COLLAPSED_TYPE -> {
                val collapsedItemViewHolders = viewHolder as CollapseItemViewHolder
                println("FAQ Q: " + faq.askedQuestionEn)
                if (SharedPreferenceHelper.getPreferenceHelper()!!.lang == "en") {
                    collapsedItemViewHolders.binding.title.text = faq.askedQuestionEn
                    // In English the "more" indicator is turned 180 degrees; in the other branch
                    // its rotation is not set.
                    collapsedItemViewHolders.binding.more.rotation = 180f
                } else {
                    collapsedItemViewHolders.binding.title.text = faq.askedQuestionAr

                }
            }
        }
        // The listener captures this bind's position, which stays current because every tap
        // triggers a full rebind.
        viewHolder.itemView.setOnClickListener {
            expandItemposition = position
            onQuestionClicked.onQuestionClicked(faq)
            // When the listener is FAQActivity, the recycler already holds a new adapter by the
            // time this runs.
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * With expandItemposition 2, row 2 is EXPAND_TYPE and rows 0, 1, 3 and on are collapsed; a
     * value below 0 or past the end leaves every row collapsed.
     */
    override fun getItemViewType(position: Int) =
        if (expandItemposition == position) EXPAND_TYPE else COLLAPSED_TYPE


    /**
     * This is called after expandItemposition has been updated, so the listener sees the new
     * position.
     */
    interface OnQuestionClicked {
        fun onQuestionClicked(faq: FAQ?)
    }

}
