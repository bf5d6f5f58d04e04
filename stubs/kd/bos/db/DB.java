// Stand-in for the host platform: runs statements over JDBC, their values bound as parameters.
package kd.bos.db;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

public class DB {

    public static <T> T query(DBRoute route, SqlBuilder builder, ResultSetHandler<T> handler) {
        try (Connection connection = DriverManager.getConnection(route.getUrl());
             PreparedStatement statement = connection.prepareStatement(builder.getSql())) {
            for (int i = 0; i < builder.getParams().size(); i++) {
                statement.setObject(i + 1, builder.getParams().get(i));
            }
            try (ResultSet rs = statement.executeQuery()) {
                return handler.handle(rs);
            }
        } catch (SQLException e) {
            throw new IllegalStateException(e.getMessage(), e);
        }
    }
}
