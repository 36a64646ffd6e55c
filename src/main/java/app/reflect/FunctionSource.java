/*
 * Anything that can hand back the Kotlin function it stands for.
 */
package app.reflect;

import app.kotlin.KFunction;

public interface FunctionSource {

   KFunction getFunction();
}
