/*
 * Pairs a MessageDigest with its own EntryVerifier so the pair can be held in a pool as a
 * PoolEntry, and getVerifier returns that same verifier on every call.
 */
package app.cache3;

import pool.EntryVerifier;
import pool.PoolEntry;

import java.security.MessageDigest;

public final class DigestHasher implements PoolEntry {
    public final EntryVerifier hashState = new EntryVerifier();
    public final MessageDigest digest;

    public DigestHasher(MessageDigest messageDigest) {
        this.digest = messageDigest;
    }

    @Override
    public final EntryVerifier getVerifier() {
        return this.hashState;
    }
}
