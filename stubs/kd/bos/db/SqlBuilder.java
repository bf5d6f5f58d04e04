// Stand-in for the host platform: builds a statement and keeps its values apart as parameters.
package kd.bos.db;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SqlBuilder {
    private final StringBuilder sql = new StringBuilder();
    private final List<Object> params = new ArrayList<>();

    public SqlBuilder append(String text) {
        sql.append(text);
        return this;
    }

    public SqlBuilder appendIn(String column, Object[] values) {
        sql.append(column).append(" IN (").append(String.join(", ", Collections.nCopies(values.length, "?"))).append(')');
        Collections.addAll(params, values);
        return this;
    }

    public String getSql() {
        return sql.toString();
    }

    public List<Object> getParams() {
        return params;
    }
}
