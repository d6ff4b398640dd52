package unnamed;

import java.util.AbstractList;
import java.util.List;

/** Stand-in for Realm's RealmResults: a read-only list of the objects a query found when it ran. */
public class RealmResults<E extends RealmModel> extends AbstractList<E> {
    private final List<E> objects;

    RealmResults(List<E> objects) {
        this.objects = objects;
    }

    @Override
    public E get(int index) {
        return objects.get(index);
    }

    @Override
    public int size() {
        return objects.size();
    }
}
