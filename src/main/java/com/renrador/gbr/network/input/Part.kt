/*
 * One entry of ObjectData.parts; every field is nullable and mutable.
 */
package com.renrador.gbr.network.input

import java.io.Serializable

data class Part(
    var id : Int?,
    var number : Int?,
    var channels : String?,
    var description : String?,
    var equipment : String?
): Serializable
