/*
 * Defines int constants for a drawable's shape type, gradient type and gradient direction, and
 * gives each group its own IntDef annotation, kept at runtime, to mark which group a parameter
 * accepts.
 */
package com.altemex.widget.helper

import androidx.annotation.IntDef

object Shape {
    const val LINEAR_GRADIENT: Int = 0
    const val RADIAL_GRADIENT: Int = 1
    const val SWEEP_GRADIENT: Int = 2

    const val RECTANGLE: Int = 0
    const val OVAL: Int = 1
    const val LINE: Int = 2
    const val RING: Int = 3

    @IntDef(RECTANGLE, OVAL, LINE, RING)
    @Retention(AnnotationRetention.RUNTIME)
    annotation class ShapeType

    @IntDef(LINEAR_GRADIENT, RADIAL_GRADIENT, SWEEP_GRADIENT)
    @Retention(AnnotationRetention.RUNTIME)
    annotation class GradientType

    /**
     * These values reuse 0 to 7 independently of the groups above, so 0 also means LINEAR_GRADIENT
     * and RECTANGLE; only the annotation on a parameter tells which meaning applies.
     */
    const val TR_BL: Int = 0
    const val RIGHT_LEFT: Int = 1
    const val BR_TL: Int = 2
    const val BOTTOM_TOP: Int = 3
    const val BL_TR: Int = 4
    const val LEFT_RIGHT: Int = 5
    const val TL_BR: Int = 6
    const val TOP_BOTTOM: Int = 7

    @IntDef(
        TR_BL, RIGHT_LEFT, BR_TL, BOTTOM_TOP, BL_TR, LEFT_RIGHT, TL_BR, TOP_BOTTOM
    )
    @Retention(AnnotationRetention.RUNTIME)
    annotation class GradientOrientation
}
