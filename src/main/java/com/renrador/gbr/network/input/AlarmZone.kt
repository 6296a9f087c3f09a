/*
 * One alarm zone: number, message and Datetime time, each nullable.
 */
package com.renrador.gbr.network.input

import java.io.Serializable

data class AlarmZone(
    var number: Int?,
    var message: String?,
    var alarm_time: Datetime?
): Serializable
