/*
 * Holds search settings deserialized by Gson from JSON keys that differ from the property names;
 * every field is nullable, and @Keep preserves the class.
 */
package ch.android.launcher.model

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class TypeTagInfo(
  @SerializedName("search") val searchUrl: String?,
  @SerializedName("provider") val searchProvider: String?,
  @SerializedName("ray") val typeTag: String?,
  @SerializedName("hwray") val hotWordTypeTag: String?,
  @SerializedName("overflowUrl") val overflowUrl: String?,
)
