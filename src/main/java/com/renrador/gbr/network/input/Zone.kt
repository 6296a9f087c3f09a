/*
 * One entry of ObjectData.zones; like Part, it has id, number, description and equipment, plus
 * part_id.
 */
package com.renrador.gbr.network.input

import java.io.Serializable

data class Zone(
        var id: Int?,
        var number: Int?,
        var part_id: Int?,
        var description: String?,
        var equipment: String?
) : Serializable
