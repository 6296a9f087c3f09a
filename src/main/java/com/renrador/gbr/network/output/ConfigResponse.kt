/*
 * Holds configuration values; every field is nullable, so each may be absent.
 */
package com.renrador.gbr.network.output

import java.io.Serializable

/**
 * video_vpn is a list of string lists, unlike the flat video_crl and video_upd lists.
 */
data class ConfigResponse(
    var name: String?,
    var tablet_sockjs: String?,
    var webgate: String?,
    var object_images: String?,
    var dispatcher: String?,
    var video_frontend: String?,
    var video_vpn: List<List<String>>?,
    var video_crl: List<String>?,
    var video_upd: List<String>?
) : Serializable
