/*
 * Declares a class with no members, state or behavior.
 */
package app.ad.ui

class Placeholder {
}
