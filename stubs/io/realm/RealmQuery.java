// Stand-in for io.realm.RealmQuery (Realm, Android only): conditions over the managed objects of one class.
// Field names may be dotted paths over links and lists ("content.client.name"); across a list a condition holds
// when it holds for any element. Conditions join with AND unless or() comes between them (AND binds tighter),
// not() negates the next condition or group, and sorts apply in the order they were called.
package io.realm;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.Deque;
import java.util.List;
import java.util.Locale;
import java.util.function.Predicate;
import java.util.function.Supplier;

public class RealmQuery<E> {
    private final Realm realm;
    private final Class<E> clazz;
    private final Deque<Group> groups = new ArrayDeque<>();
    private final List<Comparator<Object>> sorts = new ArrayList<>();

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
        groups.push(new Group(false));
    }

    private static final class Group {
        final boolean negated;
        final List<List<Predicate<Object>>> clauses = new ArrayList<>();
        boolean negateNext;

        Group(boolean negated) {
            this.negated = negated;
            clauses.add(new ArrayList<>());
        }

        Predicate<Object> predicate() {
            List<List<Predicate<Object>>> ors = new ArrayList<>(clauses);
            Predicate<Object> p = o -> {
                for (List<Predicate<Object>> ands : ors) {
                    boolean all = true;
                    for (Predicate<Object> c : ands) {
                        if (!c.test(o)) {
                            all = false;
                            break;
                        }
                    }
                    if (all) return true;
                }
                return false;
            };
            return negated ? p.negate() : p;
        }
    }

    private RealmQuery<E> add(Predicate<Object> condition) {
        Group group = groups.peek();
        if (group.negateNext) {
            condition = condition.negate();
            group.negateNext = false;
        }
        group.clauses.get(group.clauses.size() - 1).add(condition);
        return this;
    }

    // Reading field paths

    private static void collect(Object object, String[] path, int i, List<Object> out) {
        if (object == null) {
            out.add(null);
            return;
        }
        Object value = ModelClass.get(ModelClass.of(object.getClass()).field(path[i]), object);
        if (i == path.length - 1) {
            out.add(value);
        } else if (value instanceof List) {
            for (Object element : new ArrayList<>((List<?>) value)) collect(element, path, i + 1, out);
        } else {
            collect(value, path, i + 1, out);
        }
    }

    private static List<Object> values(Object object, String fieldName) {
        List<Object> out = new ArrayList<>();
        collect(object, fieldName.split("\\."), 0, out);
        return out;
    }

    /** Holds when the test holds for any value at the path; list values count by their elements. */
    private RealmQuery<E> any(String fieldName, Predicate<Object> test) {
        return add(o -> {
            for (Object v : values(o, fieldName)) {
                if (v instanceof List) {
                    for (Object e : new ArrayList<>((List<?>) v)) {
                        if (test.test(e)) return true;
                    }
                } else if (test.test(v)) {
                    return true;
                }
            }
            return false;
        });
    }

    private static int compare(Object a, Object b) {
        if (a instanceof Number && b instanceof Number) {
            if (a instanceof Double || a instanceof Float || b instanceof Double || b instanceof Float) {
                return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
            }
            return Long.compare(((Number) a).longValue(), ((Number) b).longValue());
        }
        if (a instanceof String && b instanceof String) {
            int c = ((String) a).compareToIgnoreCase((String) b);
            return c != 0 ? c : ((String) a).compareTo((String) b);
        }
        if (a instanceof Date && b instanceof Date) return ((Date) a).compareTo((Date) b);
        if (a instanceof Boolean && b instanceof Boolean) return Boolean.compare((Boolean) a, (Boolean) b);
        throw new IllegalArgumentException("Values of different types cannot be compared: " + a + ", " + b);
    }

    private static boolean equal(Object a, Object b, Case casing) {
        if (a == null || b == null) return a == b;
        if (a instanceof String && b instanceof String) {
            return casing == Case.INSENSITIVE ? ((String) a).equalsIgnoreCase((String) b) : a.equals(b);
        }
        if (a instanceof Number && b instanceof Number) return compare(a, b) == 0;
        if (a instanceof byte[] && b instanceof byte[]) return Arrays.equals((byte[]) a, (byte[]) b);
        return a.equals(b);
    }

    private static String fold(String s, Case casing) {
        return casing == Case.INSENSITIVE ? s.toLowerCase(Locale.ROOT) : s;
    }

    // Grouping

    public RealmQuery<E> beginGroup() {
        Group parent = groups.peek();
        groups.push(new Group(parent.negateNext));
        parent.negateNext = false;
        return this;
    }

    public RealmQuery<E> endGroup() {
        if (groups.size() < 2) {
            throw new UnsupportedOperationException("endGroup() without a matching beginGroup()");
        }
        return add(groups.pop().predicate());
    }

    public RealmQuery<E> or() {
        groups.peek().clauses.add(new ArrayList<>());
        return this;
    }

    public RealmQuery<E> and() {
        return this;
    }

    public RealmQuery<E> not() {
        groups.peek().negateNext = true;
        return this;
    }

    // Equality

    private RealmQuery<E> matching(String fieldName, Object value, Case casing) {
        if (value == null) return isNull(fieldName);
        return any(fieldName, v -> equal(v, value, casing));
    }

    private RealmQuery<E> notMatching(String fieldName, Object value, Case casing) {
        if (value == null) return isNotNull(fieldName);
        return any(fieldName, v -> !equal(v, value, casing));
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return matching(fieldName, value, Case.SENSITIVE);
    }

    public RealmQuery<E> equalTo(String fieldName, String value, Case casing) {
        return matching(fieldName, value, casing);
    }

    public RealmQuery<E> equalTo(String fieldName, Byte value) {
        return matching(fieldName, value, Case.SENSITIVE);
    }

    public RealmQuery<E> equalTo(String fieldName, Short value) {
        return matching(fieldName, value, Case.SENSITIVE);
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return matching(fieldName, value, Case.SENSITIVE);
    }

    public RealmQuery<E> equalTo(String fieldName, Long value) {
        return matching(fieldName, value, Case.SENSITIVE);
    }

    public RealmQuery<E> equalTo(String fieldName, Double value) {
        return matching(fieldName, value, Case.SENSITIVE);
    }

    public RealmQuery<E> equalTo(String fieldName, Float value) {
        return matching(fieldName, value, Case.SENSITIVE);
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return matching(fieldName, value, Case.SENSITIVE);
    }

    public RealmQuery<E> equalTo(String fieldName, Date value) {
        return matching(fieldName, value, Case.SENSITIVE);
    }

    public RealmQuery<E> notEqualTo(String fieldName, String value) {
        return notMatching(fieldName, value, Case.SENSITIVE);
    }

    public RealmQuery<E> notEqualTo(String fieldName, String value, Case casing) {
        return notMatching(fieldName, value, casing);
    }

    public RealmQuery<E> notEqualTo(String fieldName, Byte value) {
        return notMatching(fieldName, value, Case.SENSITIVE);
    }

    public RealmQuery<E> notEqualTo(String fieldName, Short value) {
        return notMatching(fieldName, value, Case.SENSITIVE);
    }

    public RealmQuery<E> notEqualTo(String fieldName, Integer value) {
        return notMatching(fieldName, value, Case.SENSITIVE);
    }

    public RealmQuery<E> notEqualTo(String fieldName, Long value) {
        return notMatching(fieldName, value, Case.SENSITIVE);
    }

    public RealmQuery<E> notEqualTo(String fieldName, Double value) {
        return notMatching(fieldName, value, Case.SENSITIVE);
    }

    public RealmQuery<E> notEqualTo(String fieldName, Float value) {
        return notMatching(fieldName, value, Case.SENSITIVE);
    }

    public RealmQuery<E> notEqualTo(String fieldName, Boolean value) {
        return notMatching(fieldName, value, Case.SENSITIVE);
    }

    public RealmQuery<E> notEqualTo(String fieldName, Date value) {
        return notMatching(fieldName, value, Case.SENSITIVE);
    }

    private RealmQuery<E> anyOf(String fieldName, Object[] values, Case casing) {
        if (values == null || values.length == 0) {
            throw new IllegalArgumentException("Non-empty 'values' must be provided.");
        }
        Object[] copy = values.clone();
        return any(fieldName, v -> {
            for (Object x : copy) {
                if (equal(v, x, casing)) return true;
            }
            return false;
        });
    }

    public RealmQuery<E> in(String fieldName, String[] values) {
        return anyOf(fieldName, values, Case.SENSITIVE);
    }

    public RealmQuery<E> in(String fieldName, String[] values, Case casing) {
        return anyOf(fieldName, values, casing);
    }

    public RealmQuery<E> in(String fieldName, Integer[] values) {
        return anyOf(fieldName, values, Case.SENSITIVE);
    }

    public RealmQuery<E> in(String fieldName, Long[] values) {
        return anyOf(fieldName, values, Case.SENSITIVE);
    }

    public RealmQuery<E> in(String fieldName, Double[] values) {
        return anyOf(fieldName, values, Case.SENSITIVE);
    }

    public RealmQuery<E> in(String fieldName, Float[] values) {
        return anyOf(fieldName, values, Case.SENSITIVE);
    }

    public RealmQuery<E> in(String fieldName, Date[] values) {
        return anyOf(fieldName, values, Case.SENSITIVE);
    }

    // Null and empty

    public RealmQuery<E> isNull(String fieldName) {
        return add(o -> values(o, fieldName).contains(null));
    }

    public RealmQuery<E> isNotNull(String fieldName) {
        return add(o -> !values(o, fieldName).contains(null));
    }

    private static boolean empty(Object v) {
        return v instanceof String && ((String) v).isEmpty() || v instanceof List && ((List<?>) v).isEmpty()
                || v instanceof byte[] && ((byte[]) v).length == 0;
    }

    public RealmQuery<E> isEmpty(String fieldName) {
        return add(o -> values(o, fieldName).stream().anyMatch(RealmQuery::empty));
    }

    public RealmQuery<E> isNotEmpty(String fieldName) {
        return add(o -> values(o, fieldName).stream().noneMatch(RealmQuery::empty));
    }

    // Order

    private RealmQuery<E> compared(String fieldName, Object value, Predicate<Integer> accept) {
        return any(fieldName, v -> v != null && accept.test(compare(v, value)));
    }

    public RealmQuery<E> greaterThan(String fieldName, int value) {
        return compared(fieldName, value, c -> c > 0);
    }

    public RealmQuery<E> greaterThan(String fieldName, long value) {
        return compared(fieldName, value, c -> c > 0);
    }

    public RealmQuery<E> greaterThan(String fieldName, double value) {
        return compared(fieldName, value, c -> c > 0);
    }

    public RealmQuery<E> greaterThan(String fieldName, float value) {
        return compared(fieldName, value, c -> c > 0);
    }

    public RealmQuery<E> greaterThan(String fieldName, Date value) {
        return compared(fieldName, value, c -> c > 0);
    }

    public RealmQuery<E> greaterThanOrEqualTo(String fieldName, int value) {
        return compared(fieldName, value, c -> c >= 0);
    }

    public RealmQuery<E> greaterThanOrEqualTo(String fieldName, long value) {
        return compared(fieldName, value, c -> c >= 0);
    }

    public RealmQuery<E> greaterThanOrEqualTo(String fieldName, double value) {
        return compared(fieldName, value, c -> c >= 0);
    }

    public RealmQuery<E> greaterThanOrEqualTo(String fieldName, float value) {
        return compared(fieldName, value, c -> c >= 0);
    }

    public RealmQuery<E> greaterThanOrEqualTo(String fieldName, Date value) {
        return compared(fieldName, value, c -> c >= 0);
    }

    public RealmQuery<E> lessThan(String fieldName, int value) {
        return compared(fieldName, value, c -> c < 0);
    }

    public RealmQuery<E> lessThan(String fieldName, long value) {
        return compared(fieldName, value, c -> c < 0);
    }

    public RealmQuery<E> lessThan(String fieldName, double value) {
        return compared(fieldName, value, c -> c < 0);
    }

    public RealmQuery<E> lessThan(String fieldName, float value) {
        return compared(fieldName, value, c -> c < 0);
    }

    public RealmQuery<E> lessThan(String fieldName, Date value) {
        return compared(fieldName, value, c -> c < 0);
    }

    public RealmQuery<E> lessThanOrEqualTo(String fieldName, int value) {
        return compared(fieldName, value, c -> c <= 0);
    }

    public RealmQuery<E> lessThanOrEqualTo(String fieldName, long value) {
        return compared(fieldName, value, c -> c <= 0);
    }

    public RealmQuery<E> lessThanOrEqualTo(String fieldName, double value) {
        return compared(fieldName, value, c -> c <= 0);
    }

    public RealmQuery<E> lessThanOrEqualTo(String fieldName, float value) {
        return compared(fieldName, value, c -> c <= 0);
    }

    public RealmQuery<E> lessThanOrEqualTo(String fieldName, Date value) {
        return compared(fieldName, value, c -> c <= 0);
    }

    // Strings

    private RealmQuery<E> string(String fieldName, String value, Case casing, boolean atStart) {
        if (value == null) {
            throw new IllegalArgumentException("Non-null value required");
        }
        String wanted = fold(value, casing);
        return any(fieldName, v -> {
            if (!(v instanceof String)) return false;
            String s = fold((String) v, casing);
            return atStart ? s.startsWith(wanted) : s.endsWith(wanted);
        });
    }

    public RealmQuery<E> beginsWith(String fieldName, String value, Case casing) {
        return string(fieldName, value, casing, true);
    }

    public RealmQuery<E> endsWith(String fieldName, String value, Case casing) {
        return string(fieldName, value, casing, false);
    }

    // Sort

    private static Object sortKey(Object o, String fieldName) {
        List<Object> values = values(o, fieldName);
        Object v = values.isEmpty() ? null : values.get(0);
        return v instanceof List ? null : v;
    }

    private static Comparator<Object> comparator(String[] fieldNames, Sort[] sortOrders) {
        if (fieldNames.length == 0 || fieldNames.length != sortOrders.length) {
            throw new IllegalArgumentException("Number of fields and sort orders do not match.");
        }
        Comparator<Object> result = null;
        for (int i = 0; i < fieldNames.length; i++) {
            String fieldName = fieldNames[i];
            Comparator<Object> c = (a, b) -> {
                Object x = sortKey(a, fieldName), y = sortKey(b, fieldName);
                if (x == null || y == null) return x == null ? (y == null ? 0 : -1) : 1;
                return compare(x, y);
            };
            if (sortOrders[i] == Sort.DESCENDING) c = c.reversed();
            result = result == null ? c : result.thenComparing(c);
        }
        return result;
    }

    public RealmQuery<E> sort(String fieldName, Sort sortOrder) {
        return sort(new String[]{fieldName}, new Sort[]{sortOrder});
    }

    public RealmQuery<E> sort(String[] fieldNames, Sort[] sortOrders) {
        sorts.add(comparator(fieldNames, sortOrders));
        return this;
    }

    // Results

    /** Fixes the conditions as they are now; the returned function runs them over the store's current objects. */
    private Supplier<List<Object>> plan() {
        if (groups.size() != 1) {
            throw new UnsupportedOperationException("Missing endGroup()");
        }
        Predicate<Object> predicate = groups.peek().predicate();
        List<Comparator<Object>> fixedSorts = new ArrayList<>(sorts);
        RealmStore store = realm.store;
        return () -> {
            List<Object> result = new ArrayList<>();
            for (Object o : store.table(clazz)) {
                if (predicate.test(o)) result.add(o);
            }
            for (Comparator<Object> sort : fixedSorts) result.sort(sort);
            return result;
        };
    }

    /**
     * Makes no check that the Realm is still open or used on its own thread, unlike Realm, which
     * checks both before running the query.
     */
    public RealmResults<E> findAll() {
        return new RealmResults<>(realm, plan());
    }

    /**
     * Runs the query synchronously and returns results that are already computed; Realm instead
     * returns at once with results that are not yet loaded and fills them in on a background
     * thread.
     */
    public RealmResults<E> findAllAsync() {
        return findAll();
    }

    @SuppressWarnings("unchecked")
    public E findFirst() {
        List<Object> result = plan().get();
        return result.isEmpty() ? null : (E) result.get(0);
    }

    public long count() {
        return plan().get().size();
    }

    private Date date(String fieldName, int sign) {
        Date best = null;
        for (Object o : plan().get()) {
            for (Object v : values(o, fieldName)) {
                if (v instanceof Date && (best == null || ((Date) v).compareTo(best) * sign > 0)) best = (Date) v;
            }
        }
        return best;
    }

    public Date minimumDate(String fieldName) {
        return date(fieldName, -1);
    }

    public Date maximumDate(String fieldName) {
        return date(fieldName, 1);
    }
}
