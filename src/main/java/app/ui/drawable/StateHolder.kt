/*
 * A mutable counter that buildDrawable increments for each shape it builds; applyBackground reads
 * it afterward.
 */
package app.ui.drawable

class StateHolder(var count: Int)
