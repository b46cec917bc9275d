package app.widget;

/** What the hotwords SDK is handed as its network-status / context source (HotwordsManager.networkStatus). */
public interface ContextProvider {
}
