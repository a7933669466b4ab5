package com.jalretor.india.models

import com.google.gson.annotations.SerializedName

/**
 * One channel entry as Gson reads and writes it; the JSON names are the ones the lists read.
 */
class Channel {
    @SerializedName("ch_name")
    var name: String? = null
    @SerializedName("ch_url")
    var url: String? = null
    @SerializedName("cat_name")
    var category: String? = null
    @SerializedName("ch_language")
    var language: String? = null
    /**
     * Gson builds this with the no-argument constructor, so an absent key keeps its default: null,
     * or false for isHd.
     */
    @SerializedName("ch_quality")
    var isHd: Boolean = false
    @SerializedName("ch_image")
    var image: String? = null
}
