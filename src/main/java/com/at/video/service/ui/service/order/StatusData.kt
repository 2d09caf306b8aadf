/*
 * Immutable pair of a name string and an integer value.
 */
package com.at.video.service.ui.service.order

data class StatusData(val name:String,val values:Int)
