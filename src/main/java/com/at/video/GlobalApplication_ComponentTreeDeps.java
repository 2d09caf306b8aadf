/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.at.video;

class GlobalApplication_ComponentTreeDeps {
}
