/*
 * Holds tables by name in a plain map, so asking for the same name twice gives the same Table.
 */
package io.realm.internal;

import java.util.HashMap;
import java.util.Map;

/**
 * Part of the Realm stand-in (Realm is not served in a form that runs here): the in-memory tables
 * of one Realm file, by name, for the generated proxies; getTable makes a table that is missing.
 */
public class ImplicitTransaction {

    private final String path;
    private final Map<String, Table> tables = new HashMap<>();

    public ImplicitTransaction(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public boolean hasTable(String name) {
        return tables.containsKey(name);
    }

    public Table getTable(String name) {
        Table table = tables.get(name);
        if (table == null) {
            table = new Table(name);
            tables.put(name, table);
        }
        return table;
    }
}
