/*
 * Builds a dialog that asks the user which location to use for a report: the one stored on the
 * report or the one taken from an image. bind chooses one of two layouts from the SynopsisState,
 * wires its buttons to ActionsListener callbacks and returns the dialog itself so it can be
 * chained before show. Cancelling reaches the listener through onBottomSheetCancel, and tapping
 * outside the sheet does not close it.
 */
package com.obmenix.ma.android.report.component

import android.content.Context
import android.widget.Button
import android.widget.TextView
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.obmenix.base.constants.BaseLocationConstants
import com.obmenix.ma.android.R
import com.obmenix.ma.android.report.SynopsisState

class ReportLocationBottomSheet(
    context: Context,
    private val actionsListener: ActionsListener
) : BottomSheetDialog(context) {

    fun bind(synopsisState: SynopsisState): ReportLocationBottomSheet {
        // When the report already holds a real position with an address, both sources are shown
        // side by side as a conflict. Otherwise the verify layout only asks the user to confirm
        // the image address.
        if (!defaultReportLocation(synopsisState)) {

            setContentView(R.layout.location_conflict_bottom_sheet)

            findViewById<Button>(R.id.addressFromReportButtonLatLngConflict)!!
                .setOnClickListener { actionsListener.onReportLocationPick() }

            findViewById<Button>(R.id.addressFromImageButtonLatLngConflict)!!
                .setOnClickListener { actionsListener.onImageLocationPick(synopsisState.addressImage.orEmpty(), synopsisState.latlngImage!!) }

            findViewById<TextView>(R.id.addressFromReportLatLngVerify)!!.text =
                if (synopsisState.addressReport.isNullOrBlank()) {
                    context.getString(R.string.no_address, synopsisState.latlngReport.toString())
                } else {
                    synopsisState.addressReport
                }

            findViewById<TextView>(R.id.addressFromImageLatLngVerify)!!.text =
                if (synopsisState.addressImage.isNullOrBlank()) {
                    // With no image address, the no_address string is filled with the coordinates'
                    // toString text instead.
                    context.getString(R.string.no_address, synopsisState.latlngImage.toString())
                } else {
                    synopsisState.addressImage
                }

        } else {

            setContentView(R.layout.location_verify_bottom_sheet)

            findViewById<TextView>(R.id.dialog_description)!!.text = context
                .getString(R.string.locationVerifyText, synopsisState.addressImage)

            findViewById<TextView>(R.id.addressFromReportButtonLatLngVerify)!!
                .setOnClickListener { actionsListener.onReportLocationPick() }
            findViewById<TextView>(R.id.addressFromImageButtonLatLngVerify)!!
                .setOnClickListener { actionsListener.onImageLocationPick(synopsisState.addressImage.orEmpty(), synopsisState.latlngImage!!) }

        }

        // The sheet closes only through a button or a back press, so a stray tap outside cannot
        // skip the choice.
        setCanceledOnTouchOutside(false)

        setOnCancelListener { actionsListener.onBottomSheetCancel() }

        return this
    }

    // The report location counts as default when it is the US center or has no address
    private fun defaultReportLocation(synopsisState: SynopsisState): Boolean =
        synopsisState.latlngReport == BaseLocationConstants.US_CENTER_LATLNG
                || synopsisState.addressReport.isNullOrBlank()

    /**
     * Callbacks on Report screen
     */
    interface ActionsListener {
        fun onBottomSheetCancel()
        fun onReportLocationPick()
        fun onImageLocationPick(address: String, latLng: LatLng)
    }
}
