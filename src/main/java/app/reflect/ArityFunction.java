/*
 * Kotlin function type that reports how many parameters it takes.
 */
package app.reflect;

import app.kotlin.KFunction;

public interface ArityFunction extends KFunction {

   int getArity();
}
