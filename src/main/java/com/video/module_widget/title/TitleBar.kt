/*
 * Declares an empty class with no members.
 */
package com.video.module_widget.title

class TitleBar
