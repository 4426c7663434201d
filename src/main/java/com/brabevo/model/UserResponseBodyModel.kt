/*
 * Gson-mapped body of a user response, pairing a user record with its own status code.
 */
package com.brabevo.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class UserResponseBodyModel(
    @Expose
    @SerializedName("userData")
    val userData: UserDataModel,
    @Expose
    @SerializedName("statusCode")
    val statusCode: Int
)
