/*
 * Holds a user profile read from JSON by Gson, with each key named the same as its property. heart
 * arrives as a String, while the other counts are Ints.
 */
package com.brabevo.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Gson fills these fields by reflection, so a key missing from the JSON can leave a non-null
 * String or List holding null.
 */
data class UserDataModel(
        @Expose @SerializedName(value = "secUid") val secUid:String,
        @Expose @SerializedName(value = "userId") val userId:String,
        @Expose @SerializedName(value = "isSecret") val isSecret:Boolean,
        @Expose @SerializedName(value = "uniqueId") val uniqueId:String,
        @Expose @SerializedName(value = "nickName") val nickName:String,
        @Expose @SerializedName(value = "signature") val signature:String,
        @Expose @SerializedName(value = "covers") val covers:List<String>,
        @Expose @SerializedName(value = "coversMedium") val coversMedium:List<String>,
        @Expose @SerializedName(value = "following") val following:Int,
        @Expose @SerializedName(value = "fans") val fans:Int,
        @Expose @SerializedName(value = "heart") val heart:String,
        @Expose @SerializedName(value = "video") val video:Int,
        @Expose @SerializedName(value = "verified") val verified:Boolean,
        @Expose @SerializedName(value = "digg") val digg:Int
)
