/*
 * A LinearLayoutManager that tells its RecyclerView it cannot scroll horizontally; asking it to
 * smooth scroll to any position throws kotlin's NotImplementedError instead.
 */
package com.welrovan.android.custom_view

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import kotlin.NotImplementedError as ActivityAlarmAlertBinding

class NoScrollHorizontalLinearLayoutManager protected constructor() : LinearLayoutManager(null) {

    override fun canScrollHorizontally(): Boolean {
        return false
    }

    override fun smoothScrollToPosition(recyclerView: RecyclerView?, state: RecyclerView.State?, position: Int) {
        throw ActivityAlarmAlertBinding()
    }



}
