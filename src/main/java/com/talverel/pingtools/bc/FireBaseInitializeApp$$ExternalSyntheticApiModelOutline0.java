/*
 * Declares an empty final class that holds no fields or methods.
 */
package com.talverel.pingtools.bc;

public final /* synthetic */ class FireBaseInitializeApp$$ExternalSyntheticApiModelOutline0 {
}
