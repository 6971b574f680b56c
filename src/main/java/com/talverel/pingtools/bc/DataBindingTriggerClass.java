/*
 * Declares an empty public class with no fields, constructors or methods.
 */
package com.talverel.pingtools.bc;

public class DataBindingTriggerClass {

}
