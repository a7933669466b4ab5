// Stand-in for Firebase Realtime Database's FirebaseDatabase: a local read-only database
// (see DatabaseReference).
package com.google.firebase.database;

public final class FirebaseDatabase {
    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();

    private FirebaseDatabase() {}

    public static FirebaseDatabase getInstance() { return INSTANCE; }

    /**
     * Ignored; the SDK enables disk caching.
     */
    public void setPersistenceEnabled(boolean enabled) {}

    public DatabaseReference getReference() { return new DatabaseReference(""); }
}
