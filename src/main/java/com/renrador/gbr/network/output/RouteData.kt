/*
 * Holds a route's distance, arrival time and address, all non-null.
 */
package com.renrador.gbr.network.output

import java.io.Serializable

data class RouteData(
    var distance: Double,
    var time_to_arrive: Double,
    var address: String
) : Serializable
