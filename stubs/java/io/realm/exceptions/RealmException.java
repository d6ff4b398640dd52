package io.realm.exceptions;

/** Stand-in for Realm's RealmException: a failure of the store. */
public class RealmException extends RuntimeException {

    public RealmException(String detailMessage) {
        super(detailMessage);
    }
}
