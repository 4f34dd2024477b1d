package unnamed

/**
 * Ease-out curve that keyboard panels and pickers slide with.
 */
class TabInterpolator : BezierPathInterpolator(0.25f, 0.1f, 0.25f, 1f)
