package unnamed;

/** Stand-in for Realm's RealmModel: the type of every object the store (Realm) keeps. */
public interface RealmModel {
}
