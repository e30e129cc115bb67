/*
 * Declares an empty class in the release presenter package.
 */
package com.evmeza.ui.fragment.release.presenter;

public class ReleasePresenter {
}
