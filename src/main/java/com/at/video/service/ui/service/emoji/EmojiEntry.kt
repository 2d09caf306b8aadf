package com.at.video.service.ui.service.emoji

/**
 * One cell of the emoji panel: the drawable and the code it stands for in the text. The delete key
 * has id R.drawable.service_ic_emoji_item_delete and no character; a blank filler has neither.
 */
data class EmojiEntry(val id: Int, val character: String?)
