/*
 * Gson-mapped top-level user response: a status code, the nested body read from the "body" key,
 * and an error message.
 */
package com.brabevo.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class UserResponseModel(
    @Expose
    @SerializedName("statusCode")
    val statusCode: Int,
    @Expose
    @SerializedName("body")
    val userResponseBodyModel: UserResponseBodyModel,

    @Expose
    @SerializedName("errMsg")
    val errMsg: String,

)
