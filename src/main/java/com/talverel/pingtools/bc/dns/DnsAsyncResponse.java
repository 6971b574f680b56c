/*
 * Declares a single callback through which a task delivers its string output.
 */
package com.talverel.pingtools.bc.dns;

public interface DnsAsyncResponse {
    void processFinish(String output);
}
