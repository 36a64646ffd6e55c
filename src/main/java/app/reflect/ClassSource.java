/*
 * Supplies the Java Class behind a class reference.
 */
package app.reflect;

public interface ClassSource {

   Class getJClass();
}
