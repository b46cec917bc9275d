/*
 * Treats two AppIconModel entries as the same item when their package names match, and as
 * unchanged only when the whole models are equal.
 */
package ch.android.launcher.search.adapter

import androidx.recyclerview.widget.DiffUtil
import ch.android.launcher.search.models.AppIconModel

val searchAppIconDiffUtil = object : DiffUtil.ItemCallback<AppIconModel>() {
    override fun areContentsTheSame(oldItem: AppIconModel, newItem: AppIconModel): Boolean =oldItem == newItem


    override fun areItemsTheSame(oldItem: AppIconModel, newItem: AppIconModel): Boolean =oldItem.packageName == newItem.packageName


}
