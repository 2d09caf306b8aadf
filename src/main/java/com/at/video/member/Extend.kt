package com.at.video.member

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** A Unix time in seconds (e.g. 1655280199) as "yyyy-MM-dd HH:mm:ss". */
fun Long.stampToData(): String = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINESE).format(Date(this * 1000))
