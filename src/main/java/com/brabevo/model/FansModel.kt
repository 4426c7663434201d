/*
 * Holds a follower count together with a star count, both plain Ints.
 */
package com.brabevo.model

data class FansModel(
        val noOfFollowers: Int,
        val noOfStars: Int
)
