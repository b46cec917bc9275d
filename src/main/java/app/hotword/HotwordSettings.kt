package app.hotword

import app.parcel.PrefsProvider
import hotwords.HotwordsSdk

/**
 * The hot-word settings that the type-tag worker's callback updates (as app.hotwords3.HotwordsManager.setTypeTag
 * does): the type tag is kept in the pref `hotwords_typetag`, which the hot-word requests read, and in the SDK's
 * config. A null tag changes nothing; without the SDK's context (HotwordsSdk not started) only the config is set.
 */
object HotwordSettings {
    @JvmStatic
    fun setTypeTag(typeTag: String?) {
        if (typeTag == null) return
        HotwordsSdk.contextRef?.get()?.let { context ->
            PrefsProvider.from(context).preferences.putString("hotwords_typetag", typeTag)
        }
        HotwordsSdk.appConfig?.typeTag = typeTag
    }
}
