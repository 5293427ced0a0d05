// Stand-in for Realm's collection notifiers (io.realm, Android only): keeps what the listeners last saw of a
// collection and, after each commit, calls them on the Realm's thread with what changed.
package io.realm;

import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

abstract class Watcher {
    private final Realm realm;
    private final Object collection;
    private final List<OrderedRealmCollectionChangeListener<Object>> listeners = new CopyOnWriteArrayList<>();
    private List<?> last;

    Watcher(Realm realm, Object collection) {
        this.realm = realm;
        this.collection = collection;
    }

    abstract List<?> elements();

    @SuppressWarnings("unchecked")
    void add(Object listener) {
        if (listener == null) throw new IllegalArgumentException("Listener should not be null");
        realm.checkCanListen();
        // Adding a listener only records the current elements, and getState() below always returns
        // UPDATE. Realm instead first calls a new collection listener with an INITIAL change set,
        // which never happens here.
        if (listeners.isEmpty()) {
            last = elements();
            realm.watchers.add(this);
        }
        if (!listeners.contains(listener)) listeners.add((OrderedRealmCollectionChangeListener<Object>) listener);
    }

    void remove(Object listener) {
        listeners.remove(listener);
        if (listeners.isEmpty()) realm.watchers.remove(this);
    }

    void deliver(Set<Object> modified) {
        if (listeners.isEmpty()) return;
        List<?> now = elements();
        Change change = diff(last, now, modified);
        last = now;
        if (change == null) return;
        for (OrderedRealmCollectionChangeListener<Object> listener : listeners) {
            listener.onChange(collection, change);
        }
    }

    /** Objects only in the old list are deletions, only in the new one insertions; kept objects out of order count as both. */
    static Change diff(List<?> old, List<?> now, Set<Object> modified) {
        Map<Object, Integer> oldIndex = new IdentityHashMap<>();
        Map<Object, Integer> newIndex = new IdentityHashMap<>();
        for (int i = 0; i < old.size(); i++) oldIndex.put(old.get(i), i);
        for (int i = 0; i < now.size(); i++) newIndex.put(now.get(i), i);
        List<Integer> deletions = new ArrayList<>(), insertions = new ArrayList<>(), changes = new ArrayList<>();
        // Lists with repeated or non-object elements are reported as fully replaced: every old
        // index is deleted and every new one inserted. Realm reports only the indices that
        // actually changed.
        if (oldIndex.size() != old.size() || newIndex.size() != now.size() || !old.isEmpty() && !(old.get(0) instanceof RealmModel)) {
            // Repeated or plain values: report the whole list as replaced when it differs.
            if (old.equals(now)) return null;
            for (int i = 0; i < old.size(); i++) deletions.add(i);
            for (int i = 0; i < now.size(); i++) insertions.add(i);
            return new Change(deletions, insertions, changes);
        }
        for (int i = 0; i < old.size(); i++) {
            if (!newIndex.containsKey(old.get(i))) deletions.add(i);
        }
        // Kept objects: the longest run already in order stays, the others moved.
        List<Integer> keptNew = new ArrayList<>();
        for (int i = 0; i < now.size(); i++) {
            if (oldIndex.containsKey(now.get(i))) keptNew.add(i); else insertions.add(i);
        }
        int n = keptNew.size();
        int[] tails = new int[n], prev = new int[n], tailIndex = new int[n];
        int length = 0;
        for (int k = 0; k < n; k++) {
            int value = oldIndex.get(now.get(keptNew.get(k)));
            int lo = 0, hi = length;
            while (lo < hi) {
                int mid = (lo + hi) >>> 1;
                if (tails[mid] < value) lo = mid + 1; else hi = mid;
            }
            tails[lo] = value;
            tailIndex[lo] = k;
            prev[k] = lo > 0 ? tailIndex[lo - 1] : -1;
            if (lo == length) length++;
        }
        boolean[] inOrder = new boolean[n];
        for (int k = length > 0 ? tailIndex[length - 1] : -1; k >= 0; k = prev[k]) inOrder[k] = true;
        for (int k = 0; k < n; k++) {
            Object o = now.get(keptNew.get(k));
            if (!inOrder[k]) {
                deletions.add(oldIndex.get(o));
                insertions.add(keptNew.get(k));
            } else if (modified != null && RealmStore.modified(o, modified, 4)) {
                changes.add(keptNew.get(k));
            }
        }
        if (deletions.isEmpty() && insertions.isEmpty() && changes.isEmpty()) return null;
        Collections.sort(deletions);
        Collections.sort(insertions);
        return new Change(deletions, insertions, changes);
    }

    static final class Change implements OrderedCollectionChangeSet {
        private final int[] deletions, insertions, changes;

        Change(List<Integer> deletions, List<Integer> insertions, List<Integer> changes) {
            this.deletions = toArray(deletions);
            this.insertions = toArray(insertions);
            this.changes = toArray(changes);
        }

        private static int[] toArray(List<Integer> list) {
            int[] a = new int[list.size()];
            for (int i = 0; i < a.length; i++) a[i] = list.get(i);
            return a;
        }

        private static Range[] ranges(int[] indices) {
            List<Range> ranges = new ArrayList<>();
            for (int i = 0; i < indices.length; ) {
                int j = i;
                while (j + 1 < indices.length && indices[j + 1] == indices[j] + 1) j++;
                ranges.add(new Range(indices[i], j - i + 1));
                i = j + 1;
            }
            return ranges.toArray(new Range[0]);
        }

        @Override
        public int[] getDeletions() {
            return deletions;
        }

        @Override
        public int[] getInsertions() {
            return insertions;
        }

        @Override
        public int[] getChanges() {
            return changes;
        }

        @Override
        public Range[] getDeletionRanges() {
            return ranges(deletions);
        }

        @Override
        public Range[] getInsertionRanges() {
            return ranges(insertions);
        }

        @Override
        public Range[] getChangeRanges() {
            return ranges(changes);
        }

        @Override
        public State getState() {
            return State.UPDATE;
        }
    }
}
