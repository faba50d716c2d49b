/*
 * set and remove change only the in-memory elements, never a link list, unlike Realm, where they
 * edit the links; where() also works on an unmanaged list, which Realm refuses.
 */
package io.realm;

import io.realm.internal.LinkView;
import io.realm.internal.RealmObjectProxy;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Realm's RealmList (Realm is not served in a form that runs here). A list held by a
 * managed object belongs to its store: an unmanaged object added to it is upserted into the store
 * and the managed one is kept. A list the generated proxies make over a table row's link list
 * reads and writes that link list, its elements proxies on the linked rows.
 */
public class RealmList<E> extends AbstractList<E> {

    Store store;
    private final List<E> elements = new ArrayList<>();
    private Class<? extends RealmModel> clazz;
    private LinkView linkView;
    private BaseRealm realm;

    public RealmList() {
    }

    RealmList(Class<E> clazz, LinkView linkView, BaseRealm realm) {
        this.clazz = clazz.asSubclass(RealmModel.class);
        this.linkView = linkView;
        this.realm = realm;
    }

    public RealmQuery<E> where() {
        return new RealmQuery<>(this);
    }

    @Override
    @SuppressWarnings("unchecked")
    public E get(int index) {
        if (linkView != null) {
            return (E) realm.get(clazz, linkView.getTargetRowIndex(index));
        }
        return elements.get(index);
    }

    @Override
    public int size() {
        if (linkView != null) {
            return (int) linkView.size();
        }
        return elements.size();
    }

    @Override
    public void add(int index, E element) {
        if (linkView != null) {
            linkView.insert(index, ((RealmObjectProxy) element).realmGet$proxyState().getRow$realm().getIndex());
            modCount++;
            return;
        }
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

    @Override
    public void clear() {
        if (linkView != null) {
            linkView.clear();
            modCount++;
            return;
        }
        super.clear();
    }

    void setAll(List<E> newElements) {
        elements.clear();
        elements.addAll(newElements);
        modCount++;
    }
}
