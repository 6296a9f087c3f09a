/*
 * Carries a tablet id, session token and object number; none may be null.
 */
package com.renrador.gbr.network.output

import java.io.Serializable

data class ObjectRequest(
    var tablet_id: String,
    var session_token: String,
    var object_number: Int
) : Serializable
