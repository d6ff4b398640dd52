package unnamed;

/** Stand-in for Realm's RealmObject: base class of the stored beans. */
public abstract class RealmBaseObject implements RealmModel {
}
