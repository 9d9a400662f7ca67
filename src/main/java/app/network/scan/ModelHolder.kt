/*
 * Declares an empty class with no members or state.
 */
package app.network.scan

class ModelHolder {
}
