package ads

import app.network.api.WallpaperAdInserter
import usecase.WallpapersUseCase
import wallpaper.WallpaperRepository

/** The wallpaper use case under the name the wallpaper view-model provider (AlarmViewModelFactory2) casts it to. */
class AppOpenAdSignal(repository: WallpaperRepository, adInserter: WallpaperAdInserter) :
    WallpapersUseCase(repository, adInserter)
