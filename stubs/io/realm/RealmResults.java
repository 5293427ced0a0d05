// Stand-in for io.realm.RealmResults (Realm, Android only): the live result of a query. It runs the query again
// when its Realm has moved to a newer version (after a commit, on the Realm's Looper thread, or at once while
// that Realm writes); iterators walk a snapshot. Once the Realm is closed the results stop changing.
package io.realm;

import io.reactivex.Flowable;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.function.Supplier;

public class RealmResults<E> extends AbstractList<E> implements OrderedRealmCollection<E> {
    private final Realm realm;
    private final Supplier<List<Object>> query;
    private List<Object> data;
    private long dataVersion = -1;
    private Watcher watcher;

    RealmResults(Realm realm, Supplier<List<Object>> query) {
        this.realm = realm;
        this.query = query;
    }

    private synchronized List<Object> data() {
        if (data == null || !realm.isClosed() && dataVersion != realm.readVersion()) {
            dataVersion = realm.readVersion();
            data = query.get();
        }
        return data;
    }

    @Override
    @SuppressWarnings("unchecked")
    public E get(int location) {
        return (E) data().get(location);
    }

    @Override
    public int size() {
        return data().size();
    }

    @Override
    @SuppressWarnings("unchecked")
    public Iterator<E> iterator() {
        return Collections.unmodifiableList((List<E>) new ArrayList<>(data())).iterator();
    }

    @Override
    public boolean isValid() {
        return !realm.isClosed();
    }

    public boolean isLoaded() {
        return true;
    }

    public boolean deleteAllFromRealm() {
        List<Object> objects = new ArrayList<>(data());
        for (Object o : objects) {
            realm.store.delete(o);
        }
        return !objects.isEmpty();
    }

    public void addChangeListener(OrderedRealmCollectionChangeListener<RealmResults<E>> listener) {
        synchronized (this) {
            if (watcher == null) {
                watcher = new Watcher(realm, this) {
                    @Override
                    List<?> elements() {
                        return new ArrayList<>(data());
                    }
                };
            }
        }
        watcher.add(listener);
    }

    public void removeChangeListener(OrderedRealmCollectionChangeListener<RealmResults<E>> listener) {
        if (listener == null) {
            throw new IllegalArgumentException("Listener should not be null");
        }
        if (watcher != null) watcher.remove(listener);
    }

    public Flowable<RealmResults<E>> asFlowable() {
        return realm.getConfiguration().getRxFactory().from(realm, this);
    }
}
