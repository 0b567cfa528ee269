/*
 * Holds a fixed LatLng constant shared across modules, including report tests.
 */
package com.obmenix.base.constants

import com.google.android.gms.maps.model.LatLng

object BaseLocationConstants {
    val US_CENTER_LATLNG = LatLng(39.8283, -98.5795)
}
