/*
 * Declares an empty interface that defines no methods for implementers.
 */
package com.talverel.pingtools.bc;

public interface ISpeedTestListener {
}
