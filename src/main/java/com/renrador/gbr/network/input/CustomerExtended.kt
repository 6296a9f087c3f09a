/*
 * Pairs a non-null Customer with a CustomerEvent that may be null.
 */
package com.renrador.gbr.network.input

import java.io.Serializable

data class CustomerExtended(
    var customer: Customer,
    var customerEvent: CustomerEvent?
): Serializable
