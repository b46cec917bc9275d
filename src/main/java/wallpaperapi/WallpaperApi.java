package wallpaperapi;

import com.welrovan.android.wallpapers.data.models.WpRawCategory;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Url;

/** Retrofit interface of the wallpaper API: the catalogue at the path of flag platform_wallpaper_api_url_path. */
public interface WallpaperApi {
    /** Every wallpaper the server offers, each naming its category. */
    @GET
    Call<List<WpRawCategory>> getWallpapers(@Url String path);
}
