/*
 * Declares an empty public class in the token package, with no members.
 */
package com.evmeza.token;

public class EncryptUtil {
}
