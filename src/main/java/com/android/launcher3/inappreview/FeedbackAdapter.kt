/*
 * A RecyclerView adapter lists help questions as title rows and reports taps through onItemClick
 * with the model and its adapter position. It keeps a single selectedItemPosition. A row looks
 * selected only when it sits at that position and its id, lowercased, equals "others". On a tap
 * the callback always runs first; if the position changed, the new row is marked directly and the
 * old one is rebound.
 */
package com.android.launcher3.inappreview

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.android.launcher3.databinding.ViewAvailableFeedbackBinding
import com.android.launcher3.help.page.models.HelpQuestionsModel
import java.util.Locale

internal class FeedbackAdapter(
    val onItemClick: (HelpQuestionsModel, Int) -> Unit
) : RecyclerView.Adapter<FeedbackAdapter.FeedbackViewHolder>() {

    private val helpSupportModelList = mutableListOf<HelpQuestionsModel>()
    /**
     * This holds NO_POSITION until the first row tap.
     */
    private var selectedItemPosition = RecyclerView.NO_POSITION

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FeedbackViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val feedbackBinding =
            ViewAvailableFeedbackBinding.inflate(layoutInflater, parent, false)

        return FeedbackViewHolder(feedbackBinding)
    }

    override fun onBindViewHolder(holder: FeedbackViewHolder, position: Int) {
        val helpSupportModel: HelpQuestionsModel = helpSupportModelList[position]
        holder.updateView(helpSupportModel)
    }

    override fun getItemCount(): Int {
        return helpSupportModelList.size
    }

    fun updateHelpSupportModelList(helpSupportModelList: List<HelpQuestionsModel>) {
        this.helpSupportModelList.clear()
        this.helpSupportModelList.addAll(helpSupportModelList)
        // The list is replaced wholesale, and every visible row is rebound.
        notifyDataSetChanged()
    }

    inner class FeedbackViewHolder(private val binding: ViewAvailableFeedbackBinding) :
        RecyclerView.ViewHolder(binding.getRoot()) {
        fun updateView(helpSupportModel: HelpQuestionsModel) {
            binding.title.text = helpSupportModel.title
            // Rebinding recomputes the selected look, which is how a previously selected row gets
            // cleared.
            binding.root.isSelected =
                (selectedItemPosition == bindingAdapterPosition && helpSupportModel.id.lowercase(Locale.ROOT) == "others")
            binding.root.setOnClickListener { onAdapterItemClick(helpSupportModel, this) }
        }

        private fun onAdapterItemClick(
            helpSupportModel: HelpQuestionsModel,
            viewHolder: FeedbackViewHolder
        ) {
            onItemClick.invoke(helpSupportModel, viewHolder.bindingAdapterPosition)
            // A repeat tap on the selected row still fires the callback but changes nothing else.
            if (selectedItemPosition == viewHolder.bindingAdapterPosition) return
            val tempPosition = selectedItemPosition
            selectedItemPosition = viewHolder.bindingAdapterPosition
            viewHolder.binding.root.isSelected =
                (selectedItemPosition == viewHolder.bindingAdapterPosition && helpSupportModel.id.lowercase(
                    Locale.ROOT
                ) == "others")
            // Rebinding the previous row makes updateView clear its selected state, since that row
            // no longer matches selectedItemPosition.
            notifyItemChanged(tempPosition)
        }
    }
}
