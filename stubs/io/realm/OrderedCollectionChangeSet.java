// Stand-in for io.realm.OrderedCollectionChangeSet (Realm, Android only): what changed in a collection since
// its listeners were last called. Deletions are indices in the old collection, insertions and changes in the new one.
package io.realm;

public interface OrderedCollectionChangeSet {
    int[] getDeletions();

    int[] getInsertions();

    int[] getChanges();

    Range[] getDeletionRanges();

    Range[] getInsertionRanges();

    Range[] getChangeRanges();

    State getState();

    enum State {
        INITIAL,
        UPDATE,
        ERROR
    }

    class Range {
        public final int startIndex;
        public final int length;

        public Range(int startIndex, int length) {
            this.startIndex = startIndex;
            this.length = length;
        }
    }
}
