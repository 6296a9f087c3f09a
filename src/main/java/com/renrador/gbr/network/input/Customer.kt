package com.renrador.gbr.network.input

import java.io.Serializable

/**
 * A customer of the object. number matches CustomerEvent.number; every field may be null.
 */
data class Customer(
    var number: Int?,
    var title: String?,
    var name: String?,
    var address: String?,
    var phone1: String?
): Serializable
