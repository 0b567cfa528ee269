/*
 * Holds a report's coordinate and optional address, plus an optional photo coordinate and address.
 */
package com.obmenix.ma.android.report

import com.google.android.gms.maps.model.LatLng

data class SynopsisState(
    val latlngReport: LatLng,
    val addressReport: String?,
    val latlngImage: LatLng?,
    val addressImage: String?
)
