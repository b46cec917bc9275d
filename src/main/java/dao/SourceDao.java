package dao;

/** DAO over the loaded feed pages (table Pages) of the news database, as the DI graph hands it out. Nothing in the app queries it. */
public interface SourceDao {
}
