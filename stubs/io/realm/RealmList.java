package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Realm's RealmList (Realm is not served in a form that runs here). A list held by a
 * managed object belongs to its store: an unmanaged object added to it is upserted into the store
 * and the managed one is kept.
 */
public class RealmList<E> extends AbstractList<E> {

    Store store;
    private final List<E> elements = new ArrayList<>();

    public RealmList() {
    }

    public RealmQuery<E> where() {
        return new RealmQuery<>(this);
    }

    @Override
    public E get(int index) {
        return elements.get(index);
    }

    @Override
    public int size() {
        return elements.size();
    }

    @Override
    public void add(int index, E element) {
        elements.add(index, store == null ? element : store.upsert(element));
        modCount++;
    }

    @Override
    public E set(int index, E element) {
        return elements.set(index, store == null ? element : store.upsert(element));
    }

    @Override
    public E remove(int index) {
        modCount++;
        return elements.remove(index);
    }

    void setAll(List<E> newElements) {
        elements.clear();
        elements.addAll(newElements);
        modCount++;
    }
}
