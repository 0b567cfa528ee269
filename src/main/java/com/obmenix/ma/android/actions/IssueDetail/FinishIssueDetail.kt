/*
 * Marker object that signals the issue detail screen should close.
 */
package com.obmenix.ma.android.actions.IssueDetail

import com.obmenix.ma.android.actions.UIAction

object FinishIssueDetail : UIAction()
