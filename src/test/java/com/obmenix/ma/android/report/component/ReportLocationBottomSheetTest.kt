/*
 * Exercises ReportLocationBottomSheet under Robolectric, with the test class itself acting as the
 * sheet's ActionsListener. Each callback appends a tag to a shared list, so a test can check which
 * actions fired and in what order. The sheet() helper builds, binds and shows one sheet for a
 * given state. Tests then read texts and click views by id before comparing the list.
 */
package com.obmenix.ma.android.report.component

import android.widget.TextView
import com.google.android.gms.maps.model.LatLng
import com.obmenix.base.constants.BaseLocationConstants
import com.obmenix.ma.android.R
import com.obmenix.ma.android.report.SynopsisState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class ReportLocationBottomSheetTest : ReportLocationBottomSheet.ActionsListener {
    /**
     * Records one tag per callback in call order; image picks carry their address and coordinate.
     */
    private val calls = mutableListOf<String>()
    private val photo = LatLng(40.7, -74.0)

    override fun onBottomSheetCancel() { calls += "cancel" }
    override fun onReportLocationPick() { calls += "report" }
    override fun onImageLocationPick(address: String, latLng: LatLng) { calls += "image $address $latLng" }

    private fun sheet(state: SynopsisState) =
        ReportLocationBottomSheet(RuntimeEnvironment.getApplication(), this).bind(state).apply { show() }

    @Test
    fun conflictShowsBothLocationsAndPicksEither() {
        val sheet = sheet(SynopsisState(LatLng(34.0, -118.2), "1 Main St", photo, null))

        assertEquals("1 Main St", sheet.findViewById<TextView>(R.id.addressFromReportLatLngVerify)!!.text)
        // With no photo address, the sheet is expected to show the no_address string formatted
        // with the photo coordinate.
        assertEquals(sheet.context.getString(R.string.no_address, photo.toString()),
            sheet.findViewById<TextView>(R.id.addressFromImageLatLngVerify)!!.text)
        sheet.findViewById<TextView>(R.id.addressFromReportButtonLatLngConflict)!!.performClick()
        sheet.findViewById<TextView>(R.id.addressFromImageButtonLatLngConflict)!!.performClick()
        // The null photo address reaches the listener as empty text, which gives the double space
        // between "image" and the coordinate.
        assertEquals(listOf("report", "image  $photo"), calls)
    }

    @Test
    fun usCenterReportOffersPhotoLocationAndCancels() {
        // A report at the shared constant coordinate should make the description offer the photo's
        // address instead.
        val sheet = sheet(SynopsisState(BaseLocationConstants.US_CENTER_LATLNG, "Kansas", photo, "5 Elm St"))

        assertTrue(sheet.findViewById<TextView>(R.id.dialog_description)!!.text.contains("5 Elm St"))
        sheet.findViewById<TextView>(R.id.addressFromImageButtonLatLngVerify)!!.performClick()
        sheet.cancel()
        // The cancel callback arrives through the main looper, so it is drained before asserting.
        ShadowLooper.idleMainLooper()
        assertEquals(listOf("image 5 Elm St $photo", "cancel"), calls)
    }
}
