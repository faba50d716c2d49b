/*
 * Every get, size and iterator call runs the query again, sorted by sortField.
 */
package io.realm;

import java.util.AbstractList;
import java.util.Iterator;

/**
 * Stand-in for Realm's RealmResults (Realm is not served in a form that runs here): live results
 * that run their query again each time they are read; an iterator walks the results as they were
 * when it started.
 */
public class RealmResults<E> extends AbstractList<E> {

    private final RealmQuery<E> query;
    private final String sortField;

    RealmResults(RealmQuery<E> query, String sortField) {
        this.query = query;
        this.sortField = sortField;
    }

    @Override
    public E get(int index) {
        return query.run(sortField).get(index);
    }

    @Override
    public int size() {
        return query.run(sortField).size();
    }

    @Override
    public Iterator<E> iterator() {
        return query.run(sortField).iterator();
    }
}
