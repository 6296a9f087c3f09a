/*
 * Wraps one ObjectData in a non-null response field, unlike the nullable fields inside it.
 */
package com.renrador.gbr.network.input

import java.io.Serializable

data class ObjectResponse(
    var response: ObjectData
): Serializable
