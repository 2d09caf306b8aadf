/*
 * Holds one record decoded from JSON by Moshi; id is the only required key, isCollection falls
 * back to false when absent, and every other property is nullable, so it reads as null when
 * missing.
 */
package com.at.video.home.entity

import com.squareup.moshi.JsonClass

/**
 * The generated adapter maps JSON keys to these exact property names, so a key must match
 * IsSuppress's capitalization; albums and playLines are typed Any and keep whatever raw JSON shape
 * arrives.
 */
@JsonClass(generateAdapter = true)
data class CategoryInfo(
    val isCollection: Boolean = false,
    val IsSuppress: Int?,
    val actors: String?,
    val albums: Any?,
    val alias: String?,
    val area: String?,
    val category: String?,
    val chargingCoin: Int?,
    val collection: Int?,
    val createdAt: String?,
    val definition: String?,
    val directors: String?,
    val duration: Int?,
    val filmTheme: String?,
    val heat: Int?,
    val horizontalCover: String?,
    val id: Int,
    val intro: String?,
    val label: String?,
    val language: String?,
    val name: String?,
    val numEpisodes: Int?,
    val originId: String?,
    val playLines: Any?,
    val praise: Int?,
    val score: String?,
    val screenwriters: String?,
    val serializeState: Int?,
    val showDate: String?,
    val size: Int?,
    val state: Int?,
    val updateDate: String?,
    val updatedAt: String?,
    val verticalCover: String?,
    val year: String?,
    val subCategoryName:String?
)
