/*
 * Declares an empty abstract base class; subclasses supply all behavior.
 */
package com.obmenix.ma.android.actions

abstract class UIAction
