/*
 * Holds IPv4 sizes: four octets of eight bits, a 32-bit maximum netmask, and one host at that
 * netmask.
 */
package com.talverel.pingtools.bc.ipcalculator.model;

/**
 * Constants taken from the domain
 *
 */
public interface NumericConstants {
    
    int OCTETS_COUNT = 4;
    int OCTET_SIZE = 8;
    int OCTET_MAX_VALUE = 255;
    int NETMASK_MAXIMUM = 32;
    
    int MAX_NETMASK_HOST_COUNT = 1;
    
}
