/*
 * Declares an empty class with no members, fields or behaviour.
 */
package com.at.video.player.entity

class `WatchHistory$$ExternalSyntheticBackport0` {
}
