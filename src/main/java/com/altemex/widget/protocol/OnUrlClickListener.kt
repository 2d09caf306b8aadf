/*
 * Callback that receives the url string of a tapped protocol link.
 */
package com.altemex.widget.protocol

/**
 * ProtocolCheckBox、ProtocolTextView的Click点击事件监听
 */
interface OnUrlClickListener {

    fun onClick(url: String)

}
