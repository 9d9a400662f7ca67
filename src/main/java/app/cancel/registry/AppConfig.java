/*
 * Declares an empty configuration class with no fields or methods.
 */
package app.cancel.registry;

public class AppConfig {

}
