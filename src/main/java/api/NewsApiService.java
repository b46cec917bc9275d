package api;

/** Retrofit interface of the news API (created from the news RestClient); the app declares no calls on it. */
public interface NewsApiService {
}
