package com.jalretor.india.models

import org.json.JSONArray

/**
 * One channel category of AppState.channelList: its "cat_id", "cat_name" and "cat_list".
 */
class Category {
    /**
     * All fields are nullable, so a Category starts empty and is filled field by field.
     */
    var id: Int? = null
    var name: String? = null
    var channels: JSONArray? = null
}
