/*
 * Holds one object's record as a mutable data class: address, flags, coordinates, comments and
 * nested lists of parts, zones, customers and image strings.
 */
package com.renrador.gbr.network.input

import java.io.Serializable

/**
 * Every field is nullable and has no default, so each one must be passed explicitly, even when it
 * is null.
 */
data class ObjectData(
    var changed_date : Datetime?,
    var address : String?,
    var comment : String?,
    var guard_comment : String?,
    var customers : List<Customer>?,
    var deleted : Boolean?,
    var has_arm : Boolean?,
    var has_fire : Boolean?,
    var has_panic : Boolean?,
    var id : Int?,
    var location_description : String?,
    var name : String?,
    var number : Int?,
    var parts : List<Part>?,
    var phone1 : String?,
    var type_id : Int?,
    var type_name : String?,
    var zones : List<Zone>?,
    var images : List<String>?,
    var latitude : Float?,
    var longitude : Float?
): Serializable
