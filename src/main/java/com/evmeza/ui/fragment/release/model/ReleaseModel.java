/*
 * Declares an empty class in the release model package.
 */
package com.evmeza.ui.fragment.release.model;

public class ReleaseModel  {
}
