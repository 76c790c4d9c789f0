// Stand-in for a Firebase Performance trace: it only holds its name.
package com.google.firebase.perf.metrics;

/**
 * Lacks Firebase's start and stop.
 */
public class Trace {
    private final String name;

    public Trace(String name) {
        this.name = name;
    }
}
