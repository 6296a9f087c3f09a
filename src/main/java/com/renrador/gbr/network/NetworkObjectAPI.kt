/*
 * Retrofit interface resolved against the webgate base URL from ConfigPrefs.
 */
package com.renrador.gbr.network

import com.renrador.gbr.network.input.ObjectResponse
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Query

interface NetworkObjectAPI {

    /**
     * GET with the three values appended as query parameters, and the reply parsed by Gson into
     * ObjectResponse.
     */
    @GET("json/tablets.get_object_info")
    fun getObject(
        @Query("tablet_id") tablet_id: String,
        @Query("session_token") session_token: String,
        @Query("object_number") object_number: Int
    ): Observable<ObjectResponse>


}
