package io.realm.internal;

/** Stand-in for Realm's OsSchemaInfo: the schemas of all stored classes. */
public interface OsSchemaInfo {

    /** The schema of the class with this simple name. */
    OsObjectSchemaInfo a(String className);
}
