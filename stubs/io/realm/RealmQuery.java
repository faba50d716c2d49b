/*
 * findAllSorted ignores its Sort argument and always sorts ascending, unlike Realm, which honours
 * Sort.DESCENDING.
 */
package io.realm;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;

/**
 * Stand-in for Realm's RealmQuery (Realm is not served in a form that runs here). Conditions are
 * joined by AND; or() starts another alternative within the current group, so AND binds tighter,
 * as in Realm; beginGroup()/endGroup() bracket a group. A query runs over a store's objects of one
 * class or over a RealmList, anew each time its results are read.
 */
public class RealmQuery<E> {

    private interface Condition {
        boolean matches(Object object);
    }

    /** Alternatives, each a list of conditions that must all hold. */
    private static final class Group implements Condition {
        final List<List<Condition>> alternatives = new ArrayList<>();

        Group() {
            alternatives.add(new ArrayList<Condition>());
        }

        @Override
        public boolean matches(Object object) {
            for (List<Condition> all : alternatives) {
                boolean ok = true;
                for (Condition condition : all) {
                    ok = ok && condition.matches(object);
                }
                if (ok) {
                    return true;
                }
            }
            return false;
        }
    }

    private final Store store;
    private final Class<E> clazz;
    private final RealmList<E> list;
    private final List<Group> groups = new ArrayList<>();

    RealmQuery(Store store, Class<E> clazz) {
        this.store = store;
        this.clazz = clazz;
        this.list = null;
        groups.add(new Group());
    }

    RealmQuery(RealmList<E> list) {
        this.store = null;
        this.clazz = null;
        this.list = list;
        groups.add(new Group());
    }

    private RealmQuery<E> add(Condition condition) {
        List<List<Condition>> alternatives = groups.get(groups.size() - 1).alternatives;
        alternatives.get(alternatives.size() - 1).add(condition);
        return this;
    }

    private static Long number(Object value) {
        return value == null ? null : ((Number) value).longValue();
    }

    public RealmQuery<E> equalTo(final String field, final String value) {
        return add(new Condition() {
            @Override
            public boolean matches(Object object) {
                return Objects.equals(Store.value(object, field), value);
            }
        });
    }

    public RealmQuery<E> equalTo(final String field, final Long value) {
        return add(new Condition() {
            @Override
            public boolean matches(Object object) {
                return Objects.equals(number(Store.value(object, field)), value);
            }
        });
    }

    public RealmQuery<E> notEqualTo(final String field, final String value) {
        return add(new Condition() {
            @Override
            public boolean matches(Object object) {
                return !Objects.equals(Store.value(object, field), value);
            }
        });
    }

    public RealmQuery<E> contains(final String field, final String value) {
        return add(new Condition() {
            @Override
            public boolean matches(Object object) {
                Object fieldValue = Store.value(object, field);
                return fieldValue != null && fieldValue.toString().contains(value);
            }
        });
    }

    public RealmQuery<E> greaterThanOrEqualTo(final String field, final long value) {
        return add(new Condition() {
            @Override
            public boolean matches(Object object) {
                Long fieldValue = number(Store.value(object, field));
                return fieldValue != null && fieldValue >= value;
            }
        });
    }

    public RealmQuery<E> lessThanOrEqualTo(final String field, final long value) {
        return add(new Condition() {
            @Override
            public boolean matches(Object object) {
                Long fieldValue = number(Store.value(object, field));
                return fieldValue != null && fieldValue <= value;
            }
        });
    }

    public RealmQuery<E> or() {
        groups.get(groups.size() - 1).alternatives.add(new ArrayList<Condition>());
        return this;
    }

    public RealmQuery<E> beginGroup() {
        groups.add(new Group());
        return this;
    }

    public RealmQuery<E> endGroup() {
        return add(groups.remove(groups.size() - 1));
    }

    public E findFirst() {
        List<E> found = run(null);
        return found.isEmpty() ? null : found.get(0);
    }

    public RealmResults<E> findAll() {
        return new RealmResults<>(this, null);
    }

    public RealmResults<E> findAllSorted(String field, Sort sort) {
        return new RealmResults<>(this, field);
    }

    /** The matching objects now, sorted ascending by the field when one is given (nulls first). */
    List<E> run(final String sortField) {
        List<E> found = new ArrayList<>();
        for (E object : list != null ? new ArrayList<>(list) : store.all(clazz)) {
            if (groups.get(0).matches(object)) {
                found.add(object);
            }
        }
        if (sortField != null) {
            Collections.sort(found, new Comparator<E>() {
                @Override
                @SuppressWarnings("unchecked")
                public int compare(E a, E b) {
                    Comparable<Object> x = (Comparable<Object>) Store.value(a, sortField);
                    Comparable<Object> y = (Comparable<Object>) Store.value(b, sortField);
                    return x == null ? (y == null ? 0 : -1) : (y == null ? 1 : x.compareTo(y));
                }
            });
        }
        return found;
    }
}
