/*
 * Pairs a Zone with an AlarmZone that may be null, as one serializable value.
 */
package com.renrador.gbr.network.input

import java.io.Serializable

data class ZoneExtended(
    var zone: Zone,
    var alarmZone: AlarmZone?
) : Serializable
