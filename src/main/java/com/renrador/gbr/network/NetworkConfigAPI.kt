/*
 * Retrofit interface for the config service, resolved against the config base URL.
 */
package com.renrador.gbr.network

import com.renrador.gbr.network.output.ConfigResponse
import io.reactivex.Observable
import retrofit2.http.POST
import retrofit2.http.Path

interface NetworkConfigAPI {

    /**
     * POSTs with no body to the pin used as the relative path.
     */
    @POST("{pin}")
    fun getServerConfig(
        @Path("pin") pin: String
    ): Observable<ConfigResponse>
}
