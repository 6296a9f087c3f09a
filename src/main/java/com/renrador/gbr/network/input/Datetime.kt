/*
 * Wraps one nullable string as the time value used by AlarmZone and CustomerEvent.
 */
package com.renrador.gbr.network.input

import java.io.Serializable

data class Datetime(
    var __datetime__: String?
): Serializable
