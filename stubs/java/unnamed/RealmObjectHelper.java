package unnamed;

/** Stand-in for RealmObject's static checks. */
public final class RealmObjectHelper {

    /** A plain object is always valid; a proxy only while it is bound to a row. */
    public static boolean isValid(RealmModel object) {
        return !(object instanceof RealmProxy) || ((RealmProxy) object).realmGet$proxyState().b() != null;
    }
}
