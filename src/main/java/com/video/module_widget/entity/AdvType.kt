/*
 * Eight Adv kinds; ordinals follow declaration order, starting with StartAdv.
 */
package com.video.module_widget.entity

enum class AdvType {
    StartAdv, PopAdv, CarouselAdv, BannerAdv, BottomAdv, BeforePlayAdv, SuspendPlayAdv, ColumnAdv
}
