// Stand-in for Firebase Realtime Database's DataSnapshot: getValue() gives List, Map, Long, Double,
// String, Boolean, or null when absent.
package com.google.firebase.database;

public final class DataSnapshot {
    private final Object value;

    DataSnapshot(Object value) { this.value = value; }

    public Object getValue() { return value; }
}
