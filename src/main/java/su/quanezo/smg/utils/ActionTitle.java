/*
 * Declares an empty public class with no fields or methods.
 */
package su.quanezo.smg.utils;

public class ActionTitle {
}
