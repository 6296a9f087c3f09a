/*
 * One customer event: number, integer class type and Datetime time, all nullable.
 */
package com.renrador.gbr.network.input

import java.io.Serializable

data class CustomerEvent(
    var number: Int?,
    var event_class_type: Int?,
    var event_time: Datetime?
): Serializable
