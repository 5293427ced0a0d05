// Stand-in for io.realm.RealmList (Realm, Android only): a plain list when unmanaged; when it belongs to a
// managed object, objects added to it are copied into the Realm and listeners hear its changes.
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;

public class RealmList<E> extends AbstractList<E> implements OrderedRealmCollection<E> {
    /** The store of the managed object holding this list, or null while unmanaged. */
    RealmStore store;
    List<E> data = new ArrayList<>();
    private Watcher watcher;

    @SuppressWarnings("unchecked")
    private E managed(E element) {
        if (store == null || !(element instanceof RealmModel)) return element;
        store.checkInTransaction();
        return (E) store.copyIn(element, ModelClass.of(element.getClass()).primaryKey != null, new IdentityHashMap<>());
    }

    private void checkWritable() {
        if (store != null) store.checkInTransaction();
    }

    @Override
    public E get(int index) {
        return data.get(index);
    }

    @Override
    public int size() {
        return data.size();
    }

    @Override
    public void add(int index, E element) {
        checkWritable();
        data.add(index, managed(element));
        modCount++;
    }

    @Override
    public E set(int index, E element) {
        checkWritable();
        return data.set(index, managed(element));
    }

    @Override
    public E remove(int index) {
        checkWritable();
        modCount++;
        return data.remove(index);
    }

    @Override
    public void clear() {
        checkWritable();
        modCount++;
        data.clear();
    }

    /**
     * Always true here, even for a managed list whose owning object was deleted; in Realm only
     * unmanaged lists are always valid, and a managed list is valid only while its Realm is open
     * and its object still exists.
     */
    @Override
    public boolean isValid() {
        return true;
    }


    public boolean deleteAllFromRealm() {
        if (store == null) {
            throw new UnsupportedOperationException("This method is only available in managed mode.");
        }
        store.checkInTransaction();
        if (data.isEmpty()) return false;
        for (E element : new ArrayList<>(data)) {
            if (store.owns(element)) store.delete(element);
        }
        data.clear();
        modCount++;
        return true;
    }

    public void addChangeListener(OrderedRealmCollectionChangeListener<RealmList<E>> listener) {
        watcher().add(listener);
    }

    public void removeChangeListener(OrderedRealmCollectionChangeListener<RealmList<E>> listener) {
        if (watcher != null) watcher.remove(listener);
    }

    private Watcher watcher() {
        if (store == null) {
            throw new UnsupportedOperationException("This method is only available in managed mode.");
        }
        if (watcher == null) {
            Realm realm = Realm.current(store, true);
            watcher = new Watcher(realm, this) {
                @Override
                List<?> elements() {
                    return new ArrayList<>(data);
                }
            };
        }
        return watcher;
    }
}
