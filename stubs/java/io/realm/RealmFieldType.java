package io.realm;

/** Stand-in for Realm's RealmFieldType: the column types that SplashRealmProxy declares. */
public enum RealmFieldType {
    STRING, BOOLEAN
}
