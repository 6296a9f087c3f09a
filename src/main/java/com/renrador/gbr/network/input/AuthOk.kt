/*
 * Holds guard name, session token and separate report template lists for before and after arrival.
 */
package com.renrador.gbr.network.input

import java.io.Serializable

data class AuthOk(
    var guard_name: String?,
    var session_token: String?,
    var before_arrived_report_templates: List<String>?,
    var after_arrived_report_templates: List<String>?
): Serializable
