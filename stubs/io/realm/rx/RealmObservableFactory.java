// Stand-in for io.realm.rx.RealmObservableFactory (Realm, Android only): turns live results into a Flowable that
// emits them at once and again after every change, keeping a Realm open on the subscribing thread until disposed.
package io.realm.rx;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.disposables.Disposables;
import io.realm.OrderedRealmCollectionChangeListener;
import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmResults;

public class RealmObservableFactory {

    /** Frozen snapshots are not made by the in-memory Realm: the live results are emitted either way. */
    public RealmObservableFactory(boolean returnFrozenObjects) {
    }

    public <E> Flowable<RealmResults<E>> from(Realm realm, RealmResults<E> results) {
        RealmConfiguration configuration = realm.getConfiguration();
        return Flowable.create(emitter -> {
            if (!results.isValid()) return;
            Realm observableRealm = Realm.getInstance(configuration);
            OrderedRealmCollectionChangeListener<RealmResults<E>> listener = (collection, changeSet) -> {
                if (!emitter.isCancelled()) emitter.onNext(collection);
            };
            results.addChangeListener(listener);
            emitter.setDisposable(Disposables.fromRunnable(() -> {
                if (!observableRealm.isClosed()) {
                    results.removeChangeListener(listener);
                    observableRealm.close();
                }
            }));
            emitter.onNext(results);
        }, BackpressureStrategy.LATEST);
    }
}
