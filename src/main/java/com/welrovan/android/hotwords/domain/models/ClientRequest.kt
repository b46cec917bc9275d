package com.welrovan.android.hotwords.domain.models

/** One hot-word request to build: the placement asked for and the SDK's config (HotwordRequestCoroutine). */
class ClientRequest(val placementId: String, val appConfig: AppConfig)
