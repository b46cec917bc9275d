/*
 * Bundles one hotword request, in which app, device, imp, regs and user are required and the other
 * fields may be null.
 */
package com.welrovan.android.hotwords.data.models

data class HotwordRequest(
    val app: App,
    val at: Int?,
    val bcat: List<String>?,
    val device: Device,
    val id: String?,
    val imp: List<Imp>,
    val regs: Regs,
    val tmax: Int?,
    val user: User
)
