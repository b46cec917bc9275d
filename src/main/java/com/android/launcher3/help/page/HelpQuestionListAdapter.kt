/*
 * Shows help questions as RecyclerView rows that display only the question titles, and reports
 * taps to an OnHelpItemClick listener. Each holder sets its click listener once, when it is
 * created. At tap time it reads bindingAdapterPosition, so a recycled holder reports the row it
 * currently shows. The tapped question's id is looked up in HelpAnswers.answersMap, and those
 * answers are passed to the listener.
 */
package com.android.launcher3.help.page

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.android.launcher3.databinding.ItemHelpSupportListBinding
import com.android.launcher3.help.page.models.HelpAnswers
import com.android.launcher3.help.page.models.HelpQuestionsModel
import com.android.launcher3.help.page.models.Model

class HelpQuestionListAdapter(private val questionList: List<HelpQuestionsModel>, private val onHelpItemClick: OnHelpItemClick) : RecyclerView.Adapter<HelpQuestionListAdapter.HelpItemViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HelpItemViewHolder {
        val binding = ItemHelpSupportListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return HelpItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: HelpItemViewHolder, position: Int) {
        holder.tvTitle.text = questionList[position].title
    }

    override fun getItemCount(): Int {
        return questionList.size
    }

    interface OnHelpItemClick {
        /**
         * mPos is the tapped adapter position, and answerList is the list found in answersMap for
         * questionId.
         */
        fun onHelpItemClick(mPos: Int, answerList: List<Model>, questionTitle: String, questionId: String)
    }

    inner class HelpItemViewHolder(itemView: ItemHelpSupportListBinding) : RecyclerView.ViewHolder(itemView.root) {
        val tvTitle: AppCompatTextView = itemView.tvTitle

        init {
            // The listener is set here rather than in onBindViewHolder, so rebinding a row does
            // not add another listener.
            itemView.root.setOnClickListener { onItemClick(this@HelpQuestionListAdapter, this, it) }
        }

        // Only questions that have answers in the answers map react to clicks
        private fun onItemClick(adapter: HelpQuestionListAdapter, holder: HelpItemViewHolder, view: View) {
            // Tapping row 2 looks up questionList[2].id, then passes position 2, the answers
            // found, and questionList[2].title and id.
            HelpAnswers.answersMap[adapter.questionList[holder.bindingAdapterPosition].id]?.let { list -> adapter.onHelpItemClick.onHelpItemClick(holder.bindingAdapterPosition, list, adapter.questionList[holder.bindingAdapterPosition].title, adapter.questionList[holder.bindingAdapterPosition].id) }
        }
    }
}
