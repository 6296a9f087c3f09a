/*
 * Groups one alarm's object number, type, arm flag, zones and customer events, all nullable; its
 * nested zone and event types are Serializable too.
 */
package com.renrador.gbr.network.input

import java.io.Serializable

data class Alarm(
    var object_number: Int?,
    var alarm_type: String?,
    var is_arm: Boolean?,
    var alarm_zones: List<AlarmZone>?,
    var customer_events: List<CustomerEvent>?
): Serializable
