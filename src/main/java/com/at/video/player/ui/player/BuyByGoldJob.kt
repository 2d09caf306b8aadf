package com.at.video.player.ui.player

/**
 * Suspend entry point with no body, so callers that launch it get an immediate return.
 */
suspend fun buyByGoldJob(){
    // Intentionally does nothing.
}
