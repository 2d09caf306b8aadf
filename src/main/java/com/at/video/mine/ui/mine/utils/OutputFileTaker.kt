/*
 * Mutable holder for an optional output File, null until assigned.
 */
package com.at.video.mine.ui.mine.utils

import java.io.File

internal class OutputFileTaker(
    var file: File? = null
)
