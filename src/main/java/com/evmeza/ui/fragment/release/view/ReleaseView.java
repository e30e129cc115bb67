/*
 * Declares an empty interface in the release view package.
 */
package com.evmeza.ui.fragment.release.view;

public interface ReleaseView {
}
