/** Stand-in for the unserved com.luck.picture.lib (PictureSelector) library: a chosen picture or video (the app only keeps a list of them). */
package com.luck.picture.lib.entity;

public class LocalMedia {
}
