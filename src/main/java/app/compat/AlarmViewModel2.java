package app.compat;

/** ThemeUnitHolder's DEFAULT; the first commit names none of its members. */
public final class AlarmViewModel2 {
}
