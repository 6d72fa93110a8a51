/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.dortabex.sleep.base;

@SuppressWarnings("ALL")
class BaseApplication_ComponentTreeDeps {
}
