/*
 * Event object whose only state is a private int tag, defaulting to zero.
 */
package com.evmeza.event;

public class FinishEvent {
    private int tag;
}
