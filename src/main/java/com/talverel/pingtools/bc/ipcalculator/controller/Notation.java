package com.talverel.pingtools.bc.ipcalculator.controller;

/**
 * Notation for {@link com.talverel.pingtools.bc.ipcalculator.model.Model}
 *
 */
public enum Notation {
    /**
     * Picks which data factory Model.initCalculator uses to parse the inputs.
     */
    BINARY,
    DECIMAL
}
