/*
 * Carries eleven install-referrer attribution values as immutable strings, each tied by its @Json
 * name to a snake_case key for Moshi, while @Keep stops shrinking from removing the class.
 */
package com.lorrovia.app.android.shared.models

import androidx.annotation.Keep
import com.squareup.moshi.Json

/**
 * Every property is non-null with no default, so under Moshi's Kotlin adapters a missing or null
 * key fails parsing.
 */
@Keep
data class FbInstallAdjustDataModel(
    @Json(name = "fb_install_referrer")
    val fbInstallReferer: String,

    @Json(name = "fb_install_referrer_account_id")
    val fbInstallRefererAccountId: String,

    @Json(name = "fb_install_referrer_ad_id")
    val fbInstallRefererAdId: String,

    @Json(name = "fb_install_referrer_ad_objective_name")
    val fbInstallRefererAdObjectiveName: String,

    @Json(name = "fb_install_referrer_adgroup_id")
    val fbInstallRefererAdGroupId: String,

    @Json(name = "fb_install_referrer_adgroup_name")
    val fbInstallRefererAdGroupName: String,

    @Json(name = "fb_install_referrer_campaign_group_id")
    val fbInstallRefererCampGroupId: String,

    @Json(name = "fb_install_referrer_campaign_group_name")
    val fbInstallRefererCamGroupName: String,

    @Json(name = "fb_install_referrer_campaign_id")
    val fbInstallCampaignId: String,

    @Json(name = "fb_install_referrer_campaign_name")
    val fbInstallRefererCampaignName: String,

    @Json(name = "fb_install_referrer_publisher_platform")
    val fbInstallPublisherPlatform: String,

    )
