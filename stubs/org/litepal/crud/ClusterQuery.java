// Stand-in for LitePal's org.litepal.crud.ClusterQuery (the chain after DataSupport.where/select),
// which no registry here serves.
package org.litepal.crud;

import java.util.List;

public class ClusterQuery {

    String[] columns;
    String[] conditions;

    public ClusterQuery where(String... conditions) {
        this.conditions = conditions;
        return this;
    }

    public <T> List<T> find(Class<T> modelClass) {
        return DataSupport.query(modelClass, columns, conditions, null);
    }
}
