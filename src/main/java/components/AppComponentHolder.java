package components;

/** The screen-level graph as util.android.ComponentLocator hands it out; AppComponent implements it. */
public interface AppComponentHolder {}
